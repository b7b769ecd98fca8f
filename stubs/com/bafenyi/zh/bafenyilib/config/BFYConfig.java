// Stand-in for the maker's SDK remote config (not served): no server; values come from init and setOtherParamsForKey.
package com.bafenyi.zh.bafenyilib.config;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class BFYConfig {

    private static final Map<String, String> otherParams = new HashMap<>();
    private static String appVersionCode = "0";

    public static void init(String appName, String packageName, String appId, String appSecret, String versionName,
                            String versionCode, String channel, Application application) {
        appVersionCode = versionCode;
    }

    public static void init(String appName, String packageName, String appId, String appSecret, String versionName,
                            String versionCode, String channel, String oaid, Application application) {
        init(appName, packageName, appId, appSecret, versionName, versionCode, channel, application);
    }

    /** Stands in for a remote parameter arriving from the server. */
    public static void setOtherParamsForKey(String key, String value) {
        otherParams.put(key, value);
    }

    public static String getOtherParamsForKey(String key, String defaultValue) {
        String value = otherParams.get(key);
        return value == null ? defaultValue : value;
    }

    // No newer version is known, so the update version is the app's own.
    public static String getUpdateVersion() {
        return appVersionCode;
    }

    public static String getAppVersionCode() {
        return appVersionCode;
    }

    public static String getAdServer() {
        return "";
    }

    public static boolean getTenseCity() {
        return false;
    }
}
