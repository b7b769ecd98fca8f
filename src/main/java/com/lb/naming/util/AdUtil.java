package com.lb.naming.util;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Ad helpers.
 */
public class AdUtil {

    /**
     * No splash ad is shown: nothing is put in container and the callback goes on to the next
     * screen at once.
     */
    public static void showSplashAd(Activity activity, ViewGroup container, boolean tenseCity, AdConfig.SplashCallBack callBack) {
        callBack.skipNextPager();
    }
}
