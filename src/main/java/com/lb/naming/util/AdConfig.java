package com.lb.naming.util;

/**
 * Ad callbacks.
 */
public class AdConfig {

    /**
     * Called once the splash is over, so the caller can open the next screen.
     */
    public interface SplashCallBack {
        void skipNextPager();
    }
}
