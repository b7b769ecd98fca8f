/*
 * Reads and writes single values in the private preferences file "naming", and looks that file up
 * again on every call.
 */
package com.lb.naming.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's shared preferences. Needs no init: Utils.getApp() finds the Application itself.
 */
public class PreferenceUtil {

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("naming", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static void put(String key, String value) {
        // apply updates the in-memory copy at once, so a following get sees the value, and writes
        // to disk in the background without reporting failure.
        sp().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
