/*
 * Builds and shows lists of candidate given names for the surname, sex and birth data kept in
 * preferences, with one tab driven by the stored character count and a second tab for
 * two-character names. resetAll converts the stored birth string into lunar data and starts two
 * background threads. getBaZi queries, scores and splits names into nodajiM/dajiM and finishes in
 * setNameList, while getBaZi2 does the same for nodajiM2/dajiM2 and finishes in setName2List. The
 * visible lists danjiM and shuangjiM are prefixes of the low-score pools that grow by five per
 * reveal through onClick, click or changeContent. Free reveals are counted down by
 * dancishu/shuangcishu; at zero, showAdOrPro offers a purchase or a reward video instead.
 */
package com.lb.naming.activity;

import android.animation.Animator;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.lb.naming.adapter.CardAdapterVertical;
import com.lb.naming.application.App;
import com.lb.naming.base.BaseActivity;
import com.lb.naming.bean.MingZi;
import com.lb.naming.bean.Zi;
import com.lb.naming.util.CommonUtil;
import com.lb.naming.util.DBManager;
import com.lb.naming.util.DictionaryUtil;
import com.lb.naming.util.LunarManager;
import com.lb.naming.util.PreferenceUtil;
import com.lb.naming.view.DialogHelper;
import com.lb.naming.view.ScrollSpeedLinearLayoutManger;
import com.lb.naming.view.UltraRecyclerView;
import com.lb.naming.view.WaitDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import p.a.a.b;
import p.a.a.c_2;
import p.a.a.d_2;
import p.a.a.f_2;
import p.a.a.g;
import p.a.a.i_2;

/**
 * Screen state is held in public fields because the loader threads, the scroll listener and the
 * click paths all read and write the same lists and counters; the adapter can also reach back
 * through click().
 */
public class NameListActivity extends BaseActivity {

    @BindView(R.id.rc_vertical_list)
    public UltraRecyclerView rc_vertical_list;
    @BindView(R.id.tv_list_dou)
    public TextView tv_list_dou;
    @BindView(R.id.tv_list_single)
    public TextView tv_list_single;
    @BindView(R.id.iv_list_dou)
    public ImageView iv_list_dou;
    @BindView(R.id.iv_list_single)
    public ImageView iv_list_single;
    @BindView(R.id.iv_nl_back)
    public ImageView iv_nl_back;
    /**
     * Despite the name, this is a ConstraintLayout used as the "change batch" button; its
     * visibility is set by the scroll listener, the tab clicks and every reveal, and setscale
     * gives it a press animation.
     */
    @BindView(R.id.tv_name_list_change)
    public ConstraintLayout tv_name_list_change;
    /**
     * Shows whichever visible list was last passed to setdanMz, either danjiM or shuangjiM; it
     * starts with danjiM so the first tab is filled when setNameList posts its update.
     */
    public CardAdapterVertical mCardAdapterVertical;
    /**
     * Opened by each getBaZi pass and closed in setNameList once the single-tab list is ready.
     */
    public SQLiteDatabase db;
    /**
     * Opened by each getBaZi2 pass and closed only on the path that calls setName2List and sets
     * overthread.
     */
    public SQLiteDatabase db2;
    /**
     * Surname characters as Zi entries, looked up in DictionaryUtil.allZis from each character of
     * the stored surname; getBaZi rebuilds it several times and setNameList hands it to the
     * adapter.
     */
    public List<Zi> fns = new ArrayList<Zi>();
    /**
     * Reassigned with a fresh query result on every getBaZi pass, so after a fallback chain it
     * holds only the last element's names; resetAll treats an empty m as "not loaded yet".
     */
    public List<MingZi> m = new ArrayList<MingZi>();  //候选姓名
    public List<MingZi> subList = new ArrayList<MingZi>();   //候选姓名的子列表
    /**
     * Names that scored above 80. Only the first entry is used, moved to the front of nodajiM; the
     * list is never cleared, so retries keep appending to it.
     */
    public List<MingZi> dajiM = new ArrayList<MingZi>();
    /**
     * Names that scored 80 or less, which form the whole pool the single tab reveals from. Like
     * dajiM it keeps growing across fallback passes until setNameList deduplicates it.
     */
    public List<MingZi> nodajiM = new ArrayList<MingZi>();
    public boolean danfirst;
    public boolean shuangfirst;
    public List<MingZi> m2 = new ArrayList<MingZi>();  //候选姓名
    public List<MingZi> subList2 = new ArrayList<MingZi>();   //候选姓名的子列表
    public List<MingZi> dajiM2 = new ArrayList<MingZi>();
    public List<MingZi> nodajiM2 = new ArrayList<MingZi>();
    /**
     * The visible single-tab list: after each reveal it is exactly the first dannum entries of
     * nodajiM.
     */
    public List<MingZi> danjiM = new ArrayList<MingZi>();
    public List<MingZi> shuangjiM = new ArrayList<MingZi>();
    /**
     * How many entries of nodajiM (or nodajiM2) are already visible; the reveal code compares
     * these against the pool sizes to decide between "no more" and another page of five.
     */
    public int dannum = 0;
    public int shuangnum = 0;
    /**
     * Set to true only by the getBaZi2 thread after shuangjiM has been filled; until then the
     * two-character tab refuses to open.
     */
    public boolean overthread = false;
    public LunarManager.LunarCalendar lunar;
    public CountDownTimer countDownTimer;
    public int single = 0; //0代表单字  1代表双字
    /**
     * Free reveals left per tab, starting at 3 and decremented on each reveal; when a reveal finds
     * 0 it calls showAdOrPro instead. VIP users are reset to 1 before each check, so they never
     * hit 0 there.
     */
    public int dancishu = 3;
    public int shuangcishu = 3;
    /**
     * Passed with originalPrice to App.getPro when the purchase view is opened from showAdOrPro.
     */
    public String price = "18";
    public String originalPrice = "36.00";
    /**
     * al is shared by the layer from showmDialog and the one from App.getPro; adAnyLayer holds the
     * layer from showAdOrPro. Each show path returns early while its field is non-null and b()
     * returns true.
     */
    public g al, adAnyLayer;
    /**
     * Read when the reward-video timer in showRewardAd runs out, to choose between granting a
     * reveal and the retry toast; each outcome resets it to 0.
     */
    public int mAdError = 0;
    /**
     * Sum of every dy reported to onScrolled, in pixels.
     */
    public int scrollY = 0;
    /**
     * Set in initView to five rows of 116dp; at a density of 2.0 that is 232 * 5 = 1160 pixels.
     */
    public int maxFlingDistance=0;
    public int flingStartY=0;
    /**
     * Pixels subtracted from maxFlingDistance in the fling cap. It is set once, by the first
     * bottom hit or by the first click() while changping is off, and otherwise stays 0.
     */
    public int bottomOffset=0;
    public WaitDialog mWaitDialog;
    /**
     * Set inside each reveal runnable and cleared by a Handler 2000 ms later; onClick and click()
     * return immediately while it is true, so one tap cannot trigger two reveals.
     */
    public boolean banClick = false;//点击了一次换一批按钮后两秒内都禁止点击
    /**
     * Read once from preferences in initView. When true, the change button is offered at the
     * bottom of the list while the current tab's first-page preference is still true.
     */
    public boolean changping;
    public boolean twoclick=false;
    /**
     * Makes sure the scroll listener records bottomOffset only on the first bottom hit.
     */
    public boolean bottomOffsetRecorded=false;
    /**
     * Makes sure click() records bottomOffset only on its first call.
     */
    public boolean clickOffsetRecorded=false;

    @Override
    public int getLayout() {
        return R.layout.activity_namelist;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Clears the shared flag so that onResume refreshes favourites only after something sets
        // it again while this screen is open.
        App.getInstance().updateCollect = false;
        changping = PreferenceUtil.getBoolean("changping", false);
        if (changping){
            twoclick=true;
            Log.e("test2",twoclick+"");
        }
        // Both per-tab flags are set to true on every creation, so each tab can offer the change
        // button once; they become false after the tab's first reveal, or in setNameList when
        // nodajiM holds fewer than five names.
        PreferenceUtil.put("danfirst", true);
        PreferenceUtil.put("shuangfirst", true);
        // Used by showDialog/hideDialog around the reward video and by showGoPro.
        mWaitDialog = DialogHelper.getWaitDialog(this, "loading...");
        setscale();
        ScrollSpeedLinearLayoutManger layoutManager = new ScrollSpeedLinearLayoutManger(this);
        layoutManager.setSpeedSlow(0.6f);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_vertical_list.setLayoutManager(layoutManager);
        // The adapter must exist before resetAll starts the loader threads, because setNameList
        // posts setdanMz to it and hands it fns.
        mCardAdapterVertical = new CardAdapterVertical(this, danjiM);
        rc_vertical_list.setAdapter(mCardAdapterVertical);
        // Starts the background loading; this call returns right away and the lists fill in later.
        resetAll();
        Log.e("changdu",CommonUtil.dpToPx(getResources(),116)+"");
        // Five rows' worth of pixels; it only takes part in the fling cap once a fling has set
        // flingStartY.
        maxFlingDistance=CommonUtil.dpToPx(getResources(),116)*5;
        rc_vertical_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("newState", newState + ""+scrollY);
                if (newState==RecyclerView.SCROLL_STATE_SETTLING){
                    // Recording scrollY when a fling starts gives the reference point for the distance cap
                    // in onScrolled.
                    flingStartY=scrollY;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrollY is the running sum of all vertical deltas, in pixels. It is never reset, so
                // it tracks the total scroll position since the view was created.
                scrollY += dy;
                Log.e("test",bottomOffset+""+recyclerView.getScrollState());
                // The fling is capped at maxFlingDistance minus bottomOffset pixels from where it started. If
                // 116dp is 348px, maxFlingDistance is 1740. With bottomOffset = 600, the list stops once it has
                // moved 1141px since flingStartY, and flingStartY is then moved up so the next stretch is
                // measured from here.
                if (scrollY-flingStartY>maxFlingDistance-bottomOffset) {
                    Log.e("wqqq",(scrollY-flingStartY>maxFlingDistance-bottomOffset)+"");
                    Log.e("wqqq",(scrollY-flingStartY)+"");
                    Log.e("wqqq",(maxFlingDistance-bottomOffset)+"");
                    Log.e("wqqq",maxFlingDistance+"");
                    Log.e("wqqq",bottomOffset+"");
                    // stopScroll is called only while the list is still moving; in the idle case
                    // only the reference point below is moved.
                    if (rc_vertical_list!=null&&recyclerView.getScrollState()!=RecyclerView.SCROLL_STATE_IDLE){
                        Log.e("11113","a"+recyclerView.getScrollState());
                        Log.e("11113","mq="+scrollY);
                        Log.e("11113","starty="+flingStartY);
                        rc_vertical_list.stopScroll();
                    }
                    flingStartY=scrollY;
                }
                // Bottom means extent plus offset has reached the scroll range, as computed by
                // isSlideToBottom.
                if (isSlideToBottom(recyclerView)) {
                    Log.e("test",bottomOffset+"ww"+dy);
                    Log.e("test",twoclick+"");
                    // bottomOffset is recorded only once, the first time the bottom is reached while it
                    // is still 0. If the bottom came before a full maxFlingDistance of travel, that
                    // distance shortens every later fling cap. Otherwise it stays 0.
                    if (!bottomOffsetRecorded&&bottomOffset==0){
                        bottomOffsetRecorded=true;
                        if (scrollY>=maxFlingDistance){
                            bottomOffset=0;
                        }else {
                            bottomOffset=scrollY;
                        }
                        Log.e("waaa",bottomOffset+"");
                    }
                    Log.e("recycleview", "滑动到最底部");
                    // Hidden first, so the button shows at the bottom only when every condition
                    // below holds for the tab in view.
                    tv_name_list_change.setVisibility(View.INVISIBLE);
                    // Button shown when changping is on and the first-page preference for the
                    // current tab (single 0 or 1) is still true.
                    if (changping) {
                        if (PreferenceUtil.getBoolean("danfirst", false) && single == 0) {
                            tv_name_list_change.setVisibility(View.VISIBLE);
                        }
                        if (PreferenceUtil.getBoolean("shuangfirst", false) && single == 1) {
                            tv_name_list_change.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    // Any scroll that leaves the bottom hides the button again.
                    tv_name_list_change.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // updateCollect is cleared in initView; only when something sets it again does returning
        // here make the adapter refresh its favourites.
        if (App.getInstance().updateCollect) {
            Log.e("asfasf", "更新收藏");
            mCardAdapterVertical.updateCollect();
        }
    }

    @OnClick({R.id.tv_name_list_change, R.id.ll_list_single, R.id.ll_list_dou, R.id.iv_nl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nl_back:
                finish();
                break;
            // Switching to the first tab: the button is shown right away, wherever the list is
            // scrolled, if changping is on and danfirst is still true, and then the adapter is
            // pointed back at danjiM.
            case R.id.ll_list_single:
                if (changping) {
                    if (PreferenceUtil.getBoolean("danfirst", false)) {
                        tv_name_list_change.setVisibility(View.VISIBLE);
                    }
                }
                mCardAdapterVertical.settwo(false);
                single = 0;
                tv_list_single.setTextColor(getResources().getColor(R.color.name_list_select));
                iv_list_single.setVisibility(View.VISIBLE);
                tv_list_dou.setTextColor(getResources().getColor(R.color.name_list_no_select));
                iv_list_dou.setVisibility(View.GONE);
                mCardAdapterVertical.setdanMz(danjiM);
                break;
            case R.id.ll_list_dou:
                // The two-character lists are built on getBaZi2's thread; until it sets
                // overthread, shuangjiM may still be incomplete, so the tab switch is refused with
                // a toast.
                if (!overthread) {
                    Toast.makeText(this, "双字加载中请稍后再试...", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (changping) {
                    if (PreferenceUtil.getBoolean("shuangfirst", false)) {
                        tv_name_list_change.setVisibility(View.VISIBLE);
                    }
                }
                // single must be 1 before any later reveal, because onClick, click() and
                // changeContent all branch on it to choose the pool.
                mCardAdapterVertical.settwo(true);
                single = 1;
                tv_list_single.setTextColor(getResources().getColor(R.color.name_list_no_select));
                iv_list_single.setVisibility(View.GONE);
                tv_list_dou.setTextColor(getResources().getColor(R.color.name_list_select));
                iv_list_dou.setVisibility(View.VISIBLE);
                mCardAdapterVertical.setdanMz(shuangjiM);
                break;
            // Same reveal logic as click(), reached from the button itself; it differs only in not
            // recording bottomOffset and in hiding the button before the adapter update.
            case R.id.tv_name_list_change:
                if (banClick){
                    return;
                }
                Log.e("pushB","button");
                Runnable runnable;
                if (single == 0) {
                    // When every pooled name is already visible, the only outcome is a "no more"
                    // toast; counters and lists stay unchanged.
                    if (dannum >= nodajiM.size()){
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(NameListActivity.this,"没有更多了",Toast.LENGTH_SHORT).show();
                            }
                        };
                    } else {
                        // VIP users get the counter forced to 1 on every tap, so it drops to 0
                        // after the reveal and is forced back up next time.
                        if (CommonUtil.isRealVip()) {
                            dancishu = 1;
                        }
                        // Out of free reveals: the ad/purchase offer is shown and no runnable is
                        // posted, so nothing is revealed.
                        if (dancishu == 0) {
                            showAdOrPro();
                            return;
                        }
                        // Grows the visible prefix by five while more than four are left,
                        // otherwise shows the whole pool. With 23 names and dannum 5: 18 > 4 gives
                        // sublist(0, 10). Then 15 and 20 follow; at 20 only 3 remain, so all 23
                        // are shown, and the next tap reports "no more".
                        if (nodajiM.size() - dannum > 4) {
                            danjiM.clear();
                            danjiM.addAll(nodajiM.subList(0, dannum + 5));
                        } else {
                            danjiM.clear();
                            danjiM.addAll(nodajiM);
                        }
                        dannum = danjiM.size();
                        dancishu--;
                        // All view changes go into this runnable so they happen on the UI thread;
                        // banClick is set there too, which opens the 2000 ms lock.
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                banClick = true;
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        banClick = false;
                                    }
                                }, 2000);
                                // Hiding the button and clearing danfirst means the scroll
                                // listener will not offer it again for this tab.
                                tv_name_list_change.setVisibility(View.INVISIBLE);
                                PreferenceUtil.put("danfirst", false);
                                mCardAdapterVertical.setdanMz(danjiM);
                                // Scrolls to the last card so the newly added page comes into
                                // view.
                                rc_vertical_list.smoothScrollToPosition(mCardAdapterVertical.getItemCount() - 1);
                            }
                        };
                    }
                } else {
                    // Mirror of the single-tab branch, using nodajiM2, shuangnum, shuangcishu and
                    // shuangjiM.
                    if (shuangnum >= nodajiM2.size()){
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(NameListActivity.this,"没有更多了",Toast.LENGTH_SHORT).show();
                            }
                        };
                    }else {
                        if (CommonUtil.isRealVip()) {
                            shuangcishu = 1;
                        }
                        if (shuangcishu == 0) {
                            showAdOrPro();
                            return;
                        }
                        if (nodajiM2.size() - shuangnum > 4) {
                            shuangjiM.clear();
                            shuangjiM.addAll(nodajiM2.subList(0, shuangnum + 5));
                        } else {
                            shuangjiM.clear();
                            shuangjiM.addAll(nodajiM2);
                        }
                        shuangnum = shuangjiM.size();
                        shuangcishu--;
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                banClick = true;
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        banClick = false;
                                    }
                                }, 2000);
                                tv_name_list_change.setVisibility(View.INVISIBLE);
                                PreferenceUtil.put("shuangfirst", false);
                                mCardAdapterVertical.setdanMz(shuangjiM);
                                rc_vertical_list.smoothScrollToPosition(mCardAdapterVertical.getItemCount() - 1);
                            }
                        };
                    }
                }
                // onClick runs on the main thread, so runOnUiThread runs the chosen runnable
                // straight away.
                runOnUiThread(runnable);
                break;
        }
    }

    /**
     * Runs on the thread started by resetAll. wuxing picks the element column to query;
     * nextElementIndex says which element in 金, 木, 水, 火, 土 the fallback chain tries next if this
     * pass is not enough.
     */
    private void getBaZi(String wuxing, int nextElementIndex) {
        // Surname from preferences, with a built-in default character when none is stored.
        String xing = PreferenceUtil.getString("fname", "斌");
        String[] wuXingStr = {"金", "木", "水", "火", "土"};
        String[] wuXingStrPinyin = {"jin", "mu", "shui", "huo", "tu"};
        int wuxingIndex = 0;

        // Maps the element character to its column name in the same order; an unmatched value
        // keeps index 0 and so queries the "jin" column.
        for (int i = 0; i < 5; i++) {
            if (wuXingStr[i].equals(wuxing)) {
                wuxingIndex = i;
                break;
            }
        }

        db = DBManager.openDatabase(NameListActivity.this);
        // If the database cannot be opened, the pass returns without setNameList, so hidemDialog
        // is never reached on this path.
        if (db == null) {
            return;
        }

        m = getDataFromDB(db, wuXingStrPinyin[wuxingIndex]);  //根据查询到的喜用神获取设置的性别、设置的字数、同时喜用神为1的名字

        // DictionaryUtil.zis and allZis are static maps shared with the getBaZi2 thread; whichever
        // pass sees them empty loads them.
        if (DictionaryUtil.zis == null || DictionaryUtil.zis.size() == 0) {
            DictionaryUtil.zis = DictionaryUtil.getMZiFromDB(db);  //获取名字的五行列表
        }
        if (DictionaryUtil.allZis == null || DictionaryUtil.allZis.size() == 0) {
            DictionaryUtil.allZis = DictionaryUtil.getAllZiFromDB(db);  //获取所有的五行列表
        }

        // Each name gets the Zi entry for every character: two-character names need both, and any
        // other length uses only the first. Names with a character missing from zis are collected
        // and removed afterwards, because removing from m inside the for-each would throw
        // ConcurrentModificationException.
        List<MingZi> removeList = new ArrayList<>();
        for (MingZi mingzi : m) {
            List<Zi> zis = new ArrayList<Zi>();
            if (mingzi.getName().length() == 2) {
                Zi mz1 = DictionaryUtil.zis.get(mingzi.getName().substring(0, 1));  //1字 五行
                Zi mz2 = DictionaryUtil.zis.get(mingzi.getName().substring(1, 2));  //2字 五行
                if (mz1 != null && mz2 != null) {
                    zis.add(mz1);
                    zis.add(mz2);
                    mingzi.setZis(zis);
                } else {
                    removeList.add(mingzi);
                }
            } else {
                Zi mz1 = DictionaryUtil.zis.get(mingzi.getName().substring(0, 1));
                if (mz1 != null) {
                    zis.add(mz1);
                    mingzi.setZis(zis);
                } else {
                    removeList.add(mingzi);
                }
            }
        }
        m.removeAll(removeList);

        //选择姓氏
        if (!TextUtils.isEmpty(xing)) {
            fns.clear();
            Zi xing1 = DictionaryUtil.allZis.get(xing.substring(0, 1));
            fns.add(xing1);
            if (xing.length() == 2) {
                Zi xing2 = DictionaryUtil.allZis.get(xing.substring(1, 2));
                fns.add(xing2);
            }
        }

        //计算名字总分
        List<MingZi> scoreList = new ArrayList<MingZi>();
        // Only the first 300 names are scored and split; with 1200 rows, entries 300 to 1199 never
        // reach nodajiM or dajiM.
        if (m.size() > 300) {
            scoreList.addAll(m.subList(0, 300));
        } else {
            scoreList.addAll(m);
        }
        // fns is empty here only when the surname string is empty, since otherwise the block above
        // added at least one entry. In that case the rebuild adds nothing either, so Test2Activity
        // is started and no scores are computed.
        if (fns.size() <= 0) {
            if (!TextUtils.isEmpty(xing)) {
                fns.clear();
                Zi xing1 = DictionaryUtil.allZis.get(xing.substring(0, 1));
                fns.add(xing1);
                if (xing.length() == 2) {
                    Zi xing2 = DictionaryUtil.allZis.get(xing.substring(1, 2));
                    fns.add(xing2);
                }
            }
            if (fns.size() <= 0) {
                startActivity(new Intent(NameListActivity.this, Test2Activity.class));
                Log.e("error", "fns.size=0  22222222222222222222222222222222222222");
            } else {
                DictionaryUtil.countScore(fns, scoreList);  //计算总分
            }
        } else {
            DictionaryUtil.countScore(fns, scoreList);  //计算总分
        }

        //按分数高低分为两个列表
        for (MingZi zi : scoreList) {
            if (zi.getScore() <= 80) {
                nodajiM.add(zi);   //分数低的列表
            } else {
                dajiM.add(zi);  //分数高的列表
            }
        }
        fns.clear();

        Collections.shuffle(m);
        // All list finishing below depends on a non-empty surname; with an empty one this pass
        // ends without calling setNameList.
        if (!TextUtils.isEmpty(xing)) {
            fns.clear();
            Zi xing1 = DictionaryUtil.allZis.get(xing.substring(0, 1));
            fns.add(xing1);
            if (xing.length() == 2) {
                Zi xing2 = DictionaryUtil.allZis.get(xing.substring(1, 2));
                fns.add(xing2);
            }

            // Same fallback chain as in getBaZi2: a retry ends this pass, so the list is finished
            // once, by the last pass.
            if (nodajiM.size() == 0) {
                // Worked chain with xiyong 水: the first pass uses 水 with index 0, so 金 is tried
                // with 1, then 木 with 2. Index 2 matches 水 and is bumped to 3, so 火 follows with 4
                // and then 土 with 5. At 5 no branch matches and control falls through to the dajiM
                // check.
                if (nextElementIndex < 5 && lunar.getXiYong().equals(wuXingStr[nextElementIndex])) {
                    nextElementIndex = nextElementIndex + 1;
                }
                if (nextElementIndex == 0) {
                    getBaZi("金", 1);
                    return;
                } else if (nextElementIndex == 1) {
                    getBaZi("木", 2);
                    return;
                } else if (nextElementIndex == 2) {
                    getBaZi("水", 3);
                    return;
                } else if (nextElementIndex == 3) {
                    getBaZi("火", 4);
                    return;
                } else if (nextElementIndex == 4) {
                    getBaZi("土", 5);
                    return;
                }
            }
            // A single high scorer is enough to finish. Otherwise the chain continues even when
            // nodajiM already has names, adding more low scorers from other elements, and past the
            // last element the list is finished with whatever has been gathered.
            if (dajiM.size() > 0) {
                setNameList();
            } else {
                if (nextElementIndex < 5 && lunar.getXiYong().equals(wuXingStr[nextElementIndex])) {
                    nextElementIndex = nextElementIndex + 1;
                }
                if (nextElementIndex == 0) {
                    getBaZi("金", 1);
                } else if (nextElementIndex == 1) {
                    getBaZi("木", 2);
                } else if (nextElementIndex == 2) {
                    getBaZi("水", 3);
                } else if (nextElementIndex == 3) {
                    getBaZi("火", 4);
                } else if (nextElementIndex == 4) {
                    getBaZi("土", 5);
                } else {
                    setNameList();
                }
            }

        }
    }

    /**
     * Same pipeline as getBaZi for the two-character tab, with three differences: the query always
     * asks for count 2, scores are computed without the empty-surname check, and finishing also
     * sets overthread and closes db2 here instead of in the list builder.
     */
    private void getBaZi2(String wuxing, int nextElementIndex) {
        List<Zi> fns = new ArrayList<>();// this thread's own surname list; the fns field belongs to getBaZi's thread
        String xing = PreferenceUtil.getString("fname", "斌");
        String[] wuXingStr = {"金", "木", "水", "火", "土"};
        String[] wuXingStrPinyin = {"jin", "mu", "shui", "huo", "tu"};
        int wuxingIndex = 0;

        for (int i = 0; i < 5; i++) {
            if (wuXingStr[i].equals(wuxing)) {
                wuxingIndex = i;
                break;
            }
        }

        db2 = DBManager.openDatabase(NameListActivity.this);
        if (db2 == null) {
            return;
        }

        // m2 is replaced on every pass, while nodajiM2 and dajiM2 below keep accumulating.
        m2 = getDataFromDBDou(db2, wuXingStrPinyin[wuxingIndex]);
        if (DictionaryUtil.zis == null || DictionaryUtil.zis.size() == 0) {
            DictionaryUtil.zis = DictionaryUtil.getMZiFromDB(db2);  //获取名字的五行列表
        }
        if (DictionaryUtil.allZis == null || DictionaryUtil.allZis.size() == 0) {
            DictionaryUtil.allZis = DictionaryUtil.getAllZiFromDB(db2);  //获取所有的五行列表
        }

        List<MingZi> removeList = new ArrayList<>();
        for (MingZi mingzi : m2) {
            List<Zi> zis = new ArrayList<Zi>();
            if (mingzi.getName().length() == 2) {
                Zi mz1 = DictionaryUtil.zis.get(mingzi.getName().substring(0, 1));  //1字 五行
                Zi mz2 = DictionaryUtil.zis.get(mingzi.getName().substring(1, 2));  //2字 五行
                if (mz1 != null && mz2 != null) {
                    zis.add(mz1);
                    zis.add(mz2);
                    mingzi.setZis(zis);
                } else {
                    removeList.add(mingzi);
                }
            } else {
                Zi mz1 = DictionaryUtil.zis.get(mingzi.getName().substring(0, 1));
                if (mz1 != null) {
                    zis.add(mz1);
                    mingzi.setZis(zis);
                } else {
                    removeList.add(mingzi);
                }
            }
        }
        m2.removeAll(removeList);

        //选择姓氏
        if (!TextUtils.isEmpty(xing)) {
            fns.clear();
            Zi xing1 = DictionaryUtil.allZis.get(xing.substring(0, 1));
            fns.add(xing1);
            if (xing.length() == 2) {
                Zi xing2 = DictionaryUtil.allZis.get(xing.substring(1, 2));
                fns.add(xing2);
            }
        }

        //计算名字总分
        List<MingZi> scoreList = new ArrayList<MingZi>();
        if (m2.size() > 300) {
            scoreList.addAll(m2.subList(0, 300));
        } else {
            scoreList.addAll(m2);
        }
        // Called even when fns is empty, which happens only when the stored surname is empty.
        DictionaryUtil.countScore(fns, scoreList);  //计算总分

        //按分数高低分为两个列表
        for (MingZi zi : scoreList) {
            if (zi.getScore() <= 80) {
                nodajiM2.add(zi);   //分数低的列表
            } else {
                dajiM2.add(zi);  //分数高的列表
            }
        }
        fns.clear();

        Collections.shuffle(m2);
        if (!TextUtils.isEmpty(xing)) {
            fns.clear();
            Zi xing1 = DictionaryUtil.allZis.get(xing.substring(0, 1));
            fns.add(xing1);
            if (xing.length() == 2) {
                Zi xing2 = DictionaryUtil.allZis.get(xing.substring(1, 2));
                fns.add(xing2);
            }

            // Fallback when no low-scoring names were found: another element is tried, chosen by
            // nextElementIndex, the index of the next one in 金, 木, 水, 火, 土. The xiyong element,
            // which the first pass tried, is skipped; at 5 no branch matches and the chain ends. Each attempt
            // appends to nodajiM2/dajiM2, because those lists are never cleared.
            if (nodajiM2.size() == 0) {
                if (nextElementIndex < 5 && lunar.getXiYong().equals(wuXingStr[nextElementIndex])) {
                    nextElementIndex = nextElementIndex + 1;
                }
                if (nextElementIndex == 0) {
                    getBaZi2("金", 1);
                    return;
                } else if (nextElementIndex == 1) {
                    getBaZi2("木", 2);
                    return;
                } else if (nextElementIndex == 2) {
                    getBaZi2("水", 3);
                    return;
                } else if (nextElementIndex == 3) {
                    getBaZi2("火", 4);
                    return;
                } else if (nextElementIndex == 4) {
                    getBaZi2("土", 5);
                    return;
                }
            }
            // setName2List fills shuangjiM before overthread becomes true, so the tab switch in
            // onClick only ever sees a finished list; db2 is closed after that.
            if (dajiM2.size() > 0) {
                setName2List();
                overthread = true;
                db2.close();
            } else {
                if (nextElementIndex < 5 && lunar.getXiYong().equals(wuXingStr[nextElementIndex])) {
                    nextElementIndex = nextElementIndex + 1;
                }
                if (nextElementIndex == 0) {
                    getBaZi2("金", 1);
                } else if (nextElementIndex == 1) {
                    getBaZi2("木", 2);
                } else if (nextElementIndex == 2) {
                    getBaZi2("水", 3);
                } else if (nextElementIndex == 3) {
                    getBaZi2("火", 4);
                } else if (nextElementIndex == 4) {
                    getBaZi2("土", 5);
                } else {
                    setName2List();
                    overthread = true;
                    db2.close();
                }
            }
        }
    }

    /**
     * Runs on getBaZi2's thread once the chain ends. It deduplicates, orders, promotes the first
     * high scorer and seeds the first page of shuangjiM; it does not touch the adapter, which
     * reads shuangjiM only when the second tab is opened.
     */
    private void setName2List() {
        // Deduplicates by name while keeping the first occurrence and the original order. Each
        // kept name is appended to the buffer followed by "."; a later entry is skipped when its
        // name plus "." already occurs in the buffer.
        StringBuffer stringBuffer = new StringBuffer();
        if (nodajiM2.size() > 1) {
            stringBuffer.append(nodajiM2.get(0).getName() + ".");
            Log.e("beng3", nodajiM2.size() + "");
            List<MingZi> strings = new ArrayList<MingZi>();
            strings.add(nodajiM2.get(0));
            for (int i = 1; i < nodajiM2.size(); i++) {
                if (!stringBuffer.toString().contains(nodajiM2.get(i).getName() + ".")) {
                    strings.add(nodajiM2.get(i));
                    stringBuffer.append(nodajiM2.get(i).getName() + ".");
                }
            }
            nodajiM2.clear();
            nodajiM2.addAll(strings);
            Log.e("beng4", nodajiM2.size() + "");
        }
        // With the "pro" preference set, the whole pool is shuffled. Otherwise the first 20 keep
        // their order and only the rest is shuffled: with 50 names, entries 0 to 19 stay put and
        // the other 30 are mixed.
        if (PreferenceUtil.getBoolean("pro",false)) {
            if (nodajiM2.size() > 0) {
                Collections.shuffle(nodajiM2);   //随机生成
            }
        } else {
            if (nodajiM2.size() > 20) {
                Log.e("test2", nodajiM2.size() + "");
                List<MingZi> lists = new ArrayList<MingZi>();
                List<MingZi> lists2 = new ArrayList<MingZi>();
                lists.addAll(nodajiM2.subList(0,20));
                Log.e("test2", lists.size() + "");
                lists2.addAll(nodajiM2.subList(20, nodajiM2.size()));
                Log.e("test2", lists2.size() + "");
                Collections.shuffle(lists2);   //随机生成
                nodajiM2.clear();
                nodajiM2.addAll(lists);
                nodajiM2.addAll(lists2);
                Log.e("test2", nodajiM2.size() + ""); }
        }
        //将首个高分名字放入列表首位
        if (dajiM2.size() > 0) {
            if (nodajiM2.size() > 0) {
                nodajiM2.set(0, dajiM2.get(0));
            }
        }

        // First page of at most five. shuangjiM is appended to, not cleared, and shuangnum is set
        // to match its size.
        if (nodajiM2.size() >= 5) {
            shuangjiM.addAll(nodajiM2.subList(0, 5));
            shuangnum = 5;
        } else {
            shuangjiM.addAll(nodajiM2);
            shuangnum = nodajiM2.size();
        }
    }

    /**
     * Runs on getBaZi's thread once the chain ends: it closes db, asks for the loading layer to be
     * closed, hands the surname list to the adapter, and then builds danjiM the same way
     * setName2List builds shuangjiM.
     */
    private void setNameList() {
        db.close();
        hidemDialog();
        mCardAdapterVertical.setfns(fns);

        StringBuffer stringBuffer = new StringBuffer();
        // Fewer than five low scorers (counted before deduplication) fit on one page, so both
        // first-page flags are cleared and the button is hidden; the view change is posted because
        // this runs off the UI thread.
        if (nodajiM.size() < 5){
            //只有一页
            runOnUiThread(() -> tv_name_list_change.setVisibility(View.INVISIBLE));
            PreferenceUtil.put("danfirst", false);
            PreferenceUtil.put("shuangfirst", false);
        }
        if (nodajiM.size() > 1) {
            stringBuffer.append(nodajiM.get(0).getName() + ".");
            List<MingZi> strings = new ArrayList<MingZi>();
            strings.add(nodajiM.get(0));
            Log.e("beng1", nodajiM.size() + "");
            for (int i = 1; i < nodajiM.size(); i++) {
                if (!stringBuffer.toString().contains(nodajiM.get(i).getName() + ".")) {
                    strings.add(nodajiM.get(i));
                    stringBuffer.append(nodajiM.get(i).getName() + ".");
                }
            }
            nodajiM.clear();
            nodajiM.addAll(strings);
            Log.e("beng2", nodajiM.size() + "");
        }
        if (PreferenceUtil.getBoolean("pro",false)) {
            if (nodajiM.size() > 0) {
                Collections.shuffle(nodajiM);   //随机生成
            }
        } else {
            if (nodajiM.size() > 20) {
                List<MingZi> lists = new ArrayList<MingZi>();
                List<MingZi> lists2 = new ArrayList<MingZi>();
                lists.addAll(nodajiM.subList(0,20));
                lists2.addAll(nodajiM.subList(20, nodajiM.size()));
                Collections.shuffle(lists2);   //随机生成
                nodajiM.clear();
                nodajiM.addAll(lists);
                nodajiM.addAll(lists2);
            }
        }
//将首个高分名字放入列表首位
        if (dajiM.size() > 0) {
            if (nodajiM.size() > 0) {
                nodajiM.set(0, dajiM.get(0));
            }
        }

        if (nodajiM.size() >= 5) {
            danjiM.addAll(nodajiM.subList(0, 5));
            dannum = 5;
        } else {
            danjiM.addAll(nodajiM);
            dannum = nodajiM.size();
        }
        // Only this adapter update needs the UI thread; danjiM was filled on the loader thread
        // just before.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCardAdapterVertical.setdanMz(danjiM);

            }
        });
    }

    /**
     * The list's own entry point for the same reveal logic as the change button. When changping is
     * off, bottomOffset is recorded here on the first call instead.
     */
    public void click() {
        if (banClick){
            return;
        }
        Log.e("pushB", "list");
        // The first click() while changping is off can set bottomOffset. With scrollY 900 and
        // maxFlingDistance 1740, bottomOffset becomes 900, so later flings stop after 840 pixels.
        if(!clickOffsetRecorded&&!changping){
            clickOffsetRecorded=true;
            if (bottomOffset==0&&scrollY<maxFlingDistance){
                bottomOffset=scrollY;
            }
        }
        Runnable runnable;
        // From here on, the same reveal rules as the button path in onClick apply: "no more"
        // toast, VIP reset, offer at zero, then a page of five.
        if (single == 0) {
            if (dannum >= nodajiM.size()){
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(NameListActivity.this,"没有更多了",Toast.LENGTH_SHORT).show();
                    }
                };
            } else {
                if (CommonUtil.isRealVip()) {
                    dancishu = 1;
                }
                if (dancishu == 0) {
                    showAdOrPro();
                    return;
                }
                if (nodajiM.size() - dannum > 4) {
                    danjiM.clear();
                    danjiM.addAll(nodajiM.subList(0, dannum + 5));
                } else {
                    danjiM.clear();
                    danjiM.addAll(nodajiM);
                }
                dannum = danjiM.size();
                dancishu--;
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        banClick = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                banClick = false;
                            }
                        }, 2000);
                        // Here the adapter is updated before the button is hidden; onClick does
                        // the reverse, with the same visible result.
                        mCardAdapterVertical.setdanMz(danjiM);
                        tv_name_list_change.setVisibility(View.INVISIBLE);
                        PreferenceUtil.put("danfirst", false);
                        rc_vertical_list.smoothScrollToPosition(mCardAdapterVertical.getItemCount() - 1);
                        Log.e("pushB", "list-num" + (mCardAdapterVertical.getItemCount() - 1));
                    }
                };
            }
        } else {
            if (shuangnum >= nodajiM2.size()) {
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(NameListActivity.this,"没有更多了",Toast.LENGTH_SHORT).show();
                    }
                };
            }else {
                if (CommonUtil.isRealVip()) {
                    shuangcishu = 1;
                }
                if (shuangcishu == 0) {
                    showAdOrPro();
                    return;
                }
                if (nodajiM2.size() - shuangnum > 4) {
                    shuangjiM.clear();
                    shuangjiM.addAll(nodajiM2.subList(0, shuangnum + 5));
                } else {
                    shuangjiM.clear();
                    shuangjiM.addAll(nodajiM2);
                }
                shuangnum = shuangjiM.size();
                shuangcishu--;
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        banClick = true;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                banClick = false;
                            }
                        }, 2000);
                        mCardAdapterVertical.setdanMz(shuangjiM);
                        tv_name_list_change.setVisibility(View.INVISIBLE);
                        PreferenceUtil.put("shuangfirst", false);
                        rc_vertical_list.smoothScrollToPosition(mCardAdapterVertical.getItemCount() - 1);
                    }
                };
            }
        }
        // Called from the adapter on the main thread, so the runnable runs straight away.
        runOnUiThread(runnable);
    }

    /**
     * Both blocks run on first creation, since all lists start empty. The conditions group as m ==
     * null || (m.size() == 0 && subList.size() == 0).
     */
    private void resetAll() {

        if (m == null || m.size() == 0 && subList.size() == 0) {


            // Started on the main thread before the loader thread, so it is up before setNameList
            // tries to close it.
            showmDialog();
            String birth = PreferenceUtil.getString("birth", "1992.08.27.07");

            //获取生辰八字
            String[] birthArr = birth.split("\\.");
            int[] birthArr2 = new int[4];
            for (int i = 0; i < 4; i++) {
                birthArr2[i] = Integer.parseInt(birthArr[i]);
            }
            // Both loader threads read lunar.getXiYong() for their first pass and again at every
            // fallback step.
            lunar = new LunarManager().solar2lunar(birthArr2[0], birthArr2[1], birthArr2[2], birthArr2[3]);

            Log.i("PRO高级版1", "获取八字:" + System.currentTimeMillis());
            // getBaZi runs on its own thread because it queries the database and scores up to 300
            // names.
            new Thread() {
                @Override
                public void run() {
                    getBaZi(lunar.getXiYong(), 0);
                }
            }.start();
        }
        if (m2 == null || m2.size() == 0 && subList2.size() == 0) {
            String birth=PreferenceUtil.getString("birth","1992.08.27.07");
            //获取生辰八字
            String[] birthArr = birth.split("\\.");
            int[] birthArr2 = new int[4];
            for (int i = 0; i < 4; i++) {
                birthArr2[i] = Integer.parseInt(birthArr[i]);
            }
            // lunar is computed again from the same preference and replaces the field; the getBaZi
            // thread may read it at any point while this happens.
            lunar = new LunarManager().solar2lunar(birthArr2[0], birthArr2[1], birthArr2[2], birthArr2[3]);

            Log.i("PRO高级版1", "获取八字:" + System.currentTimeMillis());
            // Second loader for the two-character tab, running alongside the first.
            new Thread() {
                @Override
                public void run() {
                    getBaZi2(lunar.getXiYong(), 0);
                }
            }.start();
        }
    }

    /**
     * Builds the query from the stored count and sex, requires 1 in the given element column, and
     * caps it at 20000 rows. Columns are read by position: id, name, sex, count, then the five
     * element flags in the same order as wuXingStrPinyin. The parameter db2 is used, not the field
     * of the same name.
     */
    public List<MingZi> getDataFromDB(SQLiteDatabase db2, String wuXingStr) {
        int sex = PreferenceUtil.getInt("sex", 0);
        String sql_c = "select * from mingzi where " + "count=" + PreferenceUtil.getInt("count", 1) + " and " + wuXingStr + "=1 and sex=" + sex + " limit 20000";

        Cursor cursor = db2.rawQuery(sql_c, null);
        List<MingZi> mingzis = new ArrayList<>();
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            int sex2 = cursor.getInt(2);
            int count = cursor.getInt(3);
            int isjin = cursor.getInt(4);
            int ismu = cursor.getInt(5);
            int isshui = cursor.getInt(6);
            int ishuo = cursor.getInt(7);
            int istu = cursor.getInt(8);
            MingZi mingzi = new MingZi(id, name, sex2, count, new int[]{isjin, ismu, isshui, ishuo, istu});
            mingzis.add(mingzi);
        }
        cursor.close();
        return mingzis;
    }

    /**
     * Same as getDataFromDB except that the count is fixed at 2 instead of read from preferences.
     */
    public List<MingZi> getDataFromDBDou(SQLiteDatabase db2, String wuXingStr) {
        int sex = PreferenceUtil.getInt("sex", 0);
        String sql_c = "select * from mingzi where count=2 and " + wuXingStr + "=1 and sex=" + sex + " limit 20000";
        Cursor cursor = db2.rawQuery(sql_c, null);
        List<MingZi> mingzis = new ArrayList<>();
        while (cursor.moveToNext()) {
            int id = cursor.getInt(0);
            String name = cursor.getString(1);
            int sex2 = cursor.getInt(2);
            int count = cursor.getInt(3);
            int isjin = cursor.getInt(4);
            int ismu = cursor.getInt(5);
            int isshui = cursor.getInt(6);
            int ishuo = cursor.getInt(7);
            int istu = cursor.getInt(8);
            MingZi mingzi = new MingZi(id, name, sex2, count, new int[]{isjin, ismu, isshui, ishuo, istu});
            mingzis.add(mingzi);
        }
        cursor.close();
        return mingzis;
    }

    /**
     * Returns early while al is present and al.b() returns true, so only one instance is shown;
     * the result is kept in al so that hidemDialog can close it.
     */
    private void showmDialog() {
        if (al != null && al.b()) return;
        final View view = LayoutInflater.from(this).inflate(R.layout.popwindow_loading, null);
        al = g.a(this)
                .a(false)
                .b(false)
                .a(view)
                .a(b.VERTICAL, c_2.CENTER, d_2.CENTER, true)
                .a(0x66000000)
                .a(new i_2.m_2() {
                    @Override
                    public Animator inAnim(View target) {
                        return f_2.a(target);
                    }


                    @Override
                    public Animator outAnim(View target) {
                        return f_2.b(target);
                    }
                });
        al.c();
    }

    /**
     * Posts to the UI thread because setNameList calls it from the loader thread; al.a() runs only
     * when al is non-null and al.b() returns true.
     */
    private void hidemDialog() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (al != null && al.b()) {
                    al.a();
                }
            }
        });
    }

    // 滑动到底
    public boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    public void settwoclick(){
        twoclick=true;
    }

    private void setscale() {
        tv_name_list_change.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_name_list_change.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
                        }
                    });
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_name_list_change.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        }
                    });
                }
                return false;
            }
        });

    }

    /**
     * Reached after a successful payment or restore. It sets the "pro" preference, calls al.a() on
     * the purchase layer kept in al, and shows the layout whose syt_start button reveals a page
     * through changeContent.
     */
    private void showGoPro() {
        hideDialog();
        PreferenceUtil.put("pro",true);
        al.a();
        g.a(this)
                .b(false)
                .b(R.layout.popwindow_topro)
                .a(ContextCompat.getColor(this, R.color.update_bg))
                .a(R.id.syt_start, new i_2.o_2() {
                    @Override
                    public void onClick(g layer, View v) {
                        layer.a();
                        changeContent();
                    }
                })
                .a(R.id.iv_pro_close, new int[0])
                .c();
    }
    /**
     * Reveal without the banClick, VIP, zero-count or "no more" checks used elsewhere. If the pool
     * is already fully shown, the else branch copies it again and the count stays the same, while
     * the counter is still decremented.
     */
    private void changeContent(){
        if (single == 0) {
            if (nodajiM.size() - dannum > 4) {
                danjiM.clear();
                danjiM.addAll(nodajiM.subList(0, dannum + 5));
            } else {
                danjiM.clear();
                danjiM.addAll(nodajiM);
            }
            dannum = danjiM.size();
            dancishu--;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    banClick = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            banClick = false;
                        }
                    }, 2000);
                    mCardAdapterVertical.setdanMz(danjiM);
                    tv_name_list_change.setVisibility(View.INVISIBLE);
                    PreferenceUtil.put("danfirst", false);
                    rc_vertical_list.smoothScrollToPosition(mCardAdapterVertical.getItemCount() - 1);
                }
            });
        } else {
            if (nodajiM2.size() - shuangnum > 4) {
                shuangjiM.clear();
                shuangjiM.addAll(nodajiM2.subList(0, shuangnum + 5));
            } else {
                shuangjiM.clear();
                shuangjiM.addAll(nodajiM2);
            }
            shuangnum = shuangjiM.size();
            shuangcishu--;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    banClick = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            banClick = false;
                        }
                    }, 2000);
                    mCardAdapterVertical.setdanMz(shuangjiM);
                    tv_name_list_change.setVisibility(View.INVISIBLE);
                    PreferenceUtil.put("shuangfirst", false);
                    rc_vertical_list.smoothScrollToPosition(mCardAdapterVertical.getItemCount() - 1);
                }
            });
        }
    }

    /**
     * Returns early while adAnyLayer is non-null and adAnyLayer.b() returns true. The layout's
     * syt_score opens the purchase view and syt_feedback starts a reward video; for VIP users
     * syt_feedback is hidden when the layer is bound.
     */
    private void showAdOrPro() {
        if (adAnyLayer != null && adAnyLayer.b()) return;

        adAnyLayer = g.a(this);
        adAnyLayer.b(R.layout.dialog_get_dj2);
        adAnyLayer.a(b.VERTICAL, c_2.CENTER, d_2.CENTER, true);
        adAnyLayer.a(getResources().getColor(R.color.bg_dialog2));
        adAnyLayer.a(16f);
        adAnyLayer.a(new i_2.m_2() {
            @Override
            public Animator inAnim(View view) {
                return f_2.e(view);

            }

            @Override
            public Animator outAnim(View view) {
                return f_2.f(view);
            }
        });
        adAnyLayer.a(R.id.iv_score_close, new int[0]);
        adAnyLayer.a(new i_2.n_2() {
            @Override
            public void bind(g layer) {

                ConstraintLayout syt_feedback = (ConstraintLayout) layer.c(R.id.syt_feedback);
                if (CommonUtil.isVip()) {
                    syt_feedback.setVisibility(View.GONE);
                }

            }
        });
        adAnyLayer.a(R.id.syt_score, new i_2.o_2() {
            @Override
            public void onClick(g layer, View v) {
                layer.a();
                if (al != null && al.b()) return;

                // al now holds the purchase layer, replacing any earlier value; the check just
                // above keeps a second one from being opened while al.b() is true.
                al = App.getPro(price, originalPrice, 0, NameListActivity.this, NameListActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btn_pro_buy:
                                payForPro();
                                break;
                            case R.id.tv_privacy://隐私协议
                                BFYMethod.openUrl(NameListActivity.this, UrlType.UrlTypePrivacy);
                                break;
                            case R.id.tv_terms_of_use://用户协议
                                BFYMethod.openUrl(NameListActivity.this, UrlType.UrlTypeUserAgreement);
                                break;
                            case R.id.tv_pro_restore:
                                // A successful restore takes the same path as a successful
                                // payment: the "pro" flag ends up set and showGoPro offers the
                                // reveal.
                                PayUtil.restorePay(NameListActivity.this, new PayListener.GetPayResult() {
                                    @Override
                                    public void onSuccess() {
                                        hidemDialog();
                                        showGoPro();
                                    }
                                });
                                break;
                        }
                    }
                });
                al.c();
            }
        });

        adAnyLayer.a(R.id.syt_feedback, new i_2.o_2() {
            @Override
            public void onClick(g layer, View v) {
                showRewardAd();
            }
        });
        adAnyLayer.c();
    }

    /**
     * Shows the wait dialog and starts a six-second timer with one-second ticks. A successful
     * onShowRewardVideo cancels the timer; if it runs out instead, mAdError picks between a reveal
     * and a retry toast.
     */
    private void showRewardAd() {
        showDialog();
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
                    if (adAnyLayer != null && adAnyLayer.b()) {
                        adAnyLayer.a();
                    }
                    // Counters are zeroed and changeContent decrements the current tab's to -1, so
                    // later ==0 checks in onClick and click() no longer call showAdOrPro.
                    dancishu = 0;
                    shuangcishu = 0;
                    changeContent();
                } else {
                    Toast.makeText(NameListActivity.this, "加载失败，请重试！", Toast.LENGTH_SHORT).show();
                    mAdError = 0;
                }
            }
        };
        countDownTimer.start();
        BFYAdMethod.showRewardVideoAd(NameListActivity.this, true,  BFYConfig.getAdServer(), CommonUtil.getAdJson(), new RewardVideoAdCallBack() {
            @Override
            public void onGetReward(boolean finished, int rewardOk, String rewardName, int rewardAmount, String extraInfo) {

            }

            @Override
            public void onShowRewardVideo(boolean isSuccess) {
                mAdError = 0;
                hideDialog();
                countDownTimer.cancel();
            }

            @Override
            public void onCloseRewardVideo(boolean finished) {
                // Only a fully watched video grants the reveal; closing early just shows a toast
                // and keeps the current counters.
                if (finished) {
                    if (adAnyLayer != null && adAnyLayer.b()) {
                        adAnyLayer.a();
                    }
                    dancishu = 0;
                    shuangcishu = 0;
                    changeContent();
                } else
                    ToastUtils.showShort("未看完，不能获得奖励！");
            }

            @Override
            public void onErrorRewardVideo(boolean isSuccess, String msg, int code, boolean onlySupportOnline) {

            }

        });

    }

    /**
     * Both helpers check isShowing, so repeated calls do not stack or fail.
     */
    private void showDialog() {
        if (mWaitDialog != null && !mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }

    }

    private void hideDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * Pays CommonUtil.getPrice(), not the price field; on success it sets the "pro" preference,
     * closes the loading layer and offers the reveal through showGoPro.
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
}
