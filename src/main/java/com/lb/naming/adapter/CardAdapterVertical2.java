/*
 * Binds a list of MingZi names to vertical cards in a RecyclerView, with an optional trailing
 * footer row whose click is passed to the hosting NameList2Activity. Each time a holder is
 * created, the stored birth setting is converted to a LunarCalendar and cached in lunar. The card
 * click handlers later read that cache when they save entries and when they build the detail
 * Intent. One tap area on a card toggles whether fname_name is in the "collect" preference list.
 * The other tap area records the name in the "collect1" list and opens NameDetailActivity. Each
 * list is a single preference string in which every key is followed by "、".
 */
package com.lb.naming.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.lb.naming.R;
import com.lb.naming.activity.NameDetailActivity;
import com.lb.naming.activity.NameList2Activity;
import com.lb.naming.bean.MingZi;
import com.lb.naming.bean.Zi;
import com.lb.naming.util.CommonUtil;
import com.lb.naming.util.LunarManager;
import com.lb.naming.util.PreferenceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Raw RecyclerView.Adapter, so onBindViewHolder tells its two holder types apart with instanceof
 * rather than through generics.
 */
public class CardAdapterVertical2 extends RecyclerView.Adapter {
    /**
     * Several handlers cast this to NameList2Activity, so the adapter must be built with that
     * activity; any other Context throws ClassCastException when those handlers run.
     */
    public Context  mContext;
    /**
     * Position i binds danMZ.get(i); the position equal to the list's size is the footer.
     */
    public List<MingZi> danMZ;
    public long currentTime=0;
    /**
     * Passed as the Serializable extra "fns" to every detail screen opened from a card; replaced
     * through setfns.
     */
    public List<Zi>fns=new ArrayList<>();
    /**
     * Chooses which flag getItemCount consults: shuangfirst when true, danfirst when false.
     */
    public boolean istwo=false;
    /**
     * Cached copy of the collect preference used while binding; the toggle handler re-reads the
     * preference before testing it, so edits made elsewhere are seen.
     */
    public String  collect;
    /**
     * Cached copy of the collect1 preference, refreshed in the detail click before the key is
     * tested and appended.
     */
    public String  collect1;
    public float x1,y1,x2,y2;
    /**
     * Assigned in onCreateViewHolder and read by the click handlers, so it reflects the birth
     * setting as of the most recent holder creation.
     */
    public LunarManager.LunarCalendar lunar;
    public CardAdapterVertical2(Context context, List<MingZi> names){
        this.mContext=context;
        this.danMZ=names;

    }

    /**
     * Copies the cached lunar data into the detail Intent. rq holds the date-hour text from
     * getYear, getMonth, getDay and getTime, lrq holds the getl* values, and each remaining extra
     * carries one LunarCalendar value under its own key. lunar must already be set, which
     * onCreateViewHolder does before any card exists to be clicked.
     */
    private void putLunar(Intent intent) {
        intent.putExtra("rq",lunar.getYear()+"年"+lunar.getMonth()+"月"+lunar.getDay()+"日"+lunar.getTime()+"点");
        intent.putExtra("lrq",lunar.getlYear()+"  "+lunar.getlMonth()+lunar.getlDay()+"  "+lunar.getlTime());
        intent.putExtra("bazi",lunar.getEights());
        intent.putExtra("shishen",lunar.getShishens());
        intent.putExtra("canggan",lunar.getCangans());
        intent.putExtra("nayin",lunar.getNayin());
        intent.putExtra("wuxingC",lunar.getWuxingC());
        intent.putExtra("shuaiWang",lunar.getShuaiWangs());
        intent.putExtra("taiYuan",lunar.getTaiYuan());
        intent.putExtra("mingGong",lunar.getMingGong());
        intent.putExtra("taiSui",lunar.getTaiSui());
        intent.putExtra("wenChang",lunar.getWenChang());
        intent.putExtra("sx",lunar.getZodiac());
    }

    @Override
    public int getItemCount() {
        // A footer slot is added only for lists longer than four. It is dropped when changping is
        // on and the flag for the current mode is also on. Example: seven names with changping off
        // give eight rows, and the eighth row is the footer.
        if (danMZ.size()>4){
            if (PreferenceUtil.getBoolean("changping",false)&&istwo&&PreferenceUtil.getBoolean("shuangfirst",false)){
                return danMZ.size();
            }else if (PreferenceUtil.getBoolean("changping",false)&&!istwo&&PreferenceUtil.getBoolean("danfirst",false)){
                return danMZ.size();
            } else {
                return danMZ.size()+1;
            }
        }else {
            return danMZ.size();
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the footer, and only a count of size+1 from getItemCount reaches this
        // index; when the count equals the size, no position is ever equal to it.
        return position==danMZ.size()?1:0;
    }

    /**
     * Maps a score through two thresholds: above 80 gives 大吉, 76 to 80 gives 中吉, and 75 or below
     * gives 小吉. For example, 78 fails score<=80's else branch, fails score<=75, and so yields 中吉.
     * The 80 cutoff is the same one onBindViewHolder uses for the card style.
     */
    public String getJi(int score){
        return score<=80?score<=75?"小吉":"中吉":"大吉";

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Both layouts are inflated on every call, and the view type picks which one gets wrapped.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_card_vertical, viewGroup, false);

        View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_list, viewGroup, false);
        // Refreshing collect here lets newly created holders bind against the latest saved
        // favourites.
        collect=PreferenceUtil.getString("collect","");

        // The birth setting must be four dot-separated integers, passed in order to solar2lunar.
        // Fewer parts throw ArrayIndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException. The dot is escaped because split takes a regex.
        String[] data=PreferenceUtil.getString("birth","1992.08.27.07").split("\\.");

        int[] rq=new int[]{Integer.parseInt(data[0]),Integer.parseInt(data[1]),Integer.parseInt(data[2]),Integer.parseInt(data[3])};//获取生日
        LunarManager lunarManager=new LunarManager();
        LunarManager.LunarCalendar lunarinfo=lunarManager.solar2lunar(rq[0],rq[1],rq[2],rq[3]);
        lunar=lunarinfo;
        switch (i){
            case 1:
                return  new CardAdapterVertical2.ViewHolder2(view1);
            case 0:
            default:
                return new CardAdapterVertical2.ViewHolder(view);

        }
    }
    /**
     * Replaces the list and tells the activity through settwoclick, then redraws every row.
     */
    public  void setdanMz(List<MingZi> names){
        danMZ=names;
        ((NameList2Activity) mContext).settwoclick();
        notifyDataSetChanged();

    }
    /**
     * Only stores the reference for later detail launches; nothing is redrawn.
     */
    public  void setfns(List<Zi> fns){
        this.fns=fns;

    }
    /**
     * Affects only the footer decision in getItemCount and does not notify the adapter itself.
     */
    public  void settwo(boolean s){
        istwo=s;
    }
    /**
     * Call this after favourites change outside the adapter, so every visible card rebinds its
     * collect label against the saved list.
     */
    public void updateCollect(){
        collect=PreferenceUtil.getString("collect","");
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        //进行数据的绑定
        if(viewHolder instanceof CardAdapterVertical2.ViewHolder2){
            // Footer row: a click is handed to the activity's click method.
            final CardAdapterVertical2.ViewHolder2 holder=(CardAdapterVertical2.ViewHolder2)viewHolder;
            holder.cl_name_get_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((NameList2Activity) mContext).click();
                }
            });holder.cl_name_get_2.setOnTouchListener(new View.OnTouchListener() {
                // Gives press feedback by shrinking to 95% on ACTION_DOWN. Full size comes back on
                // ACTION_UP or 200 ms later, whichever happens first, so the view does not stay
                // shrunk if the gesture never ends with UP. Returning false leaves the event
                // unconsumed, so the click listener still fires.
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                    {
                        ((NameList2Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // UI界面的更新等相关操作
                                holder.cl_name_get_2.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
                                // The no-argument Handler binds to the calling thread's looper,
                                // which is the UI thread here because this code runs inside
                                // runOnUiThread.
                                new Handler().postDelayed(new Runnable(){
                                    public void run() {
                                        //execute the task
                                        ((NameList2Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // UI界面的更新等相关操作
                                                ConstraintLayout layout = holder.cl_name_get_2;
                                                if (layout!=null){
                                                    layout.animate().scaleX(1).scaleY(1).setDuration(50).start();
                                                }
                                            }
                                        });
                                    }
                                }, 200);
                            }
                        });

                    }
                    if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        ((NameList2Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // UI界面的更新等相关操作
                                holder.cl_name_get_2.animate().scaleX(1).scaleY(1).setDuration(50).start();
                            }
                        });
                    }
                    return false;
                }
            });

        }else {
            final CardAdapterVertical2.ViewHolder holder = (CardAdapterVertical2.ViewHolder) viewHolder;

            // Guards the footer index in case a card holder is handed that position; nothing is
            // bound there.
            if (danMZ.size()==position)return;



            // Both branches set every colour, background, icon and divider visibility because
            // holders are recycled. Without this, a card styled for a score above 80 would keep
            // its gold look when reused for a lower score.
            if (danMZ.get(position).getScore()>80){
                holder.tv_name_get_score_2.setTextColor(0xffffc782);
                holder.tv_name_get_name_2.setTextColor(0xffffe4af);
                holder.iv_name_get_2.setBackgroundResource(R.mipmap.icon_name_set_bg_da_ji);
                holder.tv_name_get_collect_2.setTextColor(0xffef9c70);
                holder.tv_name_get_collect_2.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_name_set_item2_daji),null,null,null);
                holder.tv_name_get_into_detail_2.setTextColor(0xffef9c70);
                holder.tv_name_get_into_detail_2.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_name_set_item1_daji),null,null,null);
                holder.view_13.setVisibility(View.INVISIBLE);
                holder.view_14.setVisibility(View.INVISIBLE);
                holder.view_23.setVisibility(View.VISIBLE);
                holder.view_24.setVisibility(View.VISIBLE);
            }else {
                holder.tv_name_get_score_2.setTextColor(0xffdc3418);
                holder.tv_name_get_name_2.setTextColor(0xff673e0c);
                holder.iv_name_get_2.setBackgroundResource(R.mipmap.icon_name_set_bg);
                holder.tv_name_get_collect_2.setTextColor(0xffad8446);
                holder.tv_name_get_collect_2.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_name_set_item2),null,null,null);
                holder.tv_name_get_into_detail_2.setTextColor(0xffad8446);
                holder.tv_name_get_into_detail_2.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_name_set_item1),null,null,null);
                holder.view_13.setVisibility(View.VISIBLE);
                holder.view_14.setVisibility(View.VISIBLE);
                holder.view_23.setVisibility(View.INVISIBLE);
                holder.view_24.setVisibility(View.INVISIBLE);
            }
            // The shown name is the stored fname prefix followed by the generated name; the
            // favourites key joins the same two parts with an underscore.
            holder.tv_name_get_name_2.setText(PreferenceUtil.getString("fname","")+danMZ.get(position).getName());
            // For a score of 78 the label reads 中吉·78分.
            holder.tv_name_get_score_2.setText(getJi(danMZ.get(position).getScore())+"·"+danMZ.get(position).getScore()+"分");



            // A collected name gets the collected icon, replacing the collect drawable set above.
            // Otherwise the plain icon matching the card's score style is restored, which a
            // recycled holder needs.
            if(CommonUtil.hasKey(collect,
                    PreferenceUtil.getString("fname","")+"_"+danMZ.get(position).getName())){
                holder.tv_name_get_collect_2.setText("已收藏");
                holder.tv_name_get_collect_2.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_name_set_item3),null,null,null);

            }else {
                holder.tv_name_get_collect_2.setText("点击收藏");

                holder.tv_name_get_collect_2.setCompoundDrawablesWithIntrinsicBounds(danMZ.get(position).getScore()>80?ResourceUtils.getDrawable(R.mipmap.icon_name_set_item2_daji):ResourceUtils.getDrawable(R.mipmap.icon_name_set_item2),null,null,null);
            }

            // Toggles the favourite. Membership is checked against a fresh read of the collect
            // preference, not the cached field.
            holder.cl_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    collect=PreferenceUtil.getString("collect","");

                    String key=PreferenceUtil.getString("fname","")+"_"+danMZ.get(position).getName();
                    if(CommonUtil.hasKey(collect,key)){
                        collect=PreferenceUtil.getString("collect","");
                        // Also deletes the per-key detail string that was written when the name
                        // was collected.
                        PreferenceUtil.remove(key);

                        // Removing the whole entry, between its "、" marks, keeps the remaining
                        // entries in the same key、 format.
                        PreferenceUtil.put("collect",CommonUtil.removeKey(collect,key));
                        Toast.makeText(mContext, "取消收藏", Toast.LENGTH_SHORT).show();

                        holder.tv_name_get_collect_2.setText("点击收藏");
                        holder.tv_name_get_collect_2.setCompoundDrawablesWithIntrinsicBounds(danMZ.get(position).getScore()>80?ResourceUtils.getDrawable(R.mipmap.icon_name_set_item2_daji):ResourceUtils.getDrawable(R.mipmap.icon_name_set_item2),null,null,null);
                        collect=PreferenceUtil.getString("collect","");
                    }else {

                        holder.tv_name_get_collect_2.setText("已收藏");
                        collect=PreferenceUtil.getString("collect","");
                        // Every entry ends with 、, so the list grows as key1、key2、; fname XY with
                        // name Z adds XY_Z、.
                        String newCollect=collect+key+"、";
                        collect=newCollect;
                        // The per-key value joins the date-hour from lunar, the score, the sex and
                        // the fixed 第xxx番 label with underscores.
                        PreferenceUtil.put(key,lunar.getYear()+"年"+lunar.getMonth()+"月"+lunar.getDay()+"日"+lunar.getTime()+"点_"+danMZ.get(position).getScore()+"_"+danMZ.get(position).getSex()+"_"+"第xxx番");
                        PreferenceUtil.put("collect",collect);
                        Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
                        holder.tv_name_get_collect_2.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_name_set_item3),null,null,null);
                    }
                }
            });
            // Detail tap: records the key in collect1 only if it is not already there, then opens
            // NameDetailActivity either way.
            holder.cl_name_get_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    collect1=PreferenceUtil.getString("collect1","");

                    String key=PreferenceUtil.getString("fname","")+"_"+danMZ.get(position).getName();
                    if(!CommonUtil.hasKey(collect1,key)){
                        collect1=PreferenceUtil.getString("collect1","");
                        String newCollect=collect1+key+"、";
                        collect1=newCollect;
                        // Writes the same per-key value format as the favourite toggle, under the
                        // same key.
                        PreferenceUtil.put(key,lunar.getYear()+"年"+lunar.getMonth()+"月"+lunar.getDay()+"日"+lunar.getTime()+"点_"+danMZ.get(position).getScore()+"_"+danMZ.get(position).getSex()+"_"+"第xxx番");
                        PreferenceUtil.put("collect1",collect1);
                    }
                    Intent intent=new Intent(mContext, NameDetailActivity.class);
                    // The cast succeeds for the default ArrayList; a list assigned through setfns
                    // that is not Serializable throws ClassCastException here.
                    intent.putExtra("fns",(Serializable)fns);
                    intent.putExtra("mz",danMZ.get(position));
                    intent.putExtra("title_type", 0);
                    intent.putExtra("fanhao", "第xxx番");
                    putLunar(intent);
                    ActivityUtils.startActivity(intent);


                }
            });
            // Same press feedback as the footer: shrink on down, restore on up or after 200 ms,
            // and return false so the collect toggle still fires.
            holder.cl_2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if(event.getAction() == MotionEvent.ACTION_DOWN)
                    {
                        ((NameList2Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // UI界面的更新等相关操作
                                holder.cl_2.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
                                new Handler().postDelayed(new Runnable(){
                                    public void run() {
                                        //execute the task
                                        ((NameList2Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // UI界面的更新等相关操作
                                                if (holder.cl_2!=null){
                                                    holder.cl_2.animate().scaleX(1).scaleY(1).setDuration(50).start();
                                                }
                                            }
                                        });
                                    }
                                }, 200);
                            }
                        });

                    }
                    if(event.getAction() == MotionEvent.ACTION_UP) {
                        ((NameList2Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // UI界面的更新等相关操作
                               holder.cl_2.animate().scaleX(1).scaleY(1).setDuration(50).start();
                            }
                        });
                    }
                    return false;
                }
            });

            // Same press feedback for the detail area; returning false lets its click listener
            // open the detail screen.
            holder.cl_name_get_2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if(event.getAction() == MotionEvent.ACTION_DOWN)
                    {
                        ((NameList2Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // UI界面的更新等相关操作
                                holder.cl_name_get_2 .animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
                                new Handler().postDelayed(new Runnable(){
                                    public void run() {
                                        //execute the task
                                        ((NameList2Activity) mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // UI界面的更新等相关操作
                                                if (holder.cl_name_get_2!=null){
                                                holder.cl_name_get_2.animate().scaleX(1).scaleY(1).setDuration(50).start();}
                                            }
                                        });
                                    }
                                }, 200);
                            }
                        });

                    }
                    if(event.getAction() == MotionEvent.ACTION_UP) {
                        ((NameList2Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // UI界面的更新等相关操作
                                holder.cl_name_get_2 .animate().scaleX(1).scaleY(1).setDuration(50).start();
                            }
                        });
                    }
                    return false;
                }
            });

        }

    }

    /**
     * Looks up the card views once per inflated item_card_vertical. view_13/view_14 and
     * view_23/view_24 are shown as opposite pairs depending on whether the score is above 80.
     */
    public class ViewHolder extends  RecyclerView.ViewHolder{
        public TextView tv_name_get_score_2;
        public TextView tv_name_get_name_2;
        public ImageView iv_name_get_2;
        public TextView tv_name_get_collect_2;
        public TextView tv_name_get_into_detail_2;
        public View view_13;
        public View view_14;
        public View view_23;
        public View view_24;
        public ConstraintLayout cl_2;
        public ConstraintLayout cl_name_get_2;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name_get_score_2=itemView.findViewById(R.id.tv_name_get_score_2);
            tv_name_get_name_2=itemView.findViewById(R.id.tv_name_get_name_2);
            iv_name_get_2=itemView.findViewById(R.id.iv_name_get_2);
            tv_name_get_collect_2=itemView.findViewById(R.id.tv_name_get_collect_2);
            tv_name_get_into_detail_2=itemView.findViewById(R.id.tv_name_get_into_detail_2);
            view_13=itemView.findViewById(R.id.view_13);
            view_14=itemView.findViewById(R.id.view_14);
            view_23=itemView.findViewById(R.id.view_23);
            view_24=itemView.findViewById(R.id.view_24);
            cl_2=itemView.findViewById(R.id.cl_2);
            cl_name_get_2=itemView.findViewById(R.id.cl_name_get_2);
        }
    }
    /**
     * Footer holder around item_list; only the clickable container is kept, because the click and
     * touch listeners are all the footer binds.
     */
    public class ViewHolder2 extends  RecyclerView.ViewHolder{
        public ConstraintLayout cl_name_get_2;

        public ViewHolder2(View view1) {
            super(view1);
            cl_name_get_2=view1.findViewById(R.id.cl_name_get_2);
        }
    }
}
