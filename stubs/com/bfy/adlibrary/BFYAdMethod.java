// Stand-in for the maker's ad SDK (not served): shows no ad; the SDK never reports ready, videos report shown and closed at once.
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;

public class BFYAdMethod {

    public static void setOAID(String oaid) {
    }

    public static void setIsRequestAndroidId(boolean isRequestAndroidId) {
    }

    public static void initAd(Context context, String appName, boolean isDebug, String adJson, boolean isOnlyInit) {
    }

    public static boolean isNotInitAd() {
        return true;
    }

    public static boolean isTTInit() {
        return false;
    }

    // Reports the video as shown and then closed after being watched to the end.
    public static void showRewardVideoAd(Activity activity, boolean isVertical, String adServer, String adJson,
                                         RewardVideoAdCallBack callBack) {
        callBack.onShowRewardVideo(true);
        callBack.onCloseRewardVideo(true);
    }

    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson,
                                             FullScreenVideoAdCallback callback) {
        callback.OnClose();
    }
}
