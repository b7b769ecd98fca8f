/*
 * This is the settings page. onResume shows the upgrade panel csl_setting_pro only when
 * CommonUtil.isRealVip is false, and shows the privacy tip when the stored PrivacyPolicy value
 * differs from the config value. onViewClick sends taps to the collect, record and about screens,
 * to the share, feedback, more-apps and rating actions of BFYMethod, or to the host MainActivity's
 * buy dialog. Most of these taps share one 500 ms debounce kept in currentTime. setBottomImageView
 * sizes the image iv_11, and showPro stores the object that onBackPressed checks.
 */
package com.lb.naming.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.lb.naming.MainActivity;
import com.lb.naming.R;
import com.lb.naming.activity.AboutActivity;
import com.lb.naming.activity.CollectActivity;
import com.lb.naming.activity.RecordNameActivity;
import com.lb.naming.application.App;
import com.lb.naming.base.BaseFragment;
import com.lb.naming.util.CommonUtil;
import com.lb.naming.util.PreferenceUtil;
import com.ms.banner.Banner;

import java.util.List;

import p.a.a.g;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.iv_11)
    public ImageView iv_11;

    @BindView(R.id.bannerMoreApp)
    public Banner bannerMoreApp;
    @BindView(R.id.iv_more_app_ad)
    public ImageView iv_more_app_ad;
    @BindView(R.id.iv_more_app_close)
    public ImageView iv_more_app_close;
    @BindView(R.id.clMoreApp)
    public ConstraintLayout clMoreApp;
    @BindView(R.id.csl_setting_pro)
    public ConstraintLayout csl_setting_pro;
    @BindView(R.id.iv_policy_tips)
    public ImageView iv_policy_tips;  //个人隐私数据
    @BindView(R.id.ll_setting)
    public LinearLayout ll_setting;
    /**
     * Set only by showPro; while it is null, onBackPressed returns true.
     */
    public g al;
    /**
     * Shared by every debounced button, so an accepted tap on any of them blocks taps on all the
     * others for 500 ms.
     */
    public long currentTime = 0L;//上次的时间

    public List<String> picDatas;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * Returns 0 rather than getLayoutId(); the view itself is inflated by onCreateView from
     * getLayoutId().
     */
    @Override
    public int getBaseLayoutId() {
        return 0;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
    }

    /**
     * Replaces the base version without calling super, so finishCreateView and createPresenter are
     * not run from this path.
     */
    @Override
    public void  initBaseView(Bundle savedInstanceState){
        setBottomImageView();

        clMoreApp.setVisibility(View.GONE);
    }

    /**
     * Returns false after calling al.a() when al exists and al.b() is true, and true in every
     * other case.
     */
    public boolean onBackPressed() {
        if (al!=null&&al.b()){
            al.a();
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!CommonUtil.isRealVip()) {
            csl_setting_pro.setVisibility(View.VISIBLE);
        } else {
            csl_setting_pro.setVisibility(View.GONE);
        }

        // If neither side has a value, both default to the empty string and the tip stays hidden;
        // any difference shows it.
        if (!PreferenceUtil.getString("PrivacyPolicy", "").equals(
                BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""))) {
            iv_policy_tips.setVisibility(View.VISIBLE);

        } else {
            iv_policy_tips.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @OnClick({R.id.csl_setting_pro, R.id.rly_share, R.id.rly_feedback, R.id.iv_more_app_close, R.id.rly_l_collect, R.id.rly_l_remove,
            R.id.clMoreApp, R.id.rly_l_about, R.id.rly_score})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.csl_setting_pro: {
                // Taps within 500 ms of the last accepted one return early; only accepted taps
                // move currentTime forward.
                if (System.currentTimeMillis() - currentTime < 500) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                ((MainActivity) requireActivity()).showBuyDialog(2);
            }
            break;
            case R.id.rly_l_collect:
                if (System.currentTimeMillis() - currentTime < 500) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                //收藏
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            case R.id.rly_l_remove:
                if (System.currentTimeMillis() - currentTime < 500) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                //记录
                startActivity(new Intent(getActivity(), RecordNameActivity.class));
                break;
            case R.id.rly_l_about:
                if (System.currentTimeMillis() - currentTime < 500) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                //关于我们
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.rly_share:
                if (System.currentTimeMillis() - currentTime < 500) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                BFYMethod.share(requireContext());
                break;
            case R.id.iv_more_app_close:
                // Not debounced: the flag is written to preferences and the three banner views are
                // hidden at once.
                PreferenceUtil.put("banShowMoreAppBanner", true);
                bannerMoreApp.setVisibility(View.GONE);
                iv_more_app_close.setVisibility(View.GONE);
                iv_more_app_ad.setVisibility(View.GONE);
                break;
            case R.id.clMoreApp:
                if (System.currentTimeMillis() - currentTime < 500) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                BFYMethod.openUrl((MainActivity) requireActivity(), UrlType.UrlTypeMoreApp);
                break;
            case R.id.rly_feedback:
                if (System.currentTimeMillis() - currentTime < 500) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                BFYMethod.openUrl((MainActivity) requireActivity(), UrlType.UrlTypeFeedBack);
                break;
            case R.id.rly_score:
                if (System.currentTimeMillis() - currentTime < 500) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                BFYMethod.score(requireContext());
                break;

        }
    }

    public void setAfter() {
        // The null check lets this run while the view is not bound, such as before onViewCreated
        // or after onDestroyView has unbound the fields.
        if (csl_setting_pro != null) {
            csl_setting_pro.setVisibility(View.GONE);
        }
    }

    public void setBottomImageView() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Stays -1 when the platform has no status_bar_height dimension, so the height below is
        // then one pixel smaller rather than skipped.
        int statusBarHeight = -1;    //状态栏的高度
        if (resourceId > 0) {//根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        // The cast assumes iv_11's parent is a RelativeLayout.
        RelativeLayout.LayoutParams vp = (RelativeLayout.LayoutParams) iv_11.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels + 200;
        int height = dm.heightPixels + statusBarHeight + 200;
        Log.e("saasda", "" + statusBarHeight);

        // The image becomes a square whose side is the larger padded size. On a 1080x2160 screen
        // with a 63 px status bar, width is 1280 and height is 2423, so both sides become 2423.
        if (width > height) {
            vp.width = width;
            vp.height = width;
        } else {
            vp.width = height;
            vp.height = height;
        }

        iv_11.setLayoutParams(vp);
    }

    public void showPro(Context ctx) {
        // Keeps the returned object in al so that onBackPressed can act on it.
        al = App.getProShow(ctx);
    }

    public void setViewAfter() {

    }

}
