/*
 * Builds the loading dialog from layout dialog_wait and sets its message at construction; the
 * caller decides when to show it.
 */
package com.lb.naming.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.lb.naming.R;

/**
 * Loading dialog: a spinner above the message.
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wait);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches are ignored; the back key can still cancel it.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_wait_message)).setText(message);
    }
}
