package com.lb.naming.view;

import android.content.Context;

public class DialogHelper {

    /**
     * Builds a loading dialog without showing it.
     */
    public static WaitDialog getWaitDialog(Context context, String message) {
        return new WaitDialog(context, message);
    }
}
