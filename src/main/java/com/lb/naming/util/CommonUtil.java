package com.lb.naming.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;
import android.text.TextUtils;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.blankj.utilcode.util.AppUtils;
import com.lb.naming.R;
import com.lb.naming.application.App;

public class CommonUtil {

    public interface IDaHangHaiParamsCallback {
        void onResult(boolean success);
    }

    /** Whether a list of keys, each ending in "、", holds the whole key. */
    public static boolean hasKey(String keys, String key) {
        return ("、" + keys).contains("、" + key + "、");
    }

    /** The list of keys, each ending in "、", without the whole key. */
    public static String removeKey(String keys, String key) {
        return ("、" + keys).replace("、" + key + "、", "、").substring(1);
    }

    public static int dpToPx(Resources r, int dp) {
        return (int) (dp * r.getDisplayMetrics().density + 0.5f);
    }

    /** No-ads user: the purchase is stored as pref "pro". */
    public static boolean isVip() {
        return PreferenceUtil.getBoolean("pro", false);
    }

    /** Premium unlocked: the same stored purchase. */
    public static boolean isRealVip() {
        return PreferenceUtil.getBoolean("pro", false);
    }

    /** Ads are on when the remote ad config is present. */
    public static boolean isShowAd() {
        return !TextUtils.isEmpty(getAdJson());
    }

    public static String getPrice() {
        return "18";
    }

    public static String getOriginalPrice() {
        return "36.00";
    }

    public static String getGoodCode() {
        return "pro1";
    }

    public static String getGoodName() {
        return App.orderName;
    }

    public static String getAdJson() {
        return BFYConfig.getOtherParamsForKey("adJson", "");
    }

    public static String getLocalJson() {
        return "{}";
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Lets only Chinese characters (CJK U+4E00..U+9FA5) through. */
    public static InputFilter getInputFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (c >= '\u4e00' && c <= '\u9fa5') {
                    sb.append(c);
                }
            }
            return sb.length() == end - start ? null : sb.toString();
        };
    }

    public static int getAppIcon() {
        return R.mipmap.ic_launcher_get;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppCompany() {
        return AppUtils.getAppName();
    }

    /** Gregorian leap year. */
    public static boolean isRunNian(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /** The remote params come with BFYConfig.init in App; this only reports back, always. */
    public static void initDaHangHaiParams(IDaHangHaiParamsCallback cb) {
        cb.onResult(true);
    }
}
