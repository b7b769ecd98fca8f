/*
 * Shows the detailed reading of one name and builds four tabbed sections from Intent extras: the
 * name's characters and tones, a bazi chart with five-element percentages and a radar chart, a
 * zodiac fit check, and the five-grid numbers. initView runs the builders in a fixed order.
 * initZHFX must come first because it sets mz, fns, allName and name, which the later builders and
 * the favorite toggle read. A scroll listener moves the tab group between its inline container and
 * a pinned header. The unlock entry offers a purchase or a reward video, and both open
 * NameList2Activity. Back, the back key and a completed swipe all finish with result 102 after an
 * unlock, else 101 after a favorite toggle.
 */
package com.lb.naming.activity;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.blankj.utilcode.util.ToastUtils;
import com.lb.naming.R;
import com.lb.naming.application.App;
import com.lb.naming.base.BaseActivity;
import com.lb.naming.bean.MingZi;
import com.lb.naming.bean.Zi;
import com.lb.naming.util.AppConstant;
import com.lb.naming.util.CommonUtil;
import com.lb.naming.util.DictionaryUtil;
import com.lb.naming.util.PreferenceUtil;
import com.lb.naming.view.DialogHelper;
import com.lb.naming.view.PWHTextView2;
import com.lb.naming.view.RadarView;
import com.lb.naming.view.WaitDialog;
import com.lky.toucheffectsmodule.factory.TouchEffectsFactory;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

import p.a.a.b;
import p.a.a.c_2;
import p.a.a.d_2;
import p.a.a.f_2;
import p.a.a.g;
import p.a.a.i_2;

public class NameDetailActivity extends BaseActivity {

    @BindView(R.id.csl_detail_dj)
    public ConstraintLayout csl_detail_dj;
    @BindView(R.id.iv_11)
    public ImageView iv_11;
    @BindView(R.id.tv_jixiong)
    public TextView tv_jixiong;
    @BindView(R.id.pwhtv_name)
    public PWHTextView2 pwhtv_name;
    @BindView(R.id.iv_sx)
    public ImageView iv_sx;
    @BindView(R.id.tv_sx_sex)
    public TextView tv_sx_sex;
    @BindView(R.id.tv_sx_sx)
    public TextView tv_sx_sx;
    @BindView(R.id.tv_sxgx)
    public TextView tv_sxgx;
    @BindView(R.id.tv_sxxy)
    public TextView tv_sxxy;
    @BindView(R.id.tv_sxjy)
    public TextView tv_sxjy;
    @BindView(R.id.tv_tu)
    public TextView tv_tu;
    @BindView(R.id.pb_tu)
    public ProgressBar pb_tu;
    @BindView(R.id.tv_mu)
    public TextView tv_mu;
    @BindView(R.id.pb_mu)
    public ProgressBar pb_mu;
    @BindView(R.id.tv_huo)
    public TextView tv_huo;
    @BindView(R.id.pb_huo)
    public ProgressBar pb_huo;
    @BindView(R.id.tv_jin)
    public TextView tv_jin;
    @BindView(R.id.pb_jin)
    public ProgressBar pb_jin;
    @BindView(R.id.tv_water)
    public TextView tv_water;
    @BindView(R.id.pb_water)
    public ProgressBar pb_water;
    @BindView(R.id.iv_detail_love)
    public ImageView iv_detail_love;
    @BindView(R.id.rl_top)
    public RelativeLayout rl_top;
    @BindView(R.id.rl_group_old)
    public RelativeLayout rl_group_old;
    @BindView(R.id.rb_1)
    public TextView rb_1;
    @BindView(R.id.iv_1)
    public ImageView iv_1;
    @BindView(R.id.rb_2)
    public TextView rb_2;
    @BindView(R.id.iv_2)
    public ImageView iv_2;
    @BindView(R.id.rb_3)
    public TextView rb_3;
    @BindView(R.id.iv_3)
    public ImageView iv_3;
    @BindView(R.id.rb_4)
    public TextView rb_4;
    @BindView(R.id.iv_4)
    public ImageView iv_4;
    @BindView(R.id.rg_group)
    public RadioGroup rg_group;
    @BindView(R.id.rl_group)
    public RelativeLayout rl_group;
    @BindView(R.id.rl_head)
    public RelativeLayout rl_head;
    @BindView(R.id.syt_fanhao)
    public TextView syt_fanhao;
    @BindView(R.id.syt_sx_sx)
    public TextView syt_sx_sx;
    @BindView(R.id.rly_detail)
    public RelativeLayout rly_detail;
    @BindView(R.id.tv_item)
    public TextView tv_item;
    @BindView(R.id.ll_bzml)
    public LinearLayout ll_bzml;
    @BindView(R.id.ll_wgsl)
    public LinearLayout ll_wgsl;
    @BindView(R.id.ll_zhfx)
    public LinearLayout ll_zhfx;
    @BindView(R.id.ll_mzjx)
    public LinearLayout ll_mzjx;
    @BindView(R.id.ll_cymj)
    public LinearLayout ll_cymj;
    @BindView(R.id.ll_mzzx)
    public LinearLayout ll_mzzx;
    @BindView(R.id.ll_mzyl)
    public LinearLayout ll_mzyl;
    @BindView(R.id.ll_sxxj)
    public LinearLayout ll_sxxj;
    @BindView(R.id.ll_sxxy)
    public LinearLayout ll_sxxy;
    @BindView(R.id.ll_sxjy)
    public LinearLayout ll_sxjy;
    @BindView(R.id.radarview)
    public RadarView radarview;
    @BindView(R.id.rl_name_detail_bg)
    public RelativeLayout rl_name_detail_bg;
    @BindView(R.id.scroll_main)
    public NestedScrollView scroll_main;
    /**
     * Read from the "title_type" extra, default 0. 0 and 3 give 取名, 1 gives 解名 and hides the
     * unlock entry and the heart, and 2 gives 收藏. Any other value gives 浏览记录. A value of 4 also
     * keeps the favorite toggle from writing or removing the per-name preference entry.
     */
    public int title_type;
    public boolean testClick234 = false;
    /**
     * True while rg_group sits in the pinned header. The scroll listener checks it so the view
     * move happens once per threshold crossing, not on every scroll event.
     */
    public boolean isShow = false;
    /**
     * These three lists get one entry per given-name character, in the order of mz.getZis(), so
     * index i in each list matches character i.
     */
    public List<String> mzjx = new ArrayList<>();
    public List<String> cymj = new ArrayList<>();
    public List<String> mzzx = new ArrayList<>();
    /**
     * mz is the given name from the "mz" extra. fns holds the surname characters from "fns", and
     * the code handles one or two of them.
     */
    public MingZi mz;
    public List<Zi> fns;
    /**
     * Surname characters joined, then "_", then the given name. For example, surname 张 and given
     * name 三 give "张_三". It is the key in the "collect" preference string and the key of the
     * per-name preference entry.
     */
    public String allName = "";
    public String fanhao = "";
    /**
     * The "rq" extra. It is shown in the chart and becomes the first field of the value stored
     * when the name is added to favorites.
     */
    public String rq = "";
    public WaitDialog mWaitDialog;
    /**
     * Read once when the activity object is constructed. Later purchases change it only through
     * showGoPro.
     */
    public boolean isPro = PreferenceUtil.getBoolean("pro", false);
    /**
     * Set once an unlock succeeds. Every exit path checks it before isClickCollect, so 102 wins
     * over 101.
     */
    public boolean isClickPro = false;
    /**
     * price and originalPrice are passed to App.getPro for the purchase layer. payForPro charges
     * CommonUtil.getPrice() instead.
     */
    public String price = "18";
    public String originalPrice = "36.00";
    /**
     * Read by the reward-ad countdown's onFinish. Only the value 1 opens NameList2Activity there,
     * and every branch that reads it resets it to 0.
     */
    public int mAdError = 0;
    /**
     * noChangName is the title restored when the header collapses. name is the full name shown
     * while the tab group is pinned.
     */
    public String noChangName = "";
    public String name = "";
    public boolean isClickCollect = false;
    public String tag = "pro_lock";

    @Override
    public int getLayout() {
        return R.layout.activity_name_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Reset on each open. Every heart tap flips it, so an even number of taps leaves it false
        // again.
        App.getInstance().updateCollect = false;
        // Sizes iv_11 before its background is assigned below.
        setBottomImageView();
        // The worker thread only posts back to the UI thread, so both background assignments run
        // on the UI thread. The isFinishing check skips them if the activity is already closing by
        // the time the post runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) return;
                        iv_11.setBackgroundResource(R.mipmap.bg_app);
                        rl_name_detail_bg.setBackgroundResource(R.mipmap.bg_normal_white_long);
                    }
                });
            }
        }).start();
        // Toggles the pinned header at a scroll offset of 105 dp, converted to pixels for the
        // current density.
        scroll_main.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Above the threshold, rg_group moves into the pinned header, and the full name
                // replaces the title when name is non-empty.
                if (scrollY > CommonUtil.dpToPx(getResources(), 105)) {

                    if (isShow) return;

                    // A View can have only one parent, and addView on a view that still has a
                    // parent throws IllegalStateException. So removal must come first. The same
                    // order holds in the collapse branch.
                    rl_group_old.removeView(rg_group);
                    rl_group.addView(rg_group);

                    rl_group_old.setVisibility(View.INVISIBLE);
                    rl_head.setVisibility(View.VISIBLE);
                    rl_top.setVisibility(View.INVISIBLE);
                    isShow = true;

                    //设置标题
                    if (name.equals(""))
                        return;
                    // Reached only when name is non-empty; an empty name leaves the current title
                    // in place.
                    syt_fanhao.setText(name);
                } else {
                    // Below the threshold, the pinned state is undone with the same
                    // remove-then-add order, and noChangName is restored as the title.
                    if (!isShow) return;
                    rl_group.removeView(rg_group);
                    rl_group_old.addView(rg_group);

                    rl_group_old.setVisibility(View.VISIBLE);
                    rl_head.setVisibility(View.INVISIBLE);
                    rl_top.setVisibility(View.VISIBLE);
                    isShow = false;

                    //设置标题
                    if (noChangName.equals(""))
                        return;
                    syt_fanhao.setText(noChangName);
                }
            }
        });
        title_type = getIntent().getIntExtra("title_type", 0);
        // The unlock entry csl_detail_dj is hidden for real VIPs. The title_type branches below
        // may hide it again regardless.
        if (CommonUtil.isRealVip()) {
            csl_detail_dj.setVisibility(View.GONE);
        } else {
            csl_detail_dj.setVisibility(View.VISIBLE);
        }
        iv_detail_love.setVisibility(View.VISIBLE);
        // This title is immediately overwritten below, but the branches still decide the
        // visibility of the unlock entry and the heart.
        if (title_type == 0) {
            syt_fanhao.setText("取名");
        } else if (title_type == 1) {
            syt_fanhao.setText("解名");
            csl_detail_dj.setVisibility(View.GONE);
            iv_detail_love.setVisibility(View.GONE);
        } else if (title_type == 3) {
            syt_fanhao.setText("取名");
            csl_detail_dj.setVisibility(View.GONE);
        } else {
            if (title_type == 2) {
                syt_fanhao.setText("收藏");
            } else {
                syt_fanhao.setText("浏览记录");
            }
        }
        // The first capture is replaced at once. noChangName ends up holding 姓名详情, which the
        // collapse branch restores and the radio handlers compare against.
        noChangName = syt_fanhao.getText().toString();
        syt_fanhao.setText("姓名详情");
        noChangName = syt_fanhao.getText().toString();
        // Shown and hidden by showDialog and hideDialog during the reward-ad wait.
        mWaitDialog = DialogHelper.getWaitDialog(this, "loading...");
        Log.e("asda", "22");
        // The order matters. initZHFX fills mz, fns, allName and name. initBaZi then calls initSX,
        // which reads mz. initWuGe reads fns and mz, and initCollect reads allName.
        initZHFX();
        initBaZi();
        initWuGe();
        setLayout();
        initCollect();
        Log.e("asda", "33");
        // When the swipe reports state 2, the same result code rule as the back button applies
        // before finish.
        getSwipeBackLayout().a(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollStateChange(int state, float scrollPercent) {
                if (2 == state) {
                    if (isClickPro)
                        setResult(102);
                    else if (isClickCollect) {
                        setResult(101);
                    }
                    finish();
                }
            }

            @Override
            public void onEdgeTouch(int edgeFlag) {
            }

            @Override
            public void onScrollOverThreshold() {
            }
        });
    }

    /**
     * Routes radio check changes to setLayoutShow. A tap on a radio button also reaches onClick.
     * CompoundButton fires the check change inside toggle before the click listener, so onClick's
     * colors are the ones left showing.
     */
    private void setLayout() {
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setLayoutShow(checkedId);
            }
        });
    }

    /**
     * Exactly one of the four sections is visible after each known id. The chosen tab's label gets
     * main_text and its marker is visible, while the other three get main_text80 and hidden
     * markers. An unknown id changes nothing.
     */
    private void setLayoutShow(int checkedId) {
        switch (checkedId) {
            // radio1 shows ll_zhfx, radio2 ll_bzml, radio3 ll_sxxj and radio4 ll_wgsl, and each
            // case hides the other three.
            case R.id.radio1:
                rb_1.setTextColor(getResources().getColor(R.color.main_text));
                iv_1.setVisibility(View.VISIBLE);
                rb_2.setTextColor(getResources().getColor(R.color.main_text80));
                iv_2.setVisibility(View.INVISIBLE);
                rb_3.setTextColor(getResources().getColor(R.color.main_text80));
                iv_3.setVisibility(View.INVISIBLE);
                rb_4.setTextColor(getResources().getColor(R.color.main_text80));
                iv_4.setVisibility(View.INVISIBLE);
                ll_zhfx.setVisibility(View.VISIBLE);
                ll_bzml.setVisibility(View.GONE);
                ll_sxxj.setVisibility(View.GONE);
                ll_wgsl.setVisibility(View.GONE);
                break;
            case R.id.radio2:
                rb_1.setTextColor(getResources().getColor(R.color.main_text80));
                iv_1.setVisibility(View.INVISIBLE);
                rb_2.setTextColor(getResources().getColor(R.color.main_text));
                iv_2.setVisibility(View.VISIBLE);
                rb_3.setTextColor(getResources().getColor(R.color.main_text80));
                iv_3.setVisibility(View.INVISIBLE);
                rb_4.setTextColor(getResources().getColor(R.color.main_text80));
                iv_4.setVisibility(View.INVISIBLE);
                ll_zhfx.setVisibility(View.GONE);
                ll_bzml.setVisibility(View.VISIBLE);
                ll_sxxj.setVisibility(View.GONE);
                ll_wgsl.setVisibility(View.GONE);
                break;
            case R.id.radio3:
                rb_1.setTextColor(getResources().getColor(R.color.main_text80));
                iv_1.setVisibility(View.INVISIBLE);
                rb_2.setTextColor(getResources().getColor(R.color.main_text80));
                iv_2.setVisibility(View.INVISIBLE);
                rb_3.setTextColor(getResources().getColor(R.color.main_text));
                iv_3.setVisibility(View.VISIBLE);
                rb_4.setTextColor(getResources().getColor(R.color.main_text80));
                iv_4.setVisibility(View.INVISIBLE);
                ll_zhfx.setVisibility(View.GONE);
                ll_bzml.setVisibility(View.GONE);
                ll_sxxj.setVisibility(View.VISIBLE);
                ll_wgsl.setVisibility(View.GONE);
                break;
            case R.id.radio4:
                rb_1.setTextColor(getResources().getColor(R.color.main_text80));
                iv_1.setVisibility(View.INVISIBLE);
                rb_2.setTextColor(getResources().getColor(R.color.main_text80));
                iv_2.setVisibility(View.INVISIBLE);
                rb_3.setTextColor(getResources().getColor(R.color.main_text80));
                iv_3.setVisibility(View.INVISIBLE);
                rb_4.setTextColor(getResources().getColor(R.color.main_text));
                iv_4.setVisibility(View.VISIBLE);
                ll_zhfx.setVisibility(View.GONE);
                ll_bzml.setVisibility(View.GONE);
                ll_sxxj.setVisibility(View.GONE);
                ll_wgsl.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Fills the bazi chart straight from extras. Each string array must hold at least four
     * entries, indexes 0 to 3, and "wuxingC" at least five counts.
     */
    private void initBaZi() {
        Intent intent = getIntent();
        rq = intent.getStringExtra("rq");
        fanhao = intent.getStringExtra("fanhao");
        String lrq = intent.getStringExtra("lrq");
        String sx = intent.getStringExtra("sx");
        String[] bazi = intent.getStringArrayExtra("bazi");
        String[] shiShen = intent.getStringArrayExtra("shishen");
        String[] nayin = intent.getStringArrayExtra("nayin");
        String[] zgList = intent.getStringArrayExtra("canggan");
        int[] wuXingC = intent.getIntArrayExtra("wuxingC");
        String[] shuaiWang = intent.getStringArrayExtra("shuaiWang");
        String taiYuan = intent.getStringExtra("taiYuan");
        String mingGong = intent.getStringExtra("mingGong");
        String taiSui = intent.getStringExtra("taiSui");
        String wenChang = intent.getStringExtra("wenChang");
        // A stored "sex" of 1 gives the female labels. Any other value, including a missing one,
        // gives the male labels.
        if (PreferenceUtil.getInt("sex", 0) == 1) {
            ((TextView) findViewById(R.id.syt_2_0)).setText("坤造");
            ((TextView) findViewById(R.id.syt_sex)).setText("女");
        } else {
            ((TextView) findViewById(R.id.syt_2_0)).setText("乾造");
            ((TextView) findViewById(R.id.syt_sex)).setText("男");
        }
        ((TextView) findViewById(R.id.syt_sx)).setText(sx);

        ((TextView) findViewById(R.id.syt_rq)).setText(rq);
        ((TextView) findViewById(R.id.syt_lrq)).setText(lrq);


        ((TextView) findViewById(R.id.syt_1_1)).setText(shiShen[0]);
        ((TextView) findViewById(R.id.syt_1_2)).setText(shiShen[1]);
        ((TextView) findViewById(R.id.syt_1_3)).setText(shiShen[2]);
        ((TextView) findViewById(R.id.syt_1_4)).setText(shiShen[3]);

        ((TextView) findViewById(R.id.syt_2_1)).setText(bazi[0]);
        ((TextView) findViewById(R.id.syt_2_2)).setText(bazi[1]);
        ((TextView) findViewById(R.id.syt_2_3)).setText(bazi[2]);
        ((TextView) findViewById(R.id.syt_2_4)).setText(bazi[3]);
        ((TextView) findViewById(R.id.syt_3_1)).setText(zgList[0]);
        ((TextView) findViewById(R.id.syt_3_2)).setText(zgList[1]);
        ((TextView) findViewById(R.id.syt_3_3)).setText(zgList[2]);
        ((TextView) findViewById(R.id.syt_3_4)).setText(zgList[3]);
        ((TextView) findViewById(R.id.syt_4_1)).setText(nayin[0]);
        ((TextView) findViewById(R.id.syt_4_2)).setText(nayin[1]);
        ((TextView) findViewById(R.id.syt_4_3)).setText(nayin[2]);
        ((TextView) findViewById(R.id.syt_4_4)).setText(nayin[3]);
        ((TextView) findViewById(R.id.syt_5_1)).setText(shuaiWang[0]);
        ((TextView) findViewById(R.id.syt_5_2)).setText(shuaiWang[1]);
        ((TextView) findViewById(R.id.syt_5_3)).setText(shuaiWang[2]);
        ((TextView) findViewById(R.id.syt_5_4)).setText(shuaiWang[3]);
        ((TextView) findViewById(R.id.syt_6_1)).setText(taiYuan);
        ((TextView) findViewById(R.id.syt_7_1)).setText(mingGong);
        ((TextView) findViewById(R.id.syt_8_1)).setText(taiSui);
        ((TextView) findViewById(R.id.syt_9_1)).setText(wenChang);
        // Turns raw counts into integer percentages. This requires a non-zero sum, since integer
        // division by 0 throws ArithmeticException. Truncation can lose points: counts {3,2,1,1,1}
        // sum to 8 and give 37,25,12,12,12, which total 98.
        int sum = wuXingC[0] + wuXingC[1] + wuXingC[2] + wuXingC[3] + wuXingC[4];
        for (int i = 0; i < wuXingC.length; i++) {
            wuXingC[i] = wuXingC[i] * 100 / sum;
        }
        // The points lost to truncation go to index 0. In the example above, 100 - 98 = 2 raises
        // index 0 from 37 to 39, so the five values total 100.
        int wuxingSum = wuXingC[0] + wuXingC[1] + wuXingC[2] + wuXingC[3] + wuXingC[4];
        if (wuxingSum != 100) {
            wuXingC[0] = wuXingC[0] + (100 - wuxingSum);
        }

        // The radar takes indexes 4,0,2,1,3. Going by the progress bars below, that is water, 木,
        // 土, 火, 金. titles uses the same order so each label sits on its own value.
        List<Double> ve = new ArrayList<>();
        ve.add(0D + wuXingC[4]);
        ve.add(0D + wuXingC[0]);
        ve.add(0D + wuXingC[2]);
        ve.add(0D + wuXingC[1]);
        ve.add(0D + wuXingC[3]);
        List<String> titles = new ArrayList<>();
        titles.add(wuXingC[4] + "%");
        titles.add(wuXingC[0] + "%");
        titles.add(wuXingC[2] + "%");
        titles.add(wuXingC[1] + "%");
        titles.add(wuXingC[3] + "%");
        // Index mapping: 0 is 木, 1 is 火, 2 is 土, 3 is 金 and 4 is water. The progress values are
        // the normalized percentages.
        pb_water.setProgress(wuXingC[4]);
        tv_water.setText(wuXingC[4] + "%");
        pb_jin.setProgress(wuXingC[3]);
        tv_jin.setText(wuXingC[3] + "%");
        pb_mu.setProgress(wuXingC[0]);
        tv_mu.setText(wuXingC[0] + "%");
        pb_huo.setProgress(wuXingC[1]);
        tv_huo.setText(wuXingC[1] + "%");
        pb_tu.setProgress(wuXingC[2]);
        tv_tu.setText(wuXingC[2] + "%");
        radarview.setData(ve);
        radarview.setTitles(titles);
        radarview.initPaints(this, null);
        // Finds the largest percentage to scale the radar.
        float max = 0;
        for (int i = 0; i < wuXingC.length; i++) {
            if (wuXingC[i] > max) {
                max = wuXingC[i];
            }
        }
        // Rounds up to the next multiple of 10 strictly above max, with a floor of 30. For
        // example, 39 becomes 40, 40 becomes 50, and 18 becomes 20, then 30.
        max = ((int) (max / 10) + 1) * 10;
        if (max <= 30) {
            max = 30;
        }
        radarview.setMaxValue(max);

        // sx must be one of the twelve animal characters for initSX's lookups to work.
        initSX(sx);
    }

    /**
     * 名字详情初始化
     */
    private void initZHFX() {
        // Reads the name objects and builds the text rows of the name-analysis section. It also
        // sets allName and name, which the rest of initView depends on.
        Intent intent = getIntent();
        mz = (MingZi) intent.getSerializableExtra("mz");
        fns = (List<Zi>) intent.getSerializableExtra("fns");
        String sds = "";
        // Each surname character adds its name to allName and its tone text to sds. The tone text
        // comes from DictionaryUtil.sds at getShengDiao() and is followed by 、.
        for (Zi zi : fns) {
            allName += zi.getName();
            sds += DictionaryUtil.sds[zi.getShengDiao()] + "、";
        }
        // Completes the key as surname + "_" + given name.
        allName += "_" + mz.getName();
        Log.e("1911", "allName: " + allName);
        // When the given name has no character list, the rest of the section is skipped, and name
        // stays empty.
        if (mz == null || fns == null || mz.getZis() == null) return;
        setName(fns, mz);
        // A two-character surname puts both characters in front of the given name; otherwise only
        // the first one is used.
        if (fns.size() == 2) {
            name = fns.get(0).getName() + fns.get(1).getName() + mz.getName();
        } else {
            name = fns.get(0).getName() + mz.getName();
        }

        // Starts the tone sentence with the name without "_", then "声调为", then the surname tones.
        // The loop appends one tone plus 、 per given-name character.
        String mzyl = allName.replace("_", "") + "声调为" + sds;
        // Every TextView created below copies tv_item's layout params, text colors and typeface,
        // and uses 16 sp text. The params object is the same instance for all of them.
        LinearLayout.LayoutParams tvParams = (LinearLayout.LayoutParams) tv_item.getLayoutParams();

        for (int i = 0; i < mz.getZis().size(); i++) {
            Zi zi = mz.getZis().get(i);
            // Each row starts with the character in 【】. The description, the idiom text and the
            // structure line go into the three lists at the same index.
            mzjx.add("【" + zi.getName() + "】 " + zi.getDescription());
            cymj.add("【" + zi.getName() + "】 " + zi.getChengYuArr());
            // If the structure text already starts with 笔画, the radical goes first and the
            // structure follows. Otherwise the structure comes first, then the radical, then
            // "笔画N画" built from getBiHua().
            mzzx.add("【" + zi.getName() + "】 " + (zi.getJieGou().startsWith("笔画") ? ("部首“" + zi.getBuShou()) + "”," + zi.getJieGou() : (zi.getJieGou() + ",部首“" + zi.getBuShou() + "”,笔画" + zi.getBiHua() + "画")));
            mzyl += DictionaryUtil.sds[zi.getShengDiao()] + "、";
            TextView item_mzjx = new TextView(this);
            TextView item_cymj = new TextView(this);
            TextView item_mzzx = new TextView(this);

            item_mzjx.setLayoutParams(tvParams);
            item_mzjx.setTextSize(16);
            item_mzjx.setTextColor(tv_item.getTextColors());
            item_cymj.setLayoutParams(tvParams);
            item_cymj.setTextSize(16);
            item_cymj.setTextColor(tv_item.getTextColors());
            item_mzzx.setLayoutParams(tvParams);
            item_mzzx.setTextSize(16);
            item_mzzx.setTextColor(tv_item.getTextColors());

            // Only the description row replaces "None" with 无. Html.fromHtml then renders any
            // markup in the dictionary text.
            String mz_str = mzjx.get(i).replace("None", "无");
            item_mzjx.setText(Html.fromHtml(mz_str));
            item_mzjx.setTypeface(tv_item.getTypeface());
            item_cymj.setTypeface(tv_item.getTypeface());
            item_mzzx.setTypeface(tv_item.getTypeface());

            ll_mzjx.addView(item_mzjx);
            item_cymj.setText(Html.fromHtml(cymj.get(i)));
            ll_cymj.addView(item_cymj);
            item_mzzx.setText(Html.fromHtml(mzzx.get(i)));
            ll_mzzx.addView(item_mzzx);
        }
        // Drops the trailing 、 before the closing phrase. For a name 张三 with tones A and B:
        // "张三声调为A、B、" becomes "张三声调为A、B，声律优美，朗朗上口。".
        mzyl = mzyl.substring(0, mzyl.length() - 1);
        mzyl += "，声律优美，朗朗上口。";
        TextView item_mzyl = new TextView(this);
        item_mzyl.setLayoutParams(tvParams);
        item_mzyl.setTextSize(16);
        item_mzyl.setTextColor(tv_item.getTextColors());
        item_mzyl.setText(mzyl);
        item_mzyl.setTypeface(tv_item.getTypeface());
        ll_mzyl.addView(item_mzyl);
    }

    /**
     * Sets the name view and the rating label. A score above 80 gives 大吉 and above 75 gives 中吉;
     * anything else gives 小吉. For example, 78 shows "中吉·78分".
     */
    private void setName(List<Zi> fns, MingZi mz) {
        pwhtv_name.setName(fns, mz);
        int score = mz.getScore();
        String jixiong = "";
        if (score > 80) {
            jixiong += "大吉·";
        } else if (score > 75) {
            jixiong += "中吉·";
        } else if (score > 70) {
            jixiong += "小吉·";
        } else if (score >= 65) {
            jixiong += "小吉·";
        } else {
            jixiong += "小吉·";
        }
        jixiong += score + "分";
        tv_jixiong.setText(jixiong);
    }

    /**
     * 五格初始化
     */
    private void initWuGe() {
        // The four stroke slots hold surname then given-name characters. A one-character surname
        // puts "1" in slot 0 and the character in slot 1. A one-character given name puts the
        // character in slot 2 and "1" in slot 3.
        if (fns.size() == 2) {
            ((TextView) findViewById(R.id.syt_wg_0)).setText(fns.get(0).getName() + "       " + fns.get(0).getBiHua());
            ((TextView) findViewById(R.id.syt_wg_1)).setText(fns.get(1).getName() + "       " + fns.get(1).getBiHua());
        } else {
            ((TextView) findViewById(R.id.syt_wg_0)).setText("1");
            ((TextView) findViewById(R.id.syt_wg_1)).setText(fns.get(0).getName() + "       " + fns.get(0).getBiHua());
        }
        if (mz.getZis().size() == 2) {
            ((TextView) findViewById(R.id.syt_wg_2)).setText(mz.getZis().get(0).getName() + "       " + mz.getZis().get(0).getBiHua());
            ((TextView) findViewById(R.id.syt_wg_3)).setText(mz.getZis().get(1).getName() + "       " + mz.getZis().get(1).getBiHua());
        } else {
            ((TextView) findViewById(R.id.syt_wg_3)).setText("1");
            ((TextView) findViewById(R.id.syt_wg_2)).setText(mz.getZis().get(0).getName() + "       " + mz.getZis().get(0).getBiHua());
        }
        ((TextView) findViewById(R.id.syt_tg)).setText("天格 " + mz.getWg()[0]);
        ((TextView) findViewById(R.id.syt_rg)).setText("人格 " + mz.getWg()[1]);
        ((TextView) findViewById(R.id.syt_dg)).setText("地格 " + mz.getWg()[2]);
        ((TextView) findViewById(R.id.syt_zg)).setText("总格 " + mz.getWg()[3]);
        ((TextView) findViewById(R.id.syt_wg)).setText("外格 " + mz.getWg()[4]);
        // setCompoundDrawables draws with each drawable's own bounds, so the three 24 dp icons
        // need explicit setBounds. Without bounds they would not be drawn.
        Drawable jiDrawable = getResources().getDrawable(R.mipmap.wg_ji);
        jiDrawable.setBounds(0, 0, CommonUtil.dpToPx(getResources(), 24), CommonUtil.dpToPx(getResources(), 24));
        Drawable banDrawable = getResources().getDrawable(R.mipmap.wg_ping);
        banDrawable.setBounds(0, 0, CommonUtil.dpToPx(getResources(), 24), CommonUtil.dpToPx(getResources(), 24));
        Drawable xiongDrawable = getResources().getDrawable(R.mipmap.wg_xiong);
        xiongDrawable.setBounds(0, 0, CommonUtil.dpToPx(getResources(), 24), CommonUtil.dpToPx(getResources(), 24));
        TextView t_tg = findViewById(R.id.syt_t_tg);
        TextView t_rg = findViewById(R.id.syt_t_rg);
        TextView t_dg = findViewById(R.id.syt_t_dg);
        TextView t_zg = findViewById(R.id.syt_t_zg);
        TextView t_wg = findViewById(R.id.syt_t_wg);
        // Each grid value n selects row (n - 1) % 80 of DictionaryUtil.wuge, so 5 uses row 4 and
        // 81 wraps to row 0. n must be at least 1, because 0 gives index -1. Column 0 is the short
        // label shown after the number.
        t_tg.setText("天格：" + mz.getWg()[0] + " " + DictionaryUtil.wuge[((mz.getWg()[0] - 1) % 80)][0]);
        // Column 2 decides the icon. Text containing 半 gets the half icon first, even if it also
        // contains 吉. Otherwise 吉 gets the good icon, and anything else gets the bad one.
        if (DictionaryUtil.wuge[((mz.getWg()[0] - 1) % 80)][2].indexOf("半") != -1) {
            t_tg.setCompoundDrawables(banDrawable, null, null, null);
        } else {
            if (DictionaryUtil.wuge[((mz.getWg()[0] - 1) % 80)][2].indexOf("吉") != -1) {
                t_tg.setCompoundDrawables(jiDrawable, null, null, null);
            } else {
                t_tg.setCompoundDrawables(xiongDrawable, null, null, null);
            }
        }
        // Same lookup and icon rule for the second grid value.
        t_rg.setText("人格：" + mz.getWg()[1] + " " + DictionaryUtil.wuge[((mz.getWg()[1] - 1) % 80)][0]);
        if (DictionaryUtil.wuge[((mz.getWg()[1] - 1) % 80)][2].indexOf("半") != -1) {
            t_rg.setCompoundDrawables(banDrawable, null, null, null);
        } else {
            if (DictionaryUtil.wuge[((mz.getWg()[1] - 1) % 80)][2].indexOf("吉") != -1) {
                t_rg.setCompoundDrawables(jiDrawable, null, null, null);
            } else {
                t_rg.setCompoundDrawables(xiongDrawable, null, null, null);
            }
        }
        // Same lookup and icon rule for the third grid value.
        t_dg.setText("地格：" + mz.getWg()[2] + " " + DictionaryUtil.wuge[((mz.getWg()[2] - 1) % 80)][0]);
        if (DictionaryUtil.wuge[((mz.getWg()[2] - 1) % 80)][2].indexOf("半") != -1) {
            t_dg.setCompoundDrawables(banDrawable, null, null, null);
        } else {
            if (DictionaryUtil.wuge[((mz.getWg()[2] - 1) % 80)][2].indexOf("吉") != -1) {
                t_dg.setCompoundDrawables(jiDrawable, null, null, null);
            } else {
                t_dg.setCompoundDrawables(xiongDrawable, null, null, null);
            }
        }
        // Same lookup and icon rule for the fourth grid value.
        t_zg.setText("总格：" + mz.getWg()[3] + " " + DictionaryUtil.wuge[((mz.getWg()[3] - 1) % 80)][0]);
        if (DictionaryUtil.wuge[((mz.getWg()[3] - 1) % 80)][2].indexOf("半") != -1) {
            t_zg.setCompoundDrawables(banDrawable, null, null, null);
        } else {
            if (DictionaryUtil.wuge[((mz.getWg()[3] - 1) % 80)][2].indexOf("吉") != -1) {
                t_zg.setCompoundDrawables(jiDrawable, null, null, null);
            } else {
                t_zg.setCompoundDrawables(xiongDrawable, null, null, null);
            }
        }
        // Same lookup and icon rule for the fifth grid value. Below, column 1 fills each 【含义】 row,
        // and columns 3 to 6 are joined with 。 for each 【解释】 row.
        t_wg.setText("外格：" + mz.getWg()[4] + " " + DictionaryUtil.wuge[((mz.getWg()[4] - 1) % 80)][0]);
        if (DictionaryUtil.wuge[((mz.getWg()[4] - 1) % 80)][2].indexOf("半") != -1) {
            t_wg.setCompoundDrawables(banDrawable, null, null, null);
        } else {
            if (DictionaryUtil.wuge[((mz.getWg()[4] - 1) % 80)][2].indexOf("吉") != -1) {
                t_wg.setCompoundDrawables(jiDrawable, null, null, null);
            } else {
                t_wg.setCompoundDrawables(xiongDrawable, null, null, null);
            }
        }
        ((TextView) findViewById(R.id.tv_h_tg)).setText(Html.fromHtml("【含义】 " + DictionaryUtil.wuge[((mz.getWg()[0] - 1) % 80)][1]));
        ((TextView) findViewById(R.id.tv_h_rg)).setText(Html.fromHtml("【含义】 " + DictionaryUtil.wuge[((mz.getWg()[1] - 1) % 80)][1]));
        ((TextView) findViewById(R.id.tv_h_dg)).setText(Html.fromHtml("【含义】 " + DictionaryUtil.wuge[((mz.getWg()[2] - 1) % 80)][1]));
        ((TextView) findViewById(R.id.tv_h_zg)).setText(Html.fromHtml("【含义】 " + DictionaryUtil.wuge[((mz.getWg()[3] - 1) % 80)][1]));
        ((TextView) findViewById(R.id.tv_h_wg)).setText(Html.fromHtml("【含义】 " + DictionaryUtil.wuge[((mz.getWg()[4] - 1) % 80)][1]));
        ((TextView) findViewById(R.id.tv_s_tg)).setText(Html.fromHtml("【解释】 " + DictionaryUtil.wuge[((mz.getWg()[0] - 1) % 80)][3] + "。" + DictionaryUtil.wuge[((mz.getWg()[0] - 1) % 80)][4] + "。" + DictionaryUtil.wuge[((mz.getWg()[0] - 1) % 80)][5] + "。" + DictionaryUtil.wuge[((mz.getWg()[0] - 1) % 80)][6]));
        ((TextView) findViewById(R.id.tv_s_rg)).setText(Html.fromHtml("【解释】 " + DictionaryUtil.wuge[((mz.getWg()[1] - 1) % 80)][3] + "。" + DictionaryUtil.wuge[((mz.getWg()[1] - 1) % 80)][4] + "。" + DictionaryUtil.wuge[((mz.getWg()[1] - 1) % 80)][5] + "。" + DictionaryUtil.wuge[((mz.getWg()[1] - 1) % 80)][6]));
        ((TextView) findViewById(R.id.tv_s_dg)).setText(Html.fromHtml("【解释】 " + DictionaryUtil.wuge[((mz.getWg()[2] - 1) % 80)][3] + "。" + DictionaryUtil.wuge[((mz.getWg()[2] - 1) % 80)][4] + "。" + DictionaryUtil.wuge[((mz.getWg()[2] - 1) % 80)][5] + "。" + DictionaryUtil.wuge[((mz.getWg()[2] - 1) % 80)][6]));
        ((TextView) findViewById(R.id.tv_s_zg)).setText(Html.fromHtml("【解释】 " + DictionaryUtil.wuge[((mz.getWg()[3] - 1) % 80)][3] + "。" + DictionaryUtil.wuge[((mz.getWg()[3] - 1) % 80)][4] + "。" + DictionaryUtil.wuge[((mz.getWg()[3] - 1) % 80)][5] + "。" + DictionaryUtil.wuge[((mz.getWg()[3] - 1) % 80)][6]));
        ((TextView) findViewById(R.id.tv_s_wg)).setText(Html.fromHtml("【解释】 " + DictionaryUtil.wuge[((mz.getWg()[4] - 1) % 80)][3] + "。" + DictionaryUtil.wuge[((mz.getWg()[4] - 1) % 80)][4] + "。" + DictionaryUtil.wuge[((mz.getWg()[4] - 1) % 80)][5] + "。" + DictionaryUtil.wuge[((mz.getWg()[4] - 1) % 80)][6]));
    }

    /**
     * 生肖初始化
     */
    private void initSX(String sx) {

        // animalIndex is the position of sx in the twelve-animal string, 0 to 11. An sx not in it
        // gives -1, and the array access below throws.
        int animalIndex = "鼠牛虎兔龙蛇马羊猴鸡狗猪".indexOf(sx);
        tv_sxgx.setText(AppConstant.sxgx[animalIndex]);

        // Shows the single animal character at animalIndex, which is sx itself.
        tv_sx_sx.setText("生肖：" + "鼠牛虎兔龙蛇马羊猴鸡狗猪".substring(animalIndex, animalIndex + 1));
        if (PreferenceUtil.getInt("sex", 0) == 1) {
            tv_sx_sex.setText("性别：女");
        } else {
            tv_sx_sex.setText("性别：男");
        }
        // The DictionaryUtil.shengxiao row gives column 1 for tv_sxjy, column 2 as branch
        // characters to avoid, and column 3 as favored text.
        tv_sxjy.setText(DictionaryUtil.shengxiao[animalIndex][1]);
        String xiyong = DictionaryUtil.shengxiao[animalIndex][3];
        String clashBranches = DictionaryUtil.shengxiao[animalIndex][2];
        String clashAnimals = "";
        for (int i = 0; i < clashBranches.length(); i++) {
            String branch = clashBranches.substring(i, i + 1);
            // Each character of column 2 must be one of the twelve branches in 子丑寅卯辰巳午未申酉戌亥, or
            // substring(-1) throws. The search for branch + "1" never matches in that
            // twelve-character string, so it returns -1, which indexOf treats as a start of 0. The
            // branch's position picks the one animal at the same position. For example, 午 at
            // index 6 appends 马.
            int branchIndex = "子丑寅卯辰巳午未申酉戌亥".indexOf(branch, "子丑寅卯辰巳午未申酉戌亥".indexOf(branch + "1"));
            clashAnimals += "鼠牛虎兔龙蛇马羊猴鸡狗猪".substring(branchIndex, branchIndex + 1);
        }
        // For each given-name character, one avoid row and one favor row are added.
        if (mz != null) {
            for (int i = 0; i < mz.getZis().size(); i++) {
                TextView item_sxjy = new TextView(this);
                LinearLayout.LayoutParams tvParams = (LinearLayout.LayoutParams) tv_item.getLayoutParams();
                item_sxjy.setLayoutParams(tvParams);
                item_sxjy.setTextSize(16);
                item_sxjy.setTypeface(tv_item.getTypeface());
                item_sxjy.setTextColor(tv_item.getTextColors());
                // The character counts as avoided if its name or its radical appears in either the
                // clash branches or the clash animals. Only when all four lookups return -1 is it
                // reported as safe to use.
                String text = clashBranches.indexOf(mz.getZis().get(i).getName()) == -1 && clashBranches.indexOf(mz.getZis().get(i).getBuShou()) == -1 && clashAnimals.indexOf(mz.getZis().get(i).getName()) == -1 && clashAnimals.indexOf(mz.getZis().get(i).getBuShou()) == -1 ? "【" + mz.getZis().get(i).getName() + "】不是生肖忌用字，可放心使用" : "【" + mz.getZis().get(i).getName() + "】是生肖忌用字，建议更换";
                item_sxjy.setText(Html.fromHtml(text));
                ll_sxjy.addView(item_sxjy);

                TextView item_sxjy_jx = new TextView(this);
                LinearLayout.LayoutParams tvParams_jx = (LinearLayout.LayoutParams) tv_item.getLayoutParams();
                item_sxjy_jx.setTextSize(16);
                item_sxjy_jx.setTypeface(tv_item.getTypeface());
                item_sxjy_jx.setTextColor(tv_item.getTextColors());
                item_sxjy_jx.setLayoutParams(tvParams_jx);
                // The favor check tries the character itself, then its radical, against the
                // favored text. If both miss, the row suggests changing the character.
                String text_jx = xiyong.indexOf(mz.getZis().get(i).getName()) != -1 ? "【" + mz.getZis().get(i).getName() + "】 是生肖喜用字，可放心使用" : xiyong.indexOf(mz.getZis().get(i).getBuShou()) != -1 ? "【" + mz.getZis().get(i).getName() + "】 部首“" + mz.getZis().get(i).getBuShou() + "”是生肖喜用部首，可放心使用" : "【" + mz.getZis().get(i).getName() + "】 部首“" + mz.getZis().get(i).getBuShou() + "”不是生肖喜用部首，建议更换";
                item_sxjy_jx.setText(Html.fromHtml(text_jx));
                ll_sxxy.addView(item_sxjy_jx);
            }

        }
        // The full favored text is shown as-is, below the per-character rows.
        tv_sxxy.setText(xiyong);


        // animalIndex 0 to 11 picks images sx_1 to sx_12 in the same order.
        switch (animalIndex) {
            case 0:
                iv_sx.setImageDrawable(getResources().getDrawable(R.mipmap.sx_1));
                break;
            case 1:
                iv_sx.setImageDrawable(getResources().getDrawable(R.mipmap.sx_2));
                break;
            case 2:
                iv_sx.setImageDrawable(getResources().getDrawable(R.mipmap.sx_3));
                break;
            case 3:
                iv_sx.setImageDrawable(getResources().getDrawable(R.mipmap.sx_4));
                break;
            case 4:
                iv_sx.setImageDrawable(getResources().getDrawable(R.mipmap.sx_5));
                break;
            case 5:
                iv_sx.setImageDrawable(getResources().getDrawable(R.mipmap.sx_6));
                break;
            case 6:
                iv_sx.setImageDrawable(getResources().getDrawable(R.mipmap.sx_7));
                break;
            case 7:
                iv_sx.setImageDrawable(getResources().getDrawable(R.mipmap.sx_8));
                break;
            case 8:
                iv_sx.setImageDrawable(getResources().getDrawable(R.mipmap.sx_9));
                break;
            case 9:
                iv_sx.setImageDrawable(getResources().getDrawable(R.mipmap.sx_10));
                break;
            case 10:
                iv_sx.setImageDrawable(getResources().getDrawable(R.mipmap.sx_11));
                break;
            case 11:
                iv_sx.setImageDrawable(getResources().getDrawable(R.mipmap.sx_12));
                break;

        }
    }

    /**
     * The collect preference is one string of allName keys, each followed by 、. Membership is a
     * test for the whole key between 、 marks.
     */
    private void initCollect() {
        if (CommonUtil.hasKey(PreferenceUtil.getString("collect", ""), allName))
            iv_detail_love.setImageDrawable(getResources().getDrawable(R.mipmap.item_collected));
        else
            iv_detail_love.setImageDrawable(getResources().getDrawable(R.mipmap.item_collect));
    }


    /**
     * Handles the tabs, back, share, the unlock entry and the heart.
     */
    @OnClick({R.id.iv_detail_back, R.id.iv_detail_share, R.id.radio1, R.id.radio2,
            R.id.radio3, R.id.radio4, R.id.csl_detail_dj, R.id.iv_detail_love})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.radio1:
                testClick234 = false;
                // The jump to 166 dp happens only when the title is not 姓名详情, meaning the header
                // is pinned and shows the name. A second scroll after 200 ms repeats it once the
                // section visibility has changed, and the null check guards the delayed run.
                if (!syt_fanhao.getText().toString().equals("姓名详情"))
                    scroll_main.scrollTo(0, CommonUtil.dpToPx(getResources(), 166));
                // These colors, main_text2 and main_text299, differ from setLayoutShow's and are
                // applied after it for a tap.
                rb_1.setTextColor(getResources().getColor(R.color.main_text2));
                iv_1.setVisibility(View.VISIBLE);
                rb_2.setTextColor(getResources().getColor(R.color.main_text299));
                iv_2.setVisibility(View.INVISIBLE);
                rb_3.setTextColor(getResources().getColor(R.color.main_text299));
                iv_3.setVisibility(View.INVISIBLE);
                rb_4.setTextColor(getResources().getColor(R.color.main_text299));
                iv_4.setVisibility(View.INVISIBLE);
                ll_zhfx.setVisibility(View.VISIBLE);
                ll_bzml.setVisibility(View.GONE);
                ll_sxxj.setVisibility(View.GONE);
                ll_wgsl.setVisibility(View.GONE);
                if (!syt_fanhao.getText().toString().equals("姓名详情"))
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (scroll_main != null){
                                scroll_main.scrollTo(0, CommonUtil.dpToPx(getResources(), 166));
                            }
                        }
                    }, 200);
                break;
            case R.id.radio2:
                // Same scroll-and-show pattern as radio1, this time making ll_bzml the visible
                // section.
                if (!syt_fanhao.getText().toString().equals("姓名详情"))
                    scroll_main.scrollTo(0, CommonUtil.dpToPx(getResources(), 166));
                rb_1.setTextColor(getResources().getColor(R.color.main_text299));
                iv_1.setVisibility(View.INVISIBLE);
                rb_2.setTextColor(getResources().getColor(R.color.main_text2));
                iv_2.setVisibility(View.VISIBLE);
                rb_3.setTextColor(getResources().getColor(R.color.main_text299));
                iv_3.setVisibility(View.INVISIBLE);
                rb_4.setTextColor(getResources().getColor(R.color.main_text299));
                iv_4.setVisibility(View.INVISIBLE);
                ll_zhfx.setVisibility(View.GONE);
                ll_bzml.setVisibility(View.VISIBLE);
                ll_sxxj.setVisibility(View.GONE);
                ll_wgsl.setVisibility(View.GONE);
                if (!syt_fanhao.getText().toString().equals("姓名详情"))
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (scroll_main != null){
                                scroll_main.scrollTo(0, CommonUtil.dpToPx(getResources(), 166));
                            }
                        }
                    }, 200);
                break;
            case R.id.radio3:
                // Same pattern, with ll_sxxj visible.
                if (!syt_fanhao.getText().toString().equals("姓名详情"))
                    scroll_main.scrollTo(0, CommonUtil.dpToPx(getResources(), 166));
                rb_1.setTextColor(getResources().getColor(R.color.main_text299));
                iv_1.setVisibility(View.INVISIBLE);
                rb_2.setTextColor(getResources().getColor(R.color.main_text299));
                iv_2.setVisibility(View.INVISIBLE);
                rb_3.setTextColor(getResources().getColor(R.color.main_text2));
                iv_3.setVisibility(View.VISIBLE);
                rb_4.setTextColor(getResources().getColor(R.color.main_text299));
                iv_4.setVisibility(View.INVISIBLE);
                ll_zhfx.setVisibility(View.GONE);
                ll_bzml.setVisibility(View.GONE);
                ll_sxxj.setVisibility(View.VISIBLE);
                ll_wgsl.setVisibility(View.GONE);
                if (!syt_fanhao.getText().toString().equals("姓名详情"))
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (scroll_main != null){
                                scroll_main.scrollTo(0, CommonUtil.dpToPx(getResources(), 166));
                            }
                        }
                    }, 200);
                break;
            case R.id.radio4:
                // Same pattern, with ll_wgsl visible.
                if (!syt_fanhao.getText().toString().equals("姓名详情"))
                    scroll_main.scrollTo(0, CommonUtil.dpToPx(getResources(), 166));
                rb_1.setTextColor(getResources().getColor(R.color.main_text299));
                iv_1.setVisibility(View.INVISIBLE);
                rb_2.setTextColor(getResources().getColor(R.color.main_text299));
                iv_2.setVisibility(View.INVISIBLE);
                rb_3.setTextColor(getResources().getColor(R.color.main_text299));
                iv_3.setVisibility(View.INVISIBLE);
                rb_4.setTextColor(getResources().getColor(R.color.main_text2));
                iv_4.setVisibility(View.VISIBLE);
                ll_zhfx.setVisibility(View.GONE);
                ll_bzml.setVisibility(View.GONE);
                ll_sxxj.setVisibility(View.GONE);
                ll_wgsl.setVisibility(View.VISIBLE);
                if (!syt_fanhao.getText().toString().equals("姓名详情"))
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (scroll_main != null){
                                scroll_main.scrollTo(0, CommonUtil.dpToPx(getResources(), 166));
                            }
                        }
                    }, 200);
                break;
            // Same result rule as the back key and the swipe: 102 after an unlock, else 101 after
            // a favorite toggle, else no result set.
            case R.id.iv_detail_back:
                if (isClickPro)
                    setResult(102);
                else if (isClickCollect) {
                    setResult(101);
                }
                finish();
                break;
            case R.id.iv_detail_share:
                BFYMethod.share(this);
                break;
            case R.id.csl_detail_dj:
                // Opens the unlock choice layer.
                showAdOrPro();
                break;
            // Toggles membership of allName in the "collect" string and flips the heart image. A
            // toast reports the new state.
            case R.id.iv_detail_love:
                App.getInstance().updateCollect = !App.getInstance().updateCollect;
                String collect = PreferenceUtil.getString("collect", "");
                String allName_tip = "";
                // Removing deletes the allName key from "collect" and, unless title_type is 4,
                // also removes the preference entry keyed by allName.
                if (CommonUtil.hasKey(collect, allName)) {
                    if (title_type != 4) {
                        PreferenceUtil.remove(allName);
                    }
                    collect = CommonUtil.removeKey(collect, allName);
                    PreferenceUtil.put("collect", collect);
                    iv_detail_love.setImageDrawable(getResources().getDrawable(R.mipmap.item_collect));
                    allName_tip = "取消收藏";
                } else {
                    // Adding appends allName plus 、 to "collect". Unless title_type is 4, it also
                    // stores "rq_score_sex_fanhao" under allName, for example rq + "_85_" + sex +
                    // "_" + fanhao.
                    collect += allName + "、";
                    if (title_type != 4) {
                        PreferenceUtil.put(allName, rq + "_" + mz.getScore() + "_" + mz.getSex() + "_" + fanhao);
                    }
                    PreferenceUtil.put("collect", collect);
                    iv_detail_love.setImageDrawable(getResources().getDrawable(R.mipmap.item_collected));
                    allName_tip = "收藏成功";
                }
                Toast.makeText(this, allName_tip, Toast.LENGTH_SHORT).show();
                // Set on every toggle, even one that restores the original state, so exits then
                // return 101 unless an unlock also happened.
                isClickCollect = true;
                break;
        }
    }

    /**
     * Returns early when adAnyLayer exists and its b() returns true. Otherwise it builds a layer
     * from dialog_get_dj. syt_score opens the purchase layer, syt_feedback starts the reward
     * video, and syt_feedback is hidden for VIPs.
     */
    private void showAdOrPro() {
        if (adAnyLayer != null && adAnyLayer.b()) return;
        adAnyLayer = g.a(this);
        adAnyLayer.b(R.layout.dialog_get_dj);
        adAnyLayer.a(b.VERTICAL, c_2.CENTER, d_2.CENTER, true);
        adAnyLayer.a(getResources().getColor(R.color.bg_dialog2));
        adAnyLayer.a(16f);
        adAnyLayer.a(new i_2.m_2() {
            @Override
            public Animator inAnim(View content) {
                return f_2.e(content);
            }

            @Override
            public Animator outAnim(View content) {
                return f_2.f(content);
            }
        });
        adAnyLayer.a(new i_2.n_2() {
            @Override
            public void bind(g anyLayer) {
                ConstraintLayout syt_feedback = anyLayer.c(R.id.syt_feedback);

                if (CommonUtil.isVip()) {
                    syt_feedback.setVisibility(View.GONE);
                }
            }
        });
        adAnyLayer.a(R.id.iv_score_close, new int[0]);
        adAnyLayer.a(R.id.syt_score, new i_2.o_2() {
            @Override
            public void onClick(g anyLayer, View view) {
                anyLayer.a();
                // Uses the same b() check to skip rebuilding al, then creates it through
                // App.getPro with price and originalPrice.
                if (al != null && al.b()) return;
                al = App.getPro(price, originalPrice, 0, NameDetailActivity.this, NameDetailActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = view.getId();
                        switch (id) {
                            // Buy starts payForPro. Restore calls PayUtil.restorePay, whose
                            // success path closes al and runs showGoPro, as a paid purchase does.
                            case R.id.btn_pro_buy:
                                payForPro();
                                break;
                            case R.id.tv_privacy:
                                BFYMethod.openUrl(NameDetailActivity.this, UrlType.UrlTypePrivacy);
                                break;
                            case R.id.tv_pro_restore:
                                PayUtil.restorePay(NameDetailActivity.this, new PayListener.GetPayResult() {
                                    @Override
                                    public void onSuccess() {
                                        hidemDialog();
                                        showGoPro();
                                    }
                                });
                                break;
                            case R.id.tv_terms_of_use:
                                BFYMethod.openUrl(NameDetailActivity.this, UrlType.UrlTypeUserAgreement);
                                break;
                        }
                    }
                });
                al.c();
            }
        });
        adAnyLayer.a(R.id.syt_feedback, new i_2.o_2() {
            @Override
            public void onClick(g anyLayer, View view) {
                showRewardAd();
            }
        });
        adAnyLayer.c();
    }

    /**
     * Shows the wait dialog only when it exists and is hidden, so repeated calls do nothing.
     */
    private void showDialog() {
        if (mWaitDialog != null && !mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    /**
     * Dismisses the wait dialog only when it is showing.
     */
    private void hideDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * Posts to the UI thread so the pay and restore callbacks can close the purchase layer. The
     * al.b() check skips the call when al is missing.
     */
    private void hidemDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (al != null && al.b()) // 弹窗显示的情况下
                    al.a();
            }
        });
    }


    /**
     * al is the purchase layer and adAnyLayer the unlock choice layer. Both are checked with b()
     * before being rebuilt or closed.
     */
    public g al, adAnyLayer;
    public CountDownTimer countDownTimer;

    /**
     * Charges CommonUtil.getPrice(), not the price field. On success it stores "pro" as true,
     * closes the purchase layer and shows the unlocked prompt.
     */
    public void payForPro() {
        PayUtil.pay(this, CommonUtil.getPrice(), new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
                PreferenceUtil.put("pro", true);
                hidemDialog();
                showGoPro();
            }
        });
    }

    /**
     * Runs only from purchase callbacks, after al was assigned. It hides the unlock entry, stores
     * "pro", and sets isPro and isClickPro so exits return 102. Its layer's syt_start opens
     * NameList2Activity with request code 0.
     */
    private void showGoPro() {
        hideDialog();
        csl_detail_dj.setVisibility(View.GONE);
        PreferenceUtil.put("pro", true);
        al.a();
        isPro = true;
        isClickPro = true;
        g anyLayer = g.a(this);
        anyLayer.b(false);
        anyLayer.b(R.layout.popwindow_topro);
        anyLayer.a(ContextCompat.getColor(this, R.color.update_bg));
        anyLayer.a(R.id.syt_start, new i_2.o_2() {
            @Override
            public void onClick(g anyLayer, View view) {
                anyLayer.a();
                Intent intent = new Intent(NameDetailActivity.this, NameList2Activity.class);
                startActivityForResult(intent, 0);
            }
        });
        anyLayer.a(R.id.iv_pro_close, new int[0]);
        anyLayer.c();
    }

    /**
     * Unlocks by reward video. Without a network it only shows a toast. Otherwise it shows the
     * wait dialog and starts a 6 s timeout.
     */
    private void showRewardAd() {

        if (!CommonUtil.isNetworkAvailable(this)) {
            Toast.makeText(this, "当前网络不可用，请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }
        showDialog();
        // Counts down 6000 ms in 1000 ms steps, logging the remaining seconds. If the ad never
        // reports showing, onFinish hides the wait dialog and acts on mAdError.
        countDownTimer = new CountDownTimer(1000 * 6, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("1910", "l: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                hideDialog();
                if (mAdError == 1) {
                    mAdError = 0;
                    if (adAnyLayer != null && adAnyLayer.b())
                        adAnyLayer.a();
                    Intent intent = new Intent(NameDetailActivity.this, NameList2Activity.class);
                    startActivityForResult(intent, 0);

                } else {
                    Toast.makeText(NameDetailActivity.this, "加载失败，请重试！", Toast.LENGTH_SHORT).show();
                    mAdError = 0;
                }
            }
        }.start();
        // onShowRewardVideo cancels the timeout and hides the wait dialog, so onFinish does not
        // run. onCloseRewardVideo then opens NameList2Activity only when rewardVerify is true;
        // otherwise it shows a "not finished" toast.
        BFYAdMethod.showRewardVideoAd(this, true, BFYConfig.getAdServer(), CommonUtil.getAdJson(), new RewardVideoAdCallBack() {

            @Override
            public void onShowRewardVideo(boolean isShowSuccess) {
                mAdError = 0;
                hideDialog();
                countDownTimer.cancel();

            }

            @Override
            public void onErrorRewardVideo(boolean isNoAd, String adInfo, int errCode, boolean isTimeOut) {
            }

            @Override
            public void onGetReward(boolean finished, int rewardOk, String rewardName, int rewardAmount, String extraInfo) {
            }

            @Override
            public void onCloseRewardVideo(boolean rewardVerify) {
                {
                    if (rewardVerify) {


                        if (adAnyLayer != null && adAnyLayer.b())
                            adAnyLayer.a();
                        Intent intent = new Intent(NameDetailActivity.this, NameList2Activity.class);
                        startActivityForResult(intent, 0);


                    } else {

                        ToastUtils.showShort("未看完，不能获得奖励！");
                    }
                }
            }
        });
    }


    /**
     * Makes iv_11 a square larger than the screen. The status bar height comes from the system
     * dimen "status_bar_height", or -1 if that resource is missing.
     */
    public void setBottomImageView() {
        int barH = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            barH = getResources().getDimensionPixelSize(resourceId);
        } else {
            barH = -1;
        }
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv_11.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The side is the larger of width + 200 and height + bar + 200. For example, 1080×2340
        // with an 80 px bar gives 1280 and 2620, so iv_11 becomes 2620×2620.
        height = height + barH;
        width += 200;
        height += 200;
        if (width > height) {
            lp.width = width;
            lp.height = width;
        } else {
            lp.width = height;
            lp.height = height;
        }

        iv_11.setLayoutParams(lp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Initialized before super.onCreate.
        TouchEffectsFactory.initTouchEffects(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // A back press follows the same rule. With neither flag set, no result is set before
        // finish.
        if (isClickPro)
            setResult(102);
        else if (isClickCollect) {
            setResult(101);
        }
        finish();

    }
}
