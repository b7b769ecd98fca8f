// Stand-in for Bugly's CrashReport (crash-upload service, unreachable here): initCrashReport does nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
