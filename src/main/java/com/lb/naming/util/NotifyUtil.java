/*
 * Shows the app's two-button notice dialogs and checks runtime permissions. Both public dialog
 * methods pass their text to one builder. The builder wires the left button to onRefused and the
 * right button to onKnow on the caller's callback.
 */
package com.lb.naming.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lb.naming.R;

/**
 * The first-launch notice, the storage permission explanation and a permission check.
 */
public class NotifyUtil {

    /**
     * 首次启动的用户协议与隐私政策提示。同意 → onKnow，不同意 → onRefused。返回键不能关闭。
     */
    public static void showNoticeDialog(Activity activity, DialogClickInterface dialogClickInterface) {
        showDialog(activity, "欢迎使用！在使用前，请您阅读并同意《用户协议》和《隐私政策》。我们会按照协议保护您的个人信息。",
                "不同意", "同意", dialogClickInterface);
    }

    /**
     * 说明需要存储权限的原因。确定 → onKnow，取消 → onRefused。
     */
    public static void setHomePermission(Context context, DialogClickInterface dialogClickInterface) {
        showDialog(context, "取名需要读取和保存名字数据，请开启存储权限。", "取消", "确定", dialogClickInterface);
    }

    /**
     * True when every permission in permissions is granted.
     */
    public static boolean checkPermission(Context context, String[] permissions) {
        // An empty array returns true; the first permission not granted returns false at once.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void showDialog(Context context, String content, String refuse, String agree, final DialogClickInterface dialogClickInterface) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Must follow requestWindowFeature, since Android rejects window feature requests after
        // content is set.
        dialog.setContentView(R.layout.dialog_notice);
        // The back key and outside touches cannot close it, so it ends only through a button, and
        // each close runs exactly one callback.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.tv_notice_content)).setText(content);
        TextView tv_refuse = dialog.findViewById(R.id.tv_notice_refuse);
        TextView tv_agree = dialog.findViewById(R.id.tv_notice_agree);
        tv_refuse.setText(refuse);
        tv_agree.setText(agree);
        tv_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback runs, so the callback can show another dialog
                // without this one still on screen.
                dialog.dismiss();
                dialogClickInterface.onRefused();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialogClickInterface.onKnow();
            }
        });
        dialog.show();
    }
}
