package com.lb.naming.util;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Ad helpers.
 */
public class AdUtil {

    /**
     * The ad SDK here is a plain stand-in with no splash ad, so nothing is shown in container and
     * the callback goes on to the next screen at once.
     */
    public static void showSplashAd(Activity activity, ViewGroup container, boolean tenseCity, AdConfig.SplashCallBack callBack) {
        callBack.skipNextPager();
    }
}
