/*
 * Holds process-wide state for the app and builds its upgrade popups. On creation it stores itself
 * in a static instance, loads a custom font and initialises BFYConfig, first looking up a device
 * identifier (oaid) that is cached in SPStaticUtils under "oaid_". initAllSdk later reads that
 * cached value to set up the ad library and, in secondary processes, separates WebView data
 * directories. The static getPro and getProShow methods build PopupHelper dialogs; getPro shares
 * the static prePosition and currentTime fields with the listeners it installs.
 */
package com.lb.naming.application;

import android.animation.Animator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.lb.naming.R;
import com.lb.naming.bean.ProBean;
import com.lb.naming.util.CommonUtil;
import com.lb.naming.util.DemoHelper2;
import com.lb.naming.view.ProViewHolder;
import com.lky.toucheffectsmodule.TouchEffectsManager;
import com.lky.toucheffectsmodule.types.TouchEffectsWholeType;
import com.ms.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePalApplication;

import p.a.a.AlignMode;
import p.a.a.AnimUtils;
import p.a.a.Gravity;
import p.a.a.Orientation;
import p.a.a.PopupCallbacks;
import p.a.a.PopupHelper;

public class App extends LitePalApplication {
    /**
     * Assigned in onCreate, so getInstance returns null before the application object has been
     * created.
     */
    public static App instance;
    public boolean isApplyInitPermission = false;//是否申请初始化权限，
    public String oaid = "";
    /**
     * Set to true only once BFYConfig.init has been called with an oaid value, either straight
     * away from the cache or later on the main thread after the identifier lookup finishes.
     */
    public boolean isInit = false;
    /**
     * Stays null if loading the font asset in onCreate throws.
     */
    public static Typeface typeface;

    static {
        // Runs when the class is loaded, before any instance exists and so before onCreate,
        // registering the scale touch effect for ImageView views.
        TouchEffectsManager.build(TouchEffectsWholeType.SCALE).addViewType("ImageView");
    }

    public static synchronized App getInstance() {
        return instance;
    }

    /**
     * Chooses between a cached identifier and a fresh lookup; every path ends with BFYConfig
     * initialised with an oaid argument and isInit set to true.
     */
    private void initOaidAndDaHangHai() {
        // An empty cache means no lookup has finished before. A failed lookup caches "error", so
        // later launches take the else branch and pass "error" on.
        if (SPStaticUtils.getString("oaid_", "").equals("")) {
            // Initialises BFYConfig without an oaid right away, so it is set up before the
            // asynchronous lookup reports back.
            BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), "YOUR_APP_ID", "YOUR_APP_SECRET", AppUtils.getAppVersionName(), String.valueOf(AppUtils.getAppVersionCode()), "yingyongbao", instance);

            DemoHelper2 demoHelper = new DemoHelper2(new DemoHelper2.AppIdsUpdater() {
                @Override
                public void OnFaild(@NonNull String errorMessage) {
                    // Failure is recorded as the literal "error" in both the field and the cache;
                    // initAllSdk checks for that value and skips it.
                    oaid = "error";
                    SPStaticUtils.put("oaid_", oaid);
                    // The callback may arrive off the main thread, so the second BFYConfig.init
                    // call and the isInit flag are posted to the main looper.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), "YOUR_APP_ID", "YOUR_APP_SECRET", AppUtils.getAppVersionName(), String.valueOf(AppUtils.getAppVersionCode()), "yingyongbao", oaid, instance);
                        isInit = true;
                    });
                }

                @Override
                public void OnIdsAvalid(@NonNull String oaid) {
                    // The identifier is cached before re-initialising, so the next launch skips
                    // the lookup entirely.
                    SPStaticUtils.put("oaid_", oaid);
                    App.this.oaid = oaid;
                    new Handler(Looper.getMainLooper()).post(() -> {
                        BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), "YOUR_APP_ID", "YOUR_APP_SECRET", AppUtils.getAppVersionName(), String.valueOf(AppUtils.getAppVersionCode()), "yingyongbao", oaid, instance);
                        isInit = true;
                    });
                }
            });
            // Starts the lookup; one of the two callbacks above then completes initialisation.
            demoHelper.getDeviceIds(this);
        } else {
            // Cached path: a single init call with the stored value, which may be a real
            // identifier or "error".
            BFYConfig.init(AppUtils.getAppName(), AppUtils.getAppPackageName(), "YOUR_APP_ID", "YOUR_APP_SECRET", AppUtils.getAppVersionName(), String.valueOf(AppUtils.getAppVersionCode()), "yingyongbao", SPStaticUtils.getString("oaid_", ""), instance);
            isInit = true;
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public static boolean isOldUpdate = false;
    public boolean updateCollect = false;

    public static final String orderName = "PRO高级版1";

    /**
     * Finds the running process whose pid matches this process and returns its name, or null when
     * the context is null or no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }


    /**
     * Time of the last accepted buy click, kept in a static field so the 500 ms guard covers every
     * popup getPro creates.
     */
    public static long currentTime = 0;
    //构建购买高级版的弹窗
    public static PopupHelper getPro(String money, String moneyOld, int dp, Context context, Activity activity, View.OnClickListener listener) {
        // Resets the shared page index because the dot listener below reads it as the previously
        // selected dot; a stale value from an earlier popup would disable the wrong dot.
        prePosition = 0;
        ArrayList<ProBean> proBeans = new ArrayList<>();
        PopupHelper popupHelper = PopupHelper.create(context);
        popupHelper.setCancelable(true);
        popupHelper.setContentLayout(R.layout.popwindow_getpro);

        popupHelper.setPosition(Orientation.VERTICAL, Gravity.CENTER, AlignMode.ALIGN_BOTTOM, true);
        popupHelper.setDimAlpha(80);
        popupHelper.setBackgroundColor(context.getResources().getColor(R.color.bg_dialog2));

        popupHelper.addClickIds(R.id.iv_pro_close);
        popupHelper.setBinder(new PopupCallbacks.ViewBinder() {
            @Override
            public void bind(PopupHelper popup) {
                Button btn_pro_buy = (Button) popup.findViewById(R.id.btn_pro_buy);
                TextView tv_pro_restore = (TextView) popup.findViewById(R.id.tv_pro_restore);

                // Shrinks the button to 90% on press and restores it on release, with 50 ms
                // animations posted to the activity's UI thread.
                btn_pro_buy.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    btn_pro_buy.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50).start();
                                }
                            });
                        }
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    btn_pro_buy.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                                }
                            });

                        }
                        // Returning false leaves the event unconsumed, so the normal click
                        // handling still runs after the scale effect.
                        return false;
                    }
                });
                tv_pro_restore.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_pro_restore.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50).start();
                                }
                            });
                        }
                        if (event.getAction() == MotionEvent.ACTION_UP) {

                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tv_pro_restore.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                                }
                            });
                        }
                        return false;
                    }
                });
            }
        });

        popupHelper.setOnClick(R.id.btn_pro_buy, new PopupCallbacks.ClickListener() {
            @Override
            public void onClick(PopupHelper popup, View v) {
                // Debounces purchases: with a click accepted at 1000 ms, a click at 1300 ms is
                // dropped (300 < 500) and one at 1600 ms goes through. Dropped clicks do not move
                // currentTime.
                if (System.currentTimeMillis() - currentTime < 500) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                listener.onClick(v);
            }
        });

        // Restore, terms and privacy clicks all go to the same listener without a debounce, so the
        // caller tells them apart by the clicked view.
        popupHelper.setOnClick(R.id.tv_pro_restore, new PopupCallbacks.ClickListener() {
            @Override
            public void onClick(PopupHelper popup, View v) {
                listener.onClick(v);
            }
        });

        popupHelper.setOnClick(R.id.tv_terms_of_use, new PopupCallbacks.ClickListener() {
            @Override
            public void onClick(PopupHelper popup, View v) {
                listener.onClick(v);
            }
        });
        popupHelper.setOnClick(R.id.tv_privacy, new PopupCallbacks.ClickListener() {
            @Override
            public void onClick(PopupHelper popup, View v) {
                listener.onClick(v);
            }
        });

        popupHelper.setAnimListener(new PopupCallbacks.AnimCallback() {
            @Override
            public Animator inAnim(View contentView) {
                return AnimUtils.inAnim(contentView);
            }

            @Override
            public Animator outAnim(View contentView) {
                return AnimUtils.outAnim(contentView);
            }
        });


        popupHelper.setBinder(new PopupCallbacks.ViewBinder() {
            @Override
            public void bind(PopupHelper popup) {
                Banner banner = (Banner) popup.findViewById(R.id.vp_pro);
                LinearLayout ll_point_group = (LinearLayout) popup.findViewById(R.id.ll_point_group);
                TextView priceView = (TextView) popup.findViewById(R.id.tv_pro_price);
                TextView originPriceView = (TextView) popup.findViewById(R.id.tv_origin_price);
                // Shows the original price struck through as the old price next to the current
                // one.
                originPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                priceView.setText("¥" + CommonUtil.getPrice());
                originPriceView.setText("¥" + CommonUtil.getOriginalPrice());
                // When there is no discount the struck-through price is hidden, leaving only the
                // current price.
                if (CommonUtil.getPrice().equals(CommonUtil.getOriginalPrice())) {
                    originPriceView.setVisibility(View.GONE);
                }


                // Builds four banner pages, each using the same mipmap image as both background
                // and source, with empty title and content.
                ProBean proBean = new ProBean();
                proBean.setBackground(R.mipmap.icon_pro_one);
                proBean.setSrc(R.mipmap.icon_pro_one);
                proBean.setTitle("");
                proBean.setContent("");
                proBeans.add(proBean);

                ProBean proBean2 = new ProBean();
                proBean2.setBackground(R.mipmap.icon_pro_two);
                proBean2.setSrc(R.mipmap.icon_pro_two);
                proBean2.setTitle("");
                proBean2.setContent("");
                proBeans.add(proBean2);

                ProBean proBean3 = new ProBean();
                proBean3.setBackground(R.mipmap.icon_pro_three);
                proBean3.setSrc(R.mipmap.icon_pro_three);
                proBean3.setTitle("");
                proBean3.setContent("");
                proBeans.add(proBean3);

                ProBean proBean4 = new ProBean();
                proBean4.setBackground(R.mipmap.icon_pro_four);
                proBean4.setSrc(R.mipmap.icon_pro_four);
                proBean4.setTitle("");
                proBean4.setContent("");
                proBeans.add(proBean4);


                ProViewHolder proViewHolder = new ProViewHolder();
                // An offscreen limit equal to the page count (4) keeps every page alive while
                // swiping.
                banner.setPages(proBeans, proViewHolder)
                        .setOffscreenPageLimit(proBeans.size())
                        .setBannerStyle(0).start();
                //为viewPage创建页面改变监听器
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    // Moves the highlight from the dot at prePosition to the dot at position; this
                    // needs one dot per page, which the loop below creates.
                    @Override
                    public void onPageSelected(int position) {
                        //将原来的页面上的提示点禁用
                        ll_point_group.getChildAt(prePosition).setEnabled(false);
                        //将新的页面上的提示点可用
                        ll_point_group.getChildAt(position).setEnabled(true);
                        //备份新的页面索引
                        prePosition = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                // Adds one indicator dot per page. Only the first starts enabled, to match the
                // first page shown, and every dot after it gets a 30 px left gap.
                for (int i = 0; i < proBeans.size(); i++) {
                    ImageView point = new ImageView(context);
                    point.setBackgroundResource(R.drawable.point_selector);
                    // LinearLayout.LayoutParams sizes are in pixels, so each dot is 15x15 px
                    // whatever the screen density.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
                    if (i == 0) {
                        point.setEnabled(true);
                    } else {
                        point.setEnabled(false);
                        params.leftMargin = 30;
                    }
                    params.bottomMargin = 10;
                    point.setLayoutParams(params);
                    ll_point_group.addView(point);
                }
            }
        });

        return popupHelper;
    }

    /**
     * Index of the currently highlighted dot; static and shared between getPro and the page
     * listener it installs.
     */
    public static int prePosition = 0;

    /**
     * Builds a second upgrade popup from popwindow_topro, shows it at once and returns it so the
     * caller can keep a handle to it.
     */
    public static PopupHelper getProShow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_topro, null);
        PopupHelper pop = PopupHelper.create(context);
        // Not cancelable, so the close button's dismiss handler is the way out that is set up
        // here.
        pop.setCancelable(false);
        pop.setContentView(view);
        pop.setBackgroundColor(ContextCompat.getColor(context, R.color.update_bg));
        pop.setOnClick(R.id.iv_pro_close, new PopupCallbacks.ClickListener() {
            @Override
            public void onClick(PopupHelper popup, View v) {
                popup.dismiss();
            }
        });

        // syt_start gets no handler here, only a registered click id.
        pop.addClickIds(R.id.syt_start);

        pop.show();
        return pop;
    }

    @Override
    public void onCreate() {
        // The static instance must be set before initOaidAndDaHangHai, because every
        // BFYConfig.init call there receives instance.
        super.onCreate();
        instance = this;
        // A missing or unreadable font only prints the stack trace; startup carries on with
        // typeface left null.
        try {
            typeface = Typeface.createFromAsset(getAssets(), "fonts/myname.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initOaidAndDaHangHai();
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        //App内字体不跟随系统字体大小改变
        configuration.fontScale = 1;
        resources.updateConfiguration(null, null);
        return resources;
    }

    /**
     * Reads the oaid cached during startup, so it has a real value only after a lookup has
     * succeeded on this or an earlier launch.
     */
    public void initAllSdk(boolean isMainProcess) {
        String oaid = SPStaticUtils.getString("oaid_", "");
        // Empty (not cached yet) and "error" (lookup failed) are both skipped, so the ad library
        // only ever receives a real identifier.
        if (!TextUtils.isEmpty(oaid) && !oaid.equals("error")) {
            BFYAdMethod.setOAID(oaid);
        }
        // Android ID requests are turned on only when the remote parameter "reportUserData" is
        // exactly the string "true"; a missing key yields "" and turns them off.
        boolean isRequestAndroidId = BFYConfig.getOtherParamsForKey("reportUserData", "").equals("true");
        BFYAdMethod.setIsRequestAndroidId(isRequestAndroidId);
        BFYAdMethod.initAd(this, AppUtils.getAppName() + "_android", true, CommonUtil.getLocalJson(), false);
        // From Android P on, WebView refuses to share one data directory between processes, so
        // each non-default process gets its own directory suffix named after the process.
        if (!isMainProcess && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            if (!getPackageName().equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }
}
