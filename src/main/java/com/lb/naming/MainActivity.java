/*
 * Hosts the main screen: a three-page ViewPager whose page changes in this class come from the
 * bottom tab bar, plus the purchase and rewarded-ad flows that gate work on those pages. initView
 * loads the shared character dictionary once, checks the home order, wires the pager and its tab
 * highlight, and may open an upsell dialog and a full-screen ad. showBuyDialog, payForPro and
 * showRewardAd end by calling startGetDaji or startToDetail on the first two fragments, choosing
 * which one through the clickFragment and mAdShow fields. lastSelectedPosition is shared by the
 * pager listener, the tab clicks and the fragment transaction helpers, which keep it in step with
 * the visible page.
 */
package com.lb.naming;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.blankj.utilcode.util.ToastUtils;
import com.lb.naming.application.App;
import com.lb.naming.base.BaseActivity;
import com.lb.naming.bean.Zi;
import com.lb.naming.fragment.ExNameFragment;
import com.lb.naming.fragment.GetNameFragment;
import com.lb.naming.fragment.SettingFragment;
import com.lb.naming.util.CommonUtil;
import com.lb.naming.util.DBManager;
import com.lb.naming.util.DictionaryUtil;
import com.lb.naming.util.PreferenceUtil;
import com.lb.naming.view.CustomViewPager;
import com.lb.naming.view.DialogHelper;
import com.lb.naming.view.WaitDialog;
import com.tencent.bugly.crashreport.CrashReport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import p.a.a.g;
import p.a.a.i_2;

public class MainActivity extends BaseActivity {
    @BindView(R.id.iv_item_1)
    public ImageView iv_item_1;
    @BindView(R.id.iv_item_2)
    public ImageView iv_item_2;
    @BindView(R.id.iv_item_3)
    public ImageView iv_item_3;
    @BindView(R.id.tv_select_1)
    public TextView tv_select_1;
    @BindView(R.id.tv_select_2)
    public TextView tv_select_2;
    @BindView(R.id.tv_select_3)
    public TextView tv_select_3;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;
    @BindView(R.id.iv_policy_tips)
    public ImageView iv_policy_tips;
    @BindView(R.id.vp_main)
    public CustomViewPager vp_main;
    /**
     * Index of the highlighted tab, 0 to 2; written by onPageSelected, onClick and toggleFragment,
     * and read so that tapping the tab already shown does nothing.
     */
    public int lastSelectedPosition = 0;
    public boolean buttonClick = false;
    /**
     * Created once in initView; showDialog and hideDialog check isShowing, so repeated calls
     * neither stack dialogs nor dismiss one twice.
     */
    public WaitDialog mWaitDialog;
    public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Time in ms of the last Back press that showed the exit hint; a second Back within 2000 ms of
     * it finishes the activity.
     */
    public long mExitTime;
    public boolean hasNew = false;
    public int t = 0;
    public int mVersion = 0;
    /**
     * Cleared by setToMain just before it taps the first tab after a purchase or restore.
     */
    public boolean isNotFormPro = true;
    public boolean isBuy = false;//支付成功
    /**
     * Display prices handed to App.getPro for the purchase dialog; the actual charge in payForPro
     * uses CommonUtil.getPrice() instead.
     */
    public String price = "18";
    public String originalPrice = "36.00";//原价


    public static final int GETNAME = 0x00;//取名
    public static final int MY = 0x01;//我的名字

    public static int more_app = -1;

    /**
     * The three pages are created eagerly as fields, so the pager, getFragments, updateUI and the
     * pay and ad callbacks all act on the same instances.
     */
    public GetNameFragment getNameFragment = new GetNameFragment();
    public ExNameFragment exNameFragment = new ExNameFragment();
    public SettingFragment settingFragment = new SettingFragment();
    /**
     * 弹框点击的 Tab Button 编号
     */
    public int clickFragment = 0;

    public int mAdShow = 0;//0 奖励后开始取名；其他 奖励后进入名字详情
    public int mAdError = 0;//0 没错误；1 有错误
    /**
     * Six-second fallback timer started by showRewardAd and cancelled once the reward video
     * reports it is showing.
     */
    public CountDownTimer countDownTimer;

    /**
     * Result of App.getPro, kept so showBuyDialog and the payment callbacks reach the same object
     * on later calls.
     */
    public g al = null;


    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Starts crash reporting first in setup, with debug mode turned off.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // Both config values are parsed as int: an update version of 12 against an app version
        // code of 10 marks an upgrade as available and shows the update badge. A non-numeric value
        // throws NumberFormatException here.
        if (Integer.parseInt(BFYConfig.getUpdateVersion()) > Integer.parseInt(BFYConfig.getAppVersionCode())) { //升级版本
            App.isOldUpdate = true;
            iv_new_update.setVisibility(View.VISIBLE);
        } else {
            App.isOldUpdate = false;
        }

        // Stops the window from resizing or panning when the soft keyboard opens, so the bottom
        // tab bar stays in place.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // 显示等待框
        mWaitDialog = DialogHelper.getWaitDialog(MainActivity.this, "loading...");
        // 加载数据
        SQLiteDatabase sqLiteDatabase = DBManager.openDatabase(this);
        // The dictionary map is static, so it is read from the database only when missing or empty
        // and reused afterwards; if opening returns null the map is left untouched.
        if (sqLiteDatabase != null) {
            Map<String, Zi> allZis = DictionaryUtil.allZis;
            if (allZis == null || allZis.size() == 0) {
                DictionaryUtil.allZis = DictionaryUtil.getAllZiFromDB(sqLiteDatabase);
            }
            sqLiteDatabase.close();
        }
        //禁用滑动手势
        getSwipeBackLayout().setEnableGesture(false);


        // 下单
        PayUtil.checkOrderForHome(App.getInstance(), MainActivity.this,
                "YOUR_PAY_APP_ID",
                "YOUR_PAY_SECRET",
                CommonUtil.getGoodCode(),
                CommonUtil.getGoodName(),
                CommonUtil.getPrice(),
                true, new PayListener.GetPayResult() {
                    @Override
                    public void onSuccess() {

                    }
                });


        // The order added here fixes the tab indices 0, 1 and 2 that onClick, onPageSelected,
        // getFragments and showGoPro rely on.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(getNameFragment);
        fragmentList.add(exNameFragment);
        fragmentList.add(settingFragment);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; the others stay started.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList);
        vp_main.setAdapter(adapter);
        // A limit of 3 with only three pages keeps every page alive, so no fragment loses its view
        // when tabs switch.
        vp_main.setOffscreenPageLimit(3);
        // Turns on CustomViewPager's no-scroll switch; every page change shown in this class goes
        // through setCurrentItem.
        vp_main.setNoScroll(true);

        vp_main.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one tab label gets the selected background and the other two are
                // cleared; any position other than 0 or 1 is treated as the third tab.
                if (position == 0) {
                    tv_select_1.setBackgroundResource(R.mipmap.icon_home_bottom_secect);
                    tv_select_2.setBackgroundResource(R.color.no_color);
                    tv_select_3.setBackgroundResource(R.color.no_color);
                    lastSelectedPosition = 0;
                } else if (1 == position) {
                    tv_select_2.setBackgroundResource(R.mipmap.icon_home_bottom_secect);
                    tv_select_1.setBackgroundResource(R.color.no_color);
                    tv_select_3.setBackgroundResource(R.color.no_color);
                    lastSelectedPosition = 1;
                } else {
                    tv_select_3.setBackgroundResource(R.mipmap.icon_home_bottom_secect);
                    tv_select_2.setBackgroundResource(R.color.no_color);
                    tv_select_1.setBackgroundResource(R.color.no_color);
                    lastSelectedPosition = 2;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The home upsell needs all three: no stored "pro" flag, ads enabled, and a stored
        // "home_pro" count above 3, so a count of 4 shows it and 3 does not.
        if (!PreferenceUtil.getBoolean("pro", false) && CommonUtil.isShowAd()) {
            Log.e("1877", PreferenceUtil.getInt("home_pro", 0) + "");
            if (PreferenceUtil.getInt("home_pro", 0) > 3) {
                showHomePro();
            }
        }

        // Runs on every creation of this activity; showPocketDialog itself skips the ad for VIP
        // users.
        showPocketDialog();
    }

    /**
     * Puts the page at lastSelectedPosition into the R.id.tb container and caches fm and
     * fragments, which toggleFragment needs before it can run.
     */
    private void initFragment() {// 加载应用就要创建三个空的Fragment
        fragments = getFragments();
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();// 创建事务Fragment
        transaction.replace(R.id.tb, fragments.get(lastSelectedPosition)); // 添加放入fragment布局文件里
        transaction.commit();
    }

    /**
     * 动态加载FragmentTransaction的fragments数组
     *
     * @return fragments
     */
    public ArrayList<Fragment> getFragments() {
        // Returns the cached list when it already holds all three pages; otherwise builds a new
        // list in the pager's order, which the caller must store in fragments.
        if (fragments != null && fragments.size() == 3) {
            return fragments;
        }

        ArrayList<Fragment> list = new ArrayList<Fragment>();
        list.add(getNameFragment);
        list.add(exNameFragment);
        list.add(settingFragment);

        return list;
    }

    public FragmentManager fm;
    public ArrayList<Fragment> fragments;


    /**
     * 选择哪一个frgamnet
     */
    private void selectFragment(int index) {
        // Does nothing when fragments has not been set yet or the index is past the end of the
        // list.
        if (fragments != null && index < fragments.size()) {
            toggleFragment(index);
        }
    }

    /**
     * Hides the current page and shows the target, adding it to R.id.tb on first use.
     * commitAllowingStateLoss lets the switch go through even after state has been saved, at the
     * cost of not restoring it.
     */
    private void toggleFragment(int index) {
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment toFragment = fragments.get(index);
        if (toFragment.isAdded()) {
            transaction.hide(fragments.get(lastSelectedPosition)).show(toFragment);
        } else {
            transaction.hide(fragments.get(lastSelectedPosition)).add(R.id.tb, toFragment);
        }
        transaction.commitAllowingStateLoss();// 提交
        lastSelectedPosition = index;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回结果码为101时刷新当前页面
        if (resultCode == 101) {
            updateUI();
        }
    }

    /**
     * 每次可以用时调用此方法，如买买vip刷新当前页面
     */
    private void updateUI() {
        // Calls setAfter on the first and third pages so they redraw after the purchase state
        // changes; both fields are set at construction, so the null checks only matter if they are
        // cleared later.
        if (getNameFragment != null) {
            getNameFragment.setAfter();
        }
        if (settingFragment != null) {
            settingFragment.setAfter();
        }
    }

    @OnClick({R.id.rl_item_1, R.id.rl_item_2, R.id.rl_item_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_item_1:
                // Each branch acts only when a different tab is picked; setCurrentItem also fires
                // onPageSelected, which repeats the same highlight and position update.
                if (lastSelectedPosition != 0) {
                    vp_main.setCurrentItem(0);
                    tv_select_1.setBackgroundResource(R.mipmap.icon_home_bottom_secect);
                    tv_select_2.setBackgroundResource(R.color.no_color);
                    tv_select_3.setBackgroundResource(R.color.no_color);
                    lastSelectedPosition = 0;
                }
                break;
            case R.id.rl_item_2:
                if (lastSelectedPosition != 1) {
                    vp_main.setCurrentItem(1);
                    tv_select_2.setBackgroundResource(R.mipmap.icon_home_bottom_secect);
                    tv_select_1.setBackgroundResource(R.color.no_color);
                    tv_select_3.setBackgroundResource(R.color.no_color);
                    lastSelectedPosition = 1;
                }
                break;
            case R.id.rl_item_3:
                if (lastSelectedPosition != 2) {
                    vp_main.setCurrentItem(2);
                    tv_select_3.setBackgroundResource(R.mipmap.icon_home_bottom_secect);
                    tv_select_2.setBackgroundResource(R.color.no_color);
                    tv_select_1.setBackgroundResource(R.color.no_color);
                    lastSelectedPosition = 2;
                }
                break;
        }
    }

    /**
     * Serves pages straight from the given list. getCount reads its size on every call, so the
     * list must not change size while attached without notifying the adapter.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragment_list;//数据源

        public MyFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> list) {
            super(fm, behavior);
            fragment_list = list;
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            super.restoreState(state, loader);
        }

        @Override
        public int getCount() {
            return fragment_list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragment_list.get(position);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        buttonClick = false;
        // The policy dot shows when no upgrade is pending and the privacy-policy value stored
        // locally differs from the remote config value; both reads use the same default, so with
        // neither set they compare equal and the dot is hidden.
        if (!App.isOldUpdate && !PreferenceUtil.getString("PrivacyPolicy", "").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", ""))) {
            iv_policy_tips.setVisibility(View.VISIBLE);
        } else {
            iv_policy_tips.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. The first press, or any press more than 2000 ms after the
        // last hint, shows the hint and restarts the window; a press inside it finishes. Since
        // mExitTime starts at 0, the first press always shows the hint.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 点击购买专业版
     */
    public void payForPro() {
        // On success the "pro" flag is stored before updateUI and setToMain run, so both see the
        // paid state; showGoPro then offers to resume the flow that led to the purchase.
        PayUtil.pay(MainActivity.this, CommonUtil.getPrice(), new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
                if (al != null && al.b()) {
                    al.a();
                }
                PreferenceUtil.put("pro", true);
                updateUI();
                setToMain();
                showGoPro();
            }
        });
    }

    public void setToMain() {
        isNotFormPro = false;
        // Fires iv_item_1's click handling as if the user had tapped it.
        iv_item_1.performClick();
    }

    private void showGoPro() {
        // Writes "pro" here too, so the flag is also set when this is reached from the restore
        // path, which does not write it itself.
        PreferenceUtil.put("pro", true);
        // Closes any loading dialog before the confirmation dialog appears.
        hideDialog();
        g dialog = g.a(this);
        dialog.b(false);
        dialog.b(R.layout.popwindow_topro);
        dialog.a(ContextCompat.getColor(this, R.color.update_bg));
        dialog.a(new i_2.n_2() {
            @Override
            public void bind(g dialog) {
                // The press effect shrinks the button to 90% on touch down and back to 100% on
                // release, 50 ms each; returning false leaves the event for the click handler
                // bound below.
                TextView syt_start = dialog.c(R.id.syt_start);
                syt_start.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            // Touch callbacks arrive on the UI thread, so runOnUiThread runs the
                            // animation straight away.
                            MainActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    syt_start.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50).start();
                                }
                            });
                        }
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            MainActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    syt_start.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
                                }
                            });
                        }
                        return false;
                    }
                });
            }
        });
        dialog.a(R.id.syt_start, new i_2.o_2() {
            @Override
            public void onClick(g dialog, View view) {
                dialog.a();
                // Resumes what the user asked for before buying, using the index stored by
                // showBuyDialog: 0 starts generation on the first page, 1 opens the detail flow on
                // the second, 2 returns to the first tab. The value 3 sent by the home upsell
                // matches no branch, so the dialog just closes.
                if (clickFragment == 0) {
                    if (getNameFragment == null) {
                        return;
                    }
                    getNameFragment.startGetDaji();
                    Log.e("1646456", "9");
                } else if (1 == clickFragment) {
                    if (exNameFragment == null) {
                        return;
                    }
                    exNameFragment.startToDetail();
                    Log.e("1646456", "10");
                } else if (2 == clickFragment) {
                    vp_main.setCurrentItem(0);
                }
            }
        });
        dialog.a(R.id.iv_pro_close, new int[0]);
        dialog.c();
    }

    public void showRewardAd(int mAdShow) {
        // Without a network this returns before any state changes, so mAdShow keeps its earlier
        // value.
        if (!CommonUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用，请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }

        this.mAdShow = mAdShow;
        showDialog();

        // Fallback in case the ad never reports being shown: after 6 s, with ticks every 1 s that
        // are only logged, the wait dialog closes. If mAdError is 1 the flag is reset and the work
        // continues as if rewarded; otherwise a retry toast appears.
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("1910", "l: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                hideDialog();
                if (mAdError == 1) {
                    mAdError = 0;
                    // mAdShow 0 continues on the first page; any other value continues into the
                    // second page's detail flow.
                    if (MainActivity.this.mAdShow == 0) {
                        if (getNameFragment != null)
                            getNameFragment.startGetDaji();
                    } else {
                        if (exNameFragment != null)
                            exNameFragment.startToDetail();
                    }
                } else {
                    Toast.makeText(MainActivity.this, "加载失败，请重试！", Toast.LENGTH_SHORT).show();
                    mAdError = 0;
                }
            }
        }.start();
        BFYAdMethod.showRewardVideoAd(this, true, BFYConfig.getAdServer(), CommonUtil.getAdJson(), new RewardVideoAdCallBack() {
            @Override
            public void onShowRewardVideo(boolean isSuccess) {
                // Once the video is on screen, the wait dialog and fallback timer are no longer
                // needed; cancelling keeps onFinish from showing the failure toast.
                mAdError = 0;
                hideDialog();
                countDownTimer.cancel();
            }

            @Override
            public void onErrorRewardVideo(boolean isSuccess, String msg, int code, boolean onlySupportOnline) {

            }

            @Override
            public void onCloseRewardVideo(boolean finished) {
                // The reward is granted only when the video was watched to the end, using the same
                // mAdShow routing as the timer fallback.
                if (finished) {
                    if (MainActivity.this.mAdShow == 0) {
                        if (getNameFragment != null)
                            getNameFragment.startGetDaji();
                    } else {
                        if (exNameFragment != null)
                            exNameFragment.startToDetail();
                    }
                } else {
                    ToastUtils.showShort("未看完，不能获得奖励！");
                }
            }

            @Override
            public void onGetReward(boolean finished, int rewardOk, String rewardName, int rewardAmount, String extraInfo) {

            }
        });

    }

    private void showPocketDialog() {
        // Non-VIP users get a full-screen video using the "adJson" value from remote config; none
        // of its callbacks do anything.
        if (!CommonUtil.isVip()) {

            BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {

                @Override
                public void error(boolean isSuccess, String msg, int code) {

                }

                @Override
                public void onRewardSuccessShow() {
                }

                @Override
                public void OnClose() {

                }
            });

        }
    }

    /***
     * 点击购买专业版
     */
    public void showBuyDialog(int index) {
        // Stored before the early return, so even when a purchase dialog is already open, a later
        // success resumes the most recently requested flow.
        clickFragment = index;
        if (al != null && al.b()) {
            return;
        }
        // The listener routes the dialog's buy, restore, terms-of-use and privacy buttons; payment
        // and restore both end in updateUI, setToMain and showGoPro.
        al = App.getPro(price, originalPrice, 0, this, MainActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_pro_buy:// 点击购买
                        payForPro();
                        break;
                    case R.id.tv_pro_restore:// 点击恢复购买
                        PayUtil.restorePay(MainActivity.this, new PayListener.GetPayResult() {
                            @Override
                            public void onSuccess() {
                                if (al != null && al.b()) {
                                    al.a();
                                }
                                updateUI();
                                setToMain();
                                showGoPro();
                            }
                        });
                        break;
                    case R.id.tv_terms_of_use://使用条款
                        BFYMethod.openUrl(MainActivity.this, UrlType.UrlTypeUserAgreement);
                        break;
                    case R.id.tv_privacy://隐私政策
                        BFYMethod.openUrl(MainActivity.this, UrlType.UrlTypePrivacy);
                        break;
                    default:
                        break;
                }
            }
        });
        al.c();

    }

    /**
     * Builds the home upsell from dialog_home_pro with the same press effect as showGoPro; its
     * button closes this dialog and opens the purchase dialog with index 3.
     */
    private void showHomePro() {
        g dialog = g.a(this);
        dialog.b(R.layout.dialog_home_pro);
        dialog.a(ContextCompat.getColor(this, R.color.bg_dialog2));
        dialog.b(false);
        dialog.a(R.id.iv_score_close, new int[0]);
        dialog.a(new i_2.n_2() {
            @Override
            public void bind(g dialog) {
                TextView syt_get_pro = dialog.c(R.id.syt_get_pro);
                syt_get_pro.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            MainActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    syt_get_pro.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50).start();
                                }
                            });
                        }
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            MainActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    syt_get_pro.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50).start();
                                }
                            });
                        }
                        return false;
                    }
                });
            }
        });
        dialog.a(R.id.syt_get_pro, new i_2.o_2() {
            @Override
            public void onClick(g dialog, View view) {
                dialog.a();
                showBuyDialog(3);
            }
        });
        dialog.c();
    }

    /**
     * 关闭等待框
     */
    private void hideDialog() {
        // Both guards make this a no-op when the dialog was never created or is already hidden, so
        // the timer and the ad callback can each call it.
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * 显示等待框
     */
    private void showDialog() {
        // Skips the call when the dialog is missing or already visible, so repeated ad requests do
        // not show it twice.
        if (mWaitDialog != null && !mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

}
