// Stand-in for the maker's SDK service calls (not served): no network; pages asked for are recorded, share and score use plain intents.
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;

public class BFYMethod {

    /** The page most recently asked for through openUrl. */
    public static UrlType lastUrlType;

    public static void openUrl(Activity activity, UrlType urlType) {
        lastUrlType = urlType;
    }

    public static void share(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void score(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    public static String getRelyVersion(String[] relyVersion) {
        return "";
    }

    public static void getUpdateType(boolean showToast, boolean isManual, BFYMethodListener.GetUpdateResult result) {
        result.onResult(ShowUpdateType.ShowUpdateTypeNone);
    }

    public static void updateApk(Activity activity) {
    }

    /** The phone-state consent most recently handed in. */
    public static boolean phoneState;

    public static void setPhoneState(boolean phoneState) {
        BFYMethod.phoneState = phoneState;
    }

    public static void report(Context context, String data) {
    }

    // Answers "not a tense city" on the main looper, as a server reply would arrive later.
    public static void getTenseCity(String appId, String appKey, String channel, BFYMethodListener.ITenseCityCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onShowResult(false, false, "", ""));
    }
}
