package com.lb.naming.application;

import com.blankj.utilcode.util.Utils;

/**
 * Robolectric's application for the tests (found by name beside App). On a phone the utility
 * library's file provider hands each new app to it before App.onCreate; Robolectric creates no
 * provider at start, so this does it, and no test sees an earlier test's app.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        Utils.init(this);
        super.onCreate();
    }
}
