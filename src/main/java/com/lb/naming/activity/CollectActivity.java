/*
 * Shows the names the user has kept and lets them be opened or deleted. getNameList rebuilds the
 * shared cns list from preferences on every onResume, and because CollectAdapter holds that same
 * list object, each rebuild is followed by an adapter refresh. initView loads
 * DictionaryUtil.allZis before any row can be tapped, and toDetail resolves a tapped name's
 * characters through it to start NameDetailActivity. canClick is cleared when a row is opened and
 * set again in onResume, or in toDetail when nothing can be opened. The 编辑/完成 button flips
 * isSelect through setSelect, which also shows or hides the delete bar.
 */
package com.lb.naming.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.naming.R;
import com.lb.naming.adapter.CollectAdapter;
import com.lb.naming.base.BaseActivity;
import com.lb.naming.bean.CollectName;
import com.lb.naming.bean.MingZi;
import com.lb.naming.bean.Zi;
import com.lb.naming.util.CommonUtil;
import com.lb.naming.util.DBManager;
import com.lb.naming.util.DictionaryUtil;
import com.lb.naming.util.LunarManager;
import com.lb.naming.util.PreferenceUtil;
import com.lky.toucheffectsmodule.factory.TouchEffectsFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 收藏. Lists the names kept in the "collect" preference, the same way RecordNameActivity lists
 * "collect1": one string of keys, each ending in "、", and each key a preference of its own holding
 * "rq_score_sex_fanhao". It uses RecordNameActivity's layout; views are looked up by id, as this
 * screen has no binding class.
 */
public class CollectActivity extends BaseActivity {

    public RecyclerView rv_list;
    public LinearLayout ll_no_collect;
    public TextView syt_qk;
    public RelativeLayout rl_collect_bottom;
    public ImageView iv_collect_all;
    public ImageView iv_11;
    /**
     * The adapter is built around this very list, so getNameList clears and refills it in place
     * rather than replacing it.
     */
    public List<CollectName> cns = new ArrayList<>();
    public CollectAdapter adapter;
    /**
     * Blocks a second tap from starting another detail screen while the first is still opening.
     */
    public boolean canClick = true;
    /**
     * Working copy of the "collect" preference; each removal made here is written straight back to
     * the preference.
     */
    public String collect = "";
    /**
     * True while the rows show checkboxes for deleting.
     */
    public boolean isSelect = false;

    /**
     * Rebuilds cns from preferences, newest first. Values without exactly four fields are cleared
     * and their key is dropped from "collect".
     */
    private void getNameList() {
        // Example: a "collect" value of "A_B、C_D、" splits into two keys, because String.split
        // drops the trailing empty piece. An empty preference skips the loop and leaves cns empty.
        collect = PreferenceUtil.getString("collect", "");
        cns.clear();
        if (!TextUtils.isEmpty(collect)) {
            String[] names = collect.split("、");
            for (int i = 0; i < names.length; i++) {
                String mingzi = PreferenceUtil.getString(names[i], "");
                // A key whose own preference is empty is skipped, and that key stays in the list.
                if (!TextUtils.isEmpty(mingzi)) {
                    String[] strings = mingzi.split("_");
                    if (strings.length == 4) {
                        // Fields are used by position: strings[1] (score) comes before the parsed
                        // sex, and strings[0] (the date) and strings[3] (fanhao) come after it.
                        // The third field must parse as an integer.
                        cns.add(new CollectName(names[i], strings[1], Integer.parseInt(strings[2]), strings[0], strings[3]));
                    } else {
                        // The loop walks the names array that was split before any removal, so
                        // dropping keys here does not disturb it.
                        PreferenceUtil.put(names[i], "");
                        collect = CommonUtil.removeKey(collect, names[i]);
                        PreferenceUtil.put("collect", collect);
                    }
                }
            }
            // New names are appended to "collect", so reversing shows the latest first.
            Collections.reverse(cns);
        }
        // With nothing left, the edit button and bottom bar are hidden. The other branch shows the
        // edit button but leaves the bottom bar to setSelect.
        if (cns.size() == 0) {
            rv_list.setVisibility(View.GONE);
            ll_no_collect.setVisibility(View.VISIBLE);
            syt_qk.setVisibility(View.GONE);
            rl_collect_bottom.setVisibility(View.GONE);
        } else {
            rv_list.setVisibility(View.VISIBLE);
            ll_no_collect.setVisibility(View.GONE);
            syt_qk.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_record_name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TouchEffectsFactory.initTouchEffects(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        rv_list = findViewById(R.id.rv_list);
        ll_no_collect = findViewById(R.id.ll_no_collect);
        syt_qk = findViewById(R.id.syt_qk);
        rl_collect_bottom = findViewById(R.id.rl_collect_bottom);
        iv_collect_all = findViewById(R.id.iv_collect_all);
        iv_11 = findViewById(R.id.iv_11);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.iv_collect_back).setOnClickListener(listener);
        findViewById(R.id.tv_collect_delete).setOnClickListener(listener);
        findViewById(R.id.ll_collect_all).setOnClickListener(listener);
        syt_qk.setOnClickListener(listener);
        // The label starts as "编辑" to match isSelect being false; setSelect swaps it.
        syt_qk.setText("编辑");
        ((TextView) findViewById(R.id.tv_collect_title)).setText("我的收藏");
        rl_collect_bottom.setVisibility(View.GONE);

        // toDetail looks up every character in DictionaryUtil.allZis.
        SQLiteDatabase database = DBManager.openDatabase(this);
        if (database != null) {
            // The shared static map is loaded only when no screen has filled it yet. If the
            // database cannot be opened, the map stays as it was.
            if (DictionaryUtil.allZis == null || DictionaryUtil.allZis.size() == 0) {
                DictionaryUtil.allZis = DictionaryUtil.getAllZiFromDB(database);
            }
            database.close();
        }
        setBottomImageView();

        // Receives the same cns list that getNameList refills.
        adapter = new CollectAdapter(this, cns);
        adapter.setOnItemClickListener(new CollectAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // canClick is set false before toDetail runs; toDetail sets it back only when it
                // cannot open the screen.
                if (canClick) {
                    canClick = false;
                    toDetail(adapter.getItem(position));
                }
            }

            @Override
            public void onAllNameSelect(boolean allNameSelect) {
                // The adapter reports whether every row is now selected, which keeps the
                // select-all icon in step with taps on single rows.
                iv_collect_all.setImageResource(allNameSelect ? R.drawable.selector_s : R.drawable.selector_n);
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);
    }

    /**
     * Opens the detail screen (title "收藏") for a key "姓_名", as RecordNameActivity does. If a
     * character is missing from the dictionary, nothing opens.
     */
    private void toDetail(CollectName cn) {
        boolean canTo = true;
        // A key that does not split into exactly a surname and a given name opens nothing.
        String[] names = cn.getName().split("_");
        if (names.length == 2) {
            List<Zi> surnameZis = new ArrayList<>();
            List<Zi> givenNameZis = new ArrayList<>();
            // Each character is looked up on its own. A miss clears canTo, but the loops still run
            // to the end.
            for (int i = 0; i < names[0].length(); i++) {
                Zi zi = DictionaryUtil.allZis.get(names[0].substring(i, i + 1));
                if (zi != null) {
                    surnameZis.add(zi);
                } else {
                    canTo = false;
                }
            }
            for (int i = 0; i < names[1].length(); i++) {
                Zi zi = DictionaryUtil.allZis.get(names[1].substring(i, i + 1));
                if (zi != null) {
                    givenNameZis.add(zi);
                } else {
                    canTo = false;
                }
            }
            if (canTo) {
                LunarManager manager = new LunarManager();
                // Reads "Y年M月D日H点".
                String date = cn.getDate();
                // Each number is the text between two markers: the year comes before "年", the
                // month between "年" and "月", the day between "月" and "日", and the hour between "日"
                // and "点".
                LunarManager.LunarCalendar lcalendar = manager.solar2lunar(Integer.parseInt(date.substring(0, date.indexOf("年"))), Integer.parseInt(date.substring(date.indexOf("年") + 1, date.indexOf("月"))), Integer.parseInt(date.substring(date.indexOf("月") + 1, date.indexOf("日"))), Integer.parseInt(date.substring(date.indexOf("日") + 1, date.indexOf("点"))));

                Intent intent = new Intent(this, NameDetailActivity.class);
                RecordNameActivity.putLunar(intent, lcalendar);
                // The cast works because surnameZis is an ArrayList and Zi is Serializable.
                intent.putExtra("fns", (Serializable) surnameZis);
                intent.putExtra("fanhao", cn.getFanhao());
                intent.putExtra("title_type", 2);

                // Uses id 0 and an all-zero five-slot wuxing array; count is the length of the
                // given name.
                MingZi mz1 = new MingZi(0, names[1], cn.getSex(), names[1].length(), new int[5]);
                mz1.setZis(givenNameZis);
                // setZis must come first, because countOne reads the given name's characters to
                // fill wg and score on mz1.
                DictionaryUtil.countOne(surnameZis, mz1);
                intent.putExtra("mz", mz1);

                // The name's sex is written to the shared "sex" preference before the detail
                // screen starts.
                PreferenceUtil.put("sex", cn.getSex());
                startActivity(intent);
                // Leaves canClick false; onResume sets it back when the user returns.
                return;
            }
        }
        // No screen was started, so onResume will not enable clicks again.
        canClick = true;
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_collect_back:
                finish();
                break;
            case R.id.syt_qk:
                // Switches between browsing and choosing names to delete.
                setSelect(!isSelect);
                break;
            case R.id.tv_collect_delete:
                // These are the rows the adapter has marked. With none marked, only a hint toast
                // is shown.
                List<CollectName> list = adapter.getSelectList();
                if (list.size() > 0) {
                    // Re-read from preferences so the removals work on the stored list rather than
                    // an older copy.
                    collect = PreferenceUtil.getString("collect", "");
                    for (CollectName name : list) {
                        // Each name's own preference is removed and its key is cut from the list;
                        // the list is saved once, after the loop.
                        PreferenceUtil.remove(name.getName());
                        collect = CommonUtil.removeKey(collect, name.getName());
                    }
                    PreferenceUtil.put("collect", collect);
                    // Select mode is left before the reload, so the rebuilt list is shown in
                    // browse mode.
                    setSelect(false);
                    getNameList();
                    adapter.notifyDataSetChanged();
                    Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "请选择要删除的名字", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_collect_all:
                // Toggles: when everything is already selected this clears the selection,
                // otherwise it selects all.
                if (adapter.isAllSelected()) {
                    adapter.setAllCanSelect();
                    iv_collect_all.setImageResource(R.drawable.selector_n);
                } else {
                    iv_collect_all.setImageResource(R.drawable.selector_s);
                    adapter.setAllSelect();
                }
                break;
        }
    }

    private void setSelect(boolean select) {
        isSelect = select;
        iv_collect_all.setImageResource(R.drawable.selector_n);
        if (select) {
            // Entering select mode makes the rows selectable and shows the delete bar; leaving
            // cancels the selection and hides the bar.
            adapter.setAllCanSelect();
            rl_collect_bottom.setVisibility(View.VISIBLE);
            syt_qk.setText("完成");
        } else {
            adapter.setAllCancel();
            rl_collect_bottom.setVisibility(View.GONE);
            syt_qk.setText("编辑");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the detail screen, the name may have been un-collected there.
        canClick = true;
        // Rebuilt on every return, so changes made on other screens show up.
        getNameList();
        // In select mode the reloaded rows are made selectable again, which also drops the earlier
        // selection; otherwise the adapter is simply refreshed.
        if (isSelect) {
            adapter.setAllCanSelect();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Makes iv_11 a square whose side is the larger of width+200 and height+status bar+200.
     */
    public void setBottomImageView() {
        // Stays -1 when the system has no status_bar_height dimen, so the height gets 199 added
        // instead of 200 plus the bar.
        int statusBarHeight = -1;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // The cast requires iv_11's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_11.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels + 200;
        int screenHeight = dm.heightPixels + statusBarHeight + 200;
        // Example: a 1080×2340 screen with a 63 px bar gives 1280 and 2603, so the side is 2603.
        if (screenWidth > screenHeight) {
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth;
        } else {
            layoutParams.width = screenHeight;
            layoutParams.height = screenHeight;
        }
        iv_11.setLayoutParams(layoutParams);
    }
}
