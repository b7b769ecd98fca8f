/*
 * Shows the saved list of names, lets the user open one in the detail screen, and removes names by
 * swipe menu, by selection or all at once. The "collect1" preference holds the list as keys each
 * followed by "、", and each key is also a preference of its own whose value holds four
 * "_"-separated fields; getNameList rebuilds the rows from both and shows the newest first.
 * initView must run first to load the character dictionary that toDetail looks names up in, and
 * onResume reloads the list so that reorders or deletions made since then show up. The collect
 * field caches the list string, which the removal paths edit and write back.
 */
package com.lb.naming.activity;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lb.naming.R;
import com.lb.naming.adapter.RecordNameAdapter;
import com.lb.naming.base.BaseActivity;
import com.lb.naming.bean.MingZi;
import com.lb.naming.bean.RecordName;
import com.lb.naming.bean.Zi;
import com.lb.naming.util.CommonUtil;
import com.lb.naming.util.DBManager;
import com.lb.naming.util.DictionaryUtil;
import com.lb.naming.util.LunarManager;
import com.lb.naming.util.PreferenceUtil;
import com.lky.toucheffectsmodule.factory.TouchEffectsFactory;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import p.a.a.g;
import p.a.a.i_2;

public class RecordNameActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    public SwipeRecyclerView rv_list;
    @BindView(R.id.ll_no_collect)
    public LinearLayout ll_no_collect;
    @BindView(R.id.syt_qk)
    public TextView syt_qk;
    @BindView(R.id.rl_collect_bottom)
    public RelativeLayout rl_collect_bottom;
    @BindView(R.id.iv_collect_all)
    public ImageView iv_collect_all;
    @BindView(R.id.iv_11)
    public ImageView iv_11;
    /**
     * Rows shown by the adapter; the adapter is given this same list, so getNameList clears and
     * refills it in place rather than replacing it.
     */
    public List<RecordName> cns = new ArrayList<>();
    public RecordNameAdapter adapter;
    /**
     * Cleared when an item is opened so that a second tap cannot start the detail screen twice;
     * set again in onResume, or when toDetail cannot open the name.
     */
    public boolean canClick = true;
    /**
     * Last read copy of the "collect1" string; the swipe and dialog removals edit this copy and
     * write it back, so it must be fresh before they run.
     */
    public String collect="";
    public boolean canDetail = true;

    /**
     * An empty list shows the empty view and hides the clear-all button. Otherwise each key is
     * looked up: a key with an empty value is skipped, a value with exactly four fields becomes a
     * row, and any other value is blanked and its key dropped from the list. For example, keys A
     * and B, where B holds three fields, give one row for A and leave only A in collect1.
     */
    private void getNameList(){
        collect = PreferenceUtil.getString("collect1","");
        Log.e("collect1",collect);
        cns.clear();
        if (TextUtils.isEmpty(collect)){
            rv_list.setVisibility(View.GONE);
            ll_no_collect.setVisibility(View.VISIBLE);
            syt_qk.setVisibility(View.GONE);
        }else {
            String[] names = collect.split("、");
            Log.e("collect1length",names.length+"");
            for (int i = 0; i < names.length; i++) {
                String mingzi = PreferenceUtil.getString(names[i],"");
                if (!TextUtils.isEmpty(mingzi)){
                    String[] strings = mingzi.split("_");
                    if (strings.length==4){
                        // The third field must be an integer, or parseInt throws.
                        RecordName name=new RecordName(names[i],strings[1],Integer.parseInt(strings[2]),strings[0],strings[3]);
                        cns.add(name);
                    }else {
                        PreferenceUtil.put(names[i],"");
                        // Removal matches the whole key between its "、" marks, so a key that is a
                        // part of another is not cut out of it; each removal builds on the one before.
                        collect = CommonUtil.removeKey(collect,names[i]);
                        PreferenceUtil.put("collect1",collect);
                    }
                }
            }
            // toDetail moves an opened key to the end of collect1, so reversing puts it first.
            Collections.reverse(cns);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_record_name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Touch effects are set up ahead of super.onCreate, so they are in place before
        // BaseActivity does its own setup.
        TouchEffectsFactory.initTouchEffects(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The dictionary is loaded once into the static DictionaryUtil.allZis and reused
        // afterwards; toDetail reads from it, so it must be filled before any item is opened.
        SQLiteDatabase database = DBManager.openDatabase( this);
        if (database!=null){
            if (DictionaryUtil.allZis==null ||DictionaryUtil.allZis.size()==0){
                DictionaryUtil.allZis = DictionaryUtil.getAllZiFromDB(database);
            }
            database.close();
        }
        setBottomImageView();

        adapter = new RecordNameAdapter(this,cns);
        adapter.setOnItemClickListener(new RecordNameAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // An item opens only when both flags allow it, and canClick is cleared at once so
                // repeat taps are ignored until it is reset.
                if (canDetail){
                    if (canClick){
                        canClick = false;
                        toDetail(adapter.getItem(position));
                    }
                }
            }

            @Override
            public void onAllNameSelect(boolean allNameSelect) {
                // Keeps the select-all icon in step with selections made row by row.
                iv_collect_all.setImageResource(allNameSelect?R.drawable.selector_s:R.drawable.selector_n);
            }
        });

        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {


            }
        };

        OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // Deletes both the name's own preference and its key in the list, then reloads the
                // rows so that adapter positions match the stored list again.
                menuBridge.closeMenu();
                RecordName name = adapter.getItem(position);
                PreferenceUtil.remove(name.getName());
                PreferenceUtil.put("collect1",CommonUtil.removeKey(collect,name.getName()));
                getNameList();
                adapter.notifyDataSetChanged();
            }
        };

        rv_list.setSwipeMenuCreator(mSwipeMenuCreator);
        rv_list.setOnItemMenuClickListener(mItemMenuClickListener);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);
    }

    /**
     * Puts the solar date, rebuilt as "Y年M月D日H点", the lunar date and the other lunar chart fields
     * into extras under the keys NameDetailActivity is sent.
     */
    static void putLunar(Intent intent,LunarManager.LunarCalendar lcalendar){
        intent.putExtra("rq",lcalendar.getYear()+"年"+lcalendar.getMonth()+"月"+lcalendar.getDay()+"日"+lcalendar.getTime()+"点");
        intent.putExtra("lrq",lcalendar.getlYear()+"  "+lcalendar.getlMonth()+lcalendar.getlDay()+"  "+lcalendar.getlTime());
        intent.putExtra("bazi",lcalendar.getEights());
        intent.putExtra("shishen",lcalendar.getShishens());
        intent.putExtra("canggan",lcalendar.getCangans());
        intent.putExtra("nayin",lcalendar.getNayin());
        intent.putExtra("wuxingC",lcalendar.getWuxingC());
        intent.putExtra("shuaiWang",lcalendar.getShuaiWangs());
        intent.putExtra("taiYuan",lcalendar.getTaiYuan());
        intent.putExtra("mingGong",lcalendar.getMingGong());
        intent.putExtra("taiSui",lcalendar.getTaiSui());
        intent.putExtra("wenChang",lcalendar.getWenChang());
        intent.putExtra("sx",lcalendar.getZodiac());
    }

    /**
     * Splits the key on "_" into surname and given name. A part of two characters becomes two
     * dictionary entries, and a part of any other length is looked up whole. A missing entry, or a
     * key that does not split into exactly two parts, cancels the open and re-enables taps.
     */
    private void toDetail(RecordName cn) {
        collect = PreferenceUtil.getString("collect1","");
        boolean canTo = true;
        String[] names = cn.getName().split("_");
        if (names.length==2){
            List<Zi> surnameZis = new ArrayList<>();
            List<Zi> givenNameZis = new ArrayList<>();

            if (names[0].length()==2){
                if (DictionaryUtil.allZis.get(names[0].substring(0,1))!=null && DictionaryUtil.allZis.get(names[0].substring(1,2))!=null){
                    surnameZis.add(DictionaryUtil.allZis.get(names[0].substring(0,1)));
                    surnameZis.add(DictionaryUtil.allZis.get(names[0].substring(1,2)));
                }else {
                    canTo = false;
                }
            }else {
                if (DictionaryUtil.allZis.get(names[0])!=null){
                    surnameZis.add(DictionaryUtil.allZis.get(names[0]));
                }else {
                    canTo = false;
                }
            }
            if (names[1].length()==2){
                if (DictionaryUtil.allZis.get(names[1].substring(0,1))!=null && DictionaryUtil.allZis.get(names[1].substring(1,2))!=null){
                    givenNameZis.add(DictionaryUtil.allZis.get(names[1].substring(0,1)));
                    givenNameZis.add(DictionaryUtil.allZis.get(names[1].substring(1,2)));
                }else {
                    canTo = false;
                }
            }else {
                if (DictionaryUtil.allZis.get(names[1])!=null){
                    givenNameZis.add(DictionaryUtil.allZis.get(names[1]));
                }else {
                    canTo = false;
                }
            }
            if (canTo){
                LunarManager manager = new LunarManager();
                // cn.getDate() must read "Y年M月D日H点": the year is the text before 年, the month lies
                // between 年 and 月, the day between 月 and 日, and the hour between 日 and 点. A
                // missing mark or a non-number throws.
                LunarManager.LunarCalendar lcalendar = manager.solar2lunar(Integer.parseInt(cn.getDate().substring(0,cn.getDate().indexOf("年"))), Integer.parseInt(cn.getDate().substring(cn.getDate().indexOf("年")+1,cn.getDate().indexOf("月"))), Integer.parseInt(cn.getDate().substring(cn.getDate().indexOf("月")+1,cn.getDate().indexOf("日"))), Integer.parseInt(cn.getDate().substring(cn.getDate().indexOf("日")+1,cn.getDate().indexOf("点"))));

                Intent intent = new Intent(this, NameDetailActivity.class);
                putLunar(intent,lcalendar);
                intent.putExtra("fns",(Serializable) surnameZis);
                intent.putExtra("fanhao",cn.getFanhao());
                intent.putExtra("title_type",4);

                // The given name becomes a MingZi of its own length, filled with its characters,
                // and is passed together with the surname characters to DictionaryUtil.countOne
                // before being sent.
                MingZi mz1 = new MingZi(0, names[1],cn.getSex(), names[1].length(), new int[5]);
                mz1.setZis(givenNameZis);
                DictionaryUtil.countOne(surnameZis,mz1);
                intent.putExtra("mz",mz1);

                // The record's sex is stored as the current "sex" preference.
                PreferenceUtil.put("sex",cn.getSex());

                String str;

                // str is rebuilt from the dictionary names, e.g. surname 张 with given name 三 gives
                // "张_三、".
                if (surnameZis.size()==2){
                    str = surnameZis.get(0).getName()+surnameZis.get(1).getName()+"_"+mz1.getName()+"、";
                }else {
                    str = surnameZis.get(0).getName()+"_"+mz1.getName()+"、";
                }

                Log.e("xx",str);

                // Removes the key and appends it again, moving the opened name to the end of
                // collect1 so that it lists first on return.
                PreferenceUtil.put("collect1",CommonUtil.removeKey(collect,str.replace("、",""))+str);

                startActivity(intent);
            }else {
                canClick = true;
            }
        }else {
            canClick = true;
        }
    }

    /**
     * The select-all button toggles: when every row is selected it clears them and shows the empty
     * icon, otherwise it selects all.
     */
    @OnClick({R.id.iv_collect_back,R.id.tv_collect_delete,R.id.syt_qk,R.id.ll_collect_all})
    public void onViewClicked(View v){
        switch (v.getId()){
            case R.id.iv_collect_back:
                finish();
                break;
            case R.id.syt_qk:
                showDeleteCollectDialog(null);
                break;
            case R.id.tv_collect_delete:
                if (adapter!=null){
                    if (adapter.getSelectList().size()>0){
                        showDeleteCollectDialog(adapter.getSelectList());
                    }else {
                        Toast.makeText(this,"请选择要删除的名字",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.ll_collect_all:
                if (adapter!=null){
                    if (adapter.isAllSelected()){
                        adapter.setAllCanSelect();
                        iv_collect_all.setImageResource(R.drawable.selector_n);
                    }else {
                        iv_collect_all.setImageResource(R.drawable.selector_s);
                        adapter.setAllSelect();
                    }
                }
                break;
        }
    }

    /**
     * The confirm button takes the chosen names, or with none given every name, out of the
     * "collect1" list; the per-name values stay in preferences. The other button just dismisses.
     */
    private void showDeleteCollectDialog(List<RecordName> chosen){
        g build = g.a(this);
        build.b(false);
        build.b(R.layout.popwindow_delect_collect1);
        build.a(ContextCompat.getColor(this,R.color.update_bg));
        build.a(R.id.syt_start, new i_2.o_2() {

            @Override
            public void onClick(g mau, View v) {
                mau.a();
            }
        });
        build.a(R.id.syt_start2, new i_2.o_2() {

            @Override
            public void onClick(g mau, View v) {
                mau.a();
                // A null list comes from the clear-all button and empties collect1 at once.
                if (chosen == null) {
                    PreferenceUtil.put("collect1","");
                } else {
                    for (RecordName name : chosen) {
                        // Each removal edits the cached collect string in turn, starting from the
                        // result of the one before.
                        collect = CommonUtil.removeKey(collect,name.getName());
                    }
                    PreferenceUtil.put("collect1",collect);
                }
                getNameList();
                // Re-enables opening items and clears any selection once the list has been
                // reloaded.
                canDetail = true;
                if (adapter!=null){
                    adapter.setAllCancel();
                }
            }
        });
        build.c();
    }

    @Override
    public void onResume() {
        super.onResume();
        canClick = true;
        getNameList();
        adapter.notifyDataSetChanged();
    }

    /**
     * Sizes iv_11 as a square whose side is the larger of the padded width and the padded height.
     * Example: a 1080×2340 display with an 80 px status bar gives 1280 and 2620, so the side is
     * 2620.
     */
    public void setBottomImageView(){
        // Stays -1 when the platform has no status_bar_height resource, which makes the padded
        // height one pixel shorter.
        int statusBarHeight = -1;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_11.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels+200;
        int screenHeight = dm.heightPixels+statusBarHeight+200;
        Log.e("saasda",statusBarHeight+"");
        if (screenWidth>screenHeight){
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth;
        }else {
            layoutParams.width = screenHeight;
            layoutParams.height = screenHeight;
        }
        iv_11.setLayoutParams(layoutParams);
    }
}
