/*
 * Runs the splash screen's startup sequence and then opens MainActivity. initView starts two
 * asynchronous requests, and whichever finishes second triggers loadSplash. loadSplash shows a
 * notice dialog on first launch or after a version change, initialises the SDKs and may ask for
 * permissions. startInitData waits up to eight seconds for App.isInit, and startSplash initialises
 * ads and then either waits up to ten seconds to show a splash ad or moves on after one second.
 * Each path ends in startToMain, which the intoMain flag limits to one run.
 */
package com.lb.naming;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.BFYMethodListener;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.lb.naming.application.App;
import com.lb.naming.base.BaseActivity;
import com.lb.naming.bean.Zi;
import com.lb.naming.util.AdConfig;
import com.lb.naming.util.AdUtil;
import com.lb.naming.util.CommonUtil;
import com.lb.naming.util.DBManager;
import com.lb.naming.util.DialogClickInterface;
import com.lb.naming.util.DictionaryUtil;
import com.lb.naming.util.NotifyUtil;
import com.lb.naming.util.PreferenceUtil;

import java.util.Map;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    public ViewGroup container;
    @BindView(R.id.iv_splash_icon)
    public ImageView iv_splash_icon;

    /**
     * Waits for App.isInit and is nulled once it fires, so later ticks do nothing.
     */
    public CountDownTimer countDownTimer;
    /**
     * Waits for the ad SDK to become ready and is nulled in the same way once the ad is shown.
     */
    public CountDownTimer countDownTimerAd;
    /**
     * Guards loadSplash against running more than once.
     */
    public boolean isStartLoad;
    /**
     * Requested together under request code 1315, but only READ_PHONE_STATE is checked when the
     * result arrives.
     */
    public final String[] generalPermission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    public boolean intoMain;
    /**
     * Each readiness callback sets its own flag and checks the other one, so the order in which
     * the two requests finish does not matter.
     */
    public boolean paramsReady;
    public boolean tenseCityReady;

    /**
     * 加载开屏广告
     */
    private void loadSplash() {
        // container is null only when the views are not bound, and then there is no screen to show
        // the dialog or the ad on.
        if (container == null || isStartLoad) {
            return;
        }
        isStartLoad = true;
        // Any value other than the exact string "true", including a missing key, means no
        // permission request.
        App.getInstance().isApplyInitPermission = BFYConfig.getOtherParamsForKey("isApplyInitPermission", "").equals("true");
        //获取启动页显示和用户协议结果
        String appVersion = PreferenceUtil.getString("app_version", "");
        // A missing or different stored version means a first launch or an upgrade, so the notice
        // is shown again; for example, a stored 1.0 with the app at 1.1 shows it.
        if (TextUtils.isEmpty(appVersion) || !appVersion.equals(AppUtils.getAppVersionName())) {
            NotifyUtil.showNoticeDialog(WelcomeActivity.this, new DialogClickInterface() {
                @Override
                public void onKnow() {
                    // The version is saved only after acceptance, so a refusal, which just
                    // finishes the activity, brings the dialog back on the next launch.
                    App.getInstance().initAllSdk(true);
                    PreferenceUtil.put("app_version", AppUtils.getAppVersionName());
                    if (!App.getInstance().isApplyInitPermission) {
                        // Without a permission request, PhoneState is stored as false, and
                        // startSplash passes that value to BFYMethod.
                        PreferenceUtil.put("PhoneState", false);
                        startInitData();
                    } else {
                        requestPermission();
                    }
                }

                @Override
                public void onRefused() {
                    finish();
                }
            });
        } else {
            // Returning users skip both the dialog and any permission request; the PhoneState
            // value stored earlier is kept.
            App.getInstance().initAllSdk(false);
            startInitData();
        }
    }

    /**
     * 申请权限结果回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result may arrive after the views are gone, and then nothing is started.
        if (container == null) {
            return;
        }
        // 验证是否许可权限
        if (requestCode == 1315) {
            // Only READ_PHONE_STATE decides PhoneState, and if it was denied the earlier stored
            // value stays. Startup continues whether or not any permission was granted.
            if (ContextCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                PreferenceUtil.put("PhoneState", true);
            }
            startInitData();
        }
    }

    private void requestPermission() {
        // 首先查询是否有权限 checkSelfPermission()
        if (!NotifyUtil.checkPermission(WelcomeActivity.this, generalPermission)) {
            // 进行权限请求 有几个权限就写几个
            ActivityCompat.requestPermissions(WelcomeActivity.this, generalPermission, 1315);
        } else {
            // All three permissions are already granted, so no prompt is shown and PhoneState is
            // true.
            PreferenceUtil.put("PhoneState", true);
            // 权限已经申请过, 跳转
            startInitData();
        }
    }

    private void startInitData() {
        // If App.isInit is already set, the splash starts at once without a timer.
        if (App.getInstance().isInit) {
            startSplash();
        } else {
            // Polls every 500 ms for up to 8 s. For example, if isInit turns true 1.2 s in, a tick
            // about 1.5 s in starts the splash and cancels the timer.
            countDownTimer = new CountDownTimer(8000L, 500L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (App.getInstance().isInit) {
                        // Only the first tick that sees isInit, while the timer is still
                        // referenced, starts the splash.
                        if (countDownTimer != null) {
                            startSplash();
                            countDownTimer.cancel();
                        }
                        countDownTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                    // After 8 s without init, "error" is stored under oaid_ and isInit is forced
                    // true so that startup still proceeds.
                    SPStaticUtils.put("oaid_", "error");
                    App.getInstance().isInit = true;
                    startSplash();
                }
            };
            countDownTimer.start();
        }
    }

    private void startSplash() {
        Log.e("asfasf", "oaid=" + SPStaticUtils.getString("oaid_", ""));
        // Passes the PhoneState decided during permission handling, which defaults to false if it
        // was never stored.
        BFYMethod.setPhoneState(PreferenceUtil.getBoolean("PhoneState", false));
        BFYMethod.report(this, "");
        // The ad SDK is keyed by the app name plus "_android" and configured from the remote
        // adJson value, which is empty when unset.
        BFYAdMethod.initAd(this, getResources().getString(R.string.app_name) + "_android", false, BFYConfig.getOtherParamsForKey("adJson", ""), false);
        if (CommonUtil.isShowAd()) {
            // Polls every 500 ms for up to 10 s until both SDK checks pass. For example, if the
            // SDK is ready at 3 s, the next tick shows the ad and cancels; if it is never ready,
            // onFinish opens the main screen at 10 s.
            countDownTimerAd = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (!BFYAdMethod.isNotInitAd()) {
                        if (BFYAdMethod.isTTInit()) {
                            if (countDownTimerAd != null) {
                                // The flag passed to showSplashAd is true for a VIP user or when
                                // BFYConfig reports tenseCity.
                                boolean tenseCity = CommonUtil.isVip() || BFYConfig.getTenseCity();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Once the timer is cancelled, this skip callback is the
                                        // only route from here to the main screen.
                                        AdUtil.showSplashAd(WelcomeActivity.this, container, tenseCity, new AdConfig.SplashCallBack() {
                                            @Override
                                            public void skipNextPager() {
                                                startToMain();
                                            }
                                        });
                                    }
                                });
                                countDownTimerAd.cancel();
                            }
                            countDownTimerAd = null;
                        }
                    }
                }

                @Override
                public void onFinish() {
                    startToMain();
                }
            };
            countDownTimerAd.start();
        } else {
            // With ads off, the splash stays up for one second before the main screen opens.
            new Handler().postDelayed(() -> startToMain(), 1000);
        }
    }

    private void startToMain() {
        // Ad skip, timer finish and the delayed post all reach this method. The flag makes
        // navigation happen only once, and not after onDestroy.
        if (intoMain) {
            return;
        }
        intoMain = true;
        // The dictionary maps are static and loaded only when null or empty, so later visits reuse
        // them. If the database cannot be opened, the maps stay as they are and the main screen
        // opens anyway.
        SQLiteDatabase database = DBManager.openDatabase(this);
        if (database != null) {
            Map<String, Zi> zis = DictionaryUtil.zis;
            if (zis == null || zis.size() == 0) {
                DictionaryUtil.zis = DictionaryUtil.getMZiFromDB(database);
            }
            Map<String, Zi> allZis = DictionaryUtil.allZis;
            if (allZis == null || allZis.size() == 0) {
                DictionaryUtil.allZis = DictionaryUtil.getAllZiFromDB(database);
            }
            database.close();
        }
        // finish removes the splash from the back stack, so Back from the main screen does not
        // return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    // Back navigation is disabled on the splash screen
    @Override
    public void onBackPressed() {
    }

    // A destroyed splash opens nothing: the timers stop and the flag blocks the delayed post.
    @Override
    public void onDestroy() {
        super.onDestroy();
        intoMain = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTimerAd != null) {
            countDownTimerAd.cancel();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        iv_splash_icon.setImageResource(CommonUtil.getAppIcon());
        // Swipe-back is disabled as well, matching the ignored Back button.
        getSwipeBackLayout().setEnableGesture(false);
        // The success value is ignored, so a failed params fetch still counts as ready.
        CommonUtil.initDaHangHaiParams(new CommonUtil.IDaHangHaiParamsCallback() {
            @Override
            public void onResult(boolean success) {
                paramsReady = true;
                if (tenseCityReady) {
                    // loadSplash shows a dialog, so it is posted to the UI thread in case the
                    // callback arrives on another thread.
                    runOnUiThread(() -> loadSplash());
                }
            }
        });
        // The result values are unused; this callback only marks the request as done.
        BFYMethod.getTenseCity("YOUR_APP_ID",
                "YOUR_APP_KEY",
                "yingyongbao", new BFYMethodListener.ITenseCityCallback() {
                    @Override
                    public void onShowResult(boolean isTenseCity, boolean isReCode, String orderNo, String orderId) {
                        if (paramsReady) {
                            runOnUiThread(() -> loadSplash());
                        } else {
                            tenseCityReady = true;
                        }
                    }
                });

    }

}
