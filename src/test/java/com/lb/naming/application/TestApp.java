package com.lb.naming.application;

import com.blankj.utilcode.util.Utils;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric's application for the tests (found by name beside App), made anew for each test.
 * On a phone the utility library's file provider hands each new app to it before App.onCreate;
 * Robolectric creates no provider at start, so this does it. ButterKnife ignores bound clicks
 * until a message it posted runs; a test that ended before it ran would leave them ignored in the
 * next test, so they are taken again here.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        Utils.init(this);
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
