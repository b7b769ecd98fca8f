// Stand-in for the maker's ad SDK full-screen-video callback (not served).
package com.bfy.adlibrary.impl;

public interface FullScreenVideoAdCallback {

    void error(boolean isSuccess, String msg, int code);

    void onRewardSuccessShow();

    void OnClose();
}
