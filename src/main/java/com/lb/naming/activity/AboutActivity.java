/*
 * Shows the about screen: app name, icon, a hidden version line, and rows that open contact,
 * user-agreement, privacy-policy, notice and update-check flows. initView fills the bound views
 * and hides the version line until the centre block is tapped quickly enough. It also enlarges the
 * background image into a square that covers the screen. Most row taps share the buttonClick flag,
 * which blocks a second launch until onResume clears it. A privacy-policy dot compares a stored
 * preference with the current config value and is cleared once the policy row is opened.
 */
package com.lb.naming.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.BFYMethodListener;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.blankj.utilcode.util.AppUtils;
import com.lb.naming.BuildConfig;
import com.lb.naming.R;
import com.lb.naming.application.App;
import com.lb.naming.base.BaseActivity;
import com.lb.naming.util.CommonUtil;
import com.lb.naming.util.PreferenceUtil;

public class AboutActivity extends BaseActivity {
    /**
     * These views are assigned by AboutActivity_ViewBinding using the same ids, and its unbind
     * sets them back to null.
     */
    @BindView(R.id.tv_about_version)
    public TextView tv_about_version;
    @BindView(R.id.tv_about_score_en)
    public TextView tv_about_score_en;
    @BindView(R.id.tv_about_invited_en)
    public TextView tv_about_invited_en;
    @BindView(R.id.tv_update_en)
    public TextView tv_update_en;
    @BindView(R.id.tv_about_title_en)
    public TextView tv_about_title_en;
    @BindView(R.id.iv_about_icon)
    public ImageView iv_about_icon;
    @BindView(R.id.iv_11)
    public ImageView iv_11;
    @BindView(R.id.iv_policy_tips)
    public ImageView iv_policy_tips;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.ll_about_center)
    public LinearLayout ll_about_center;
    /**
     * Set by the contact, agreement, privacy and notice rows before they leave the screen, so
     * repeated taps open only one page; onResume resets it on return. The back and update rows
     * ignore it.
     */
    public boolean buttonClick = false;
    public int clickCount = 0; // 点击计数
    public long lastClickTime; // 点击的时间

    @Override
    public int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setBottomImageView();
        tv_about_title_en.setText(AppUtils.getAppName());
        iv_about_icon.setImageResource(CommonUtil.getAppIcon());
        tv_about_version.setText("Version " + CommonUtil.getVersionName(this) + " / " + BFYMethod.getRelyVersion(BuildConfig.relyVersion));
        // The dot shows while the saved policy value differs from the config's current one; both
        // default to an empty string, so with neither set the dot stays hidden.
        if (!PreferenceUtil.getString("PrivacyPolicy", "").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""))) {
            iv_policy_tips.setVisibility(View.VISIBLE);
        } else {
            iv_policy_tips.setVisibility(View.INVISIBLE);
        }
        showUpdateTips();
        // The version text is filled in above but kept invisible until isClickFiveTimes reports a
        // fast tap series on the centre block.
        tv_about_version.setVisibility(View.INVISIBLE);
        ll_about_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickFiveTimes()) {
                    tv_about_version.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showUpdateTips() {
        if (App.isOldUpdate) {
            iv_new_update.setVisibility(View.VISIBLE);
        } else {
            iv_new_update.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag here lets the guarded rows work again once the opened page or browser
        // returns to this screen.
        buttonClick = false;
    }

    @OnClick({R.id.iv_about_back, R.id.rl_setting_score, R.id.rl_setting_invited, R.id.rl_about_update, R.id.rl_test_google, R.id.rl_about_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_about_back:
                finish();
                break;
            case R.id.rl_setting_score:
                if (buttonClick) return;
                buttonClick = true;
                /**联系我们*/
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            case R.id.rl_setting_invited:
                if (buttonClick) return;
                buttonClick = true;
                /**用户协议*/
                BFYMethod.openUrl(this, UrlType.UrlTypeUserAgreement);
                break;
            case R.id.rl_about_update:
                /**APP升级检查*/
                BFYMethod.getUpdateType(false, true, new BFYMethodListener.GetUpdateResult() {
                    @Override
                    public void onResult(ShowUpdateType type) {
                        if (type != ShowUpdateType.ShowUpdateTypeNone) {
                            BFYMethod.updateApk(AboutActivity.this);
                        } else {
                            Toast.makeText(AboutActivity.this, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.rl_test_google:
                if (buttonClick) return;
                buttonClick = true;
                // Saving the current config value makes the check in initView match on later
                // visits, so the dot stays hidden until the config value changes.
                iv_policy_tips.setVisibility(View.INVISIBLE);
                PreferenceUtil.put("PrivacyPolicy", BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""));
                /**隐私政策*/
                BFYMethod.openUrl(this, UrlType.UrlTypePrivacy);
                break;
            case R.id.rl_about_notice:
                if (buttonClick) return;
                buttonClick = true;
                startActivity(new Intent(this, AboutNoticeActivity.class));
                break;
        }
    }

    // 监听点击5次的方法
    private boolean isClickFiveTimes() {
        // A tap within 400 ms of the previous one increments clickCount and a slower one resets it
        // to 0, so the first tap of a series counts 0 and the sixth consecutive quick tap reaches
        // 5, returns true and starts the count over. Math.abs also treats a clock step backwards
        // of under 400 ms as quick.
        long doubleTime = 400;
        long currentTime = System.currentTimeMillis(); // 获取系统时间
        if (Math.abs(currentTime - lastClickTime) < doubleTime) {
            clickCount++;
        } else {
            clickCount = 0;
        }
        lastClickTime = currentTime;
        if (clickCount >= 5) {
            clickCount = 0;
            return true;
        }
        return false;
    }

    //底部平铺图片
    public void setBottomImageView() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Stays -1 when the platform status_bar_height dimension is not found, which takes one
        // pixel off the height instead of adding the bar.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // The cast needs iv_11's parent in activity_about to be a RelativeLayout; any other parent
        // type throws ClassCastException.
        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) iv_11.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Each side gets 200 extra pixels and the larger one is used for both, giving a square
        // bigger than the screen; for example 1080×2160 with a 72 px bar gives 1280 and 2432, so
        // 2432×2432.
        int width = dm.widthPixels + 200;
        int height = dm.heightPixels + statusBarHeight + 200;
        Log.e("saasda", statusBarHeight + "");
        if (width > height) {
            mParams.width = width;
            mParams.height = width;
        } else {
            mParams.width = height;
            mParams.height = height;
        }
        iv_11.setLayoutParams(mParams);
    }


}
