// Stand-in for the maker's billing SDK (not served): no payment service, so every order stays unpaid and onSuccess is never called.
package com.bafenyi.zh.bafenyipaylib;

import android.app.Activity;
import android.app.Application;

public class PayUtil {

    public static void checkOrderForHome(Application application, Activity activity, String payAppId, String paySecret,
                                         String goodCode, String goodName, String price, boolean isCheck,
                                         PayListener.GetPayResult result) {
    }

    public static void pay(Activity activity, String price, PayListener.GetPayResult result) {
    }

    public static void restorePay(Activity activity, PayListener.GetPayResult result) {
    }
}
