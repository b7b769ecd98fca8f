// Stand-in for the maker's ad SDK reward-video callback (not served).
package com.bfy.adlibrary.impl;

public interface RewardVideoAdCallBack {

    void onShowRewardVideo(boolean isSuccess);

    void onErrorRewardVideo(boolean isSuccess, String msg, int code, boolean onlySupportOnline);

    void onCloseRewardVideo(boolean finished);

    void onGetReward(boolean finished, int rewardOk, String rewardName, int rewardAmount, String extraInfo);
}
