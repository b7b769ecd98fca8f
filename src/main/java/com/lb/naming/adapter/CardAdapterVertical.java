/*
 * Shows a list of generated names (MingZi) as cards in a RecyclerView, sometimes followed by one
 * extra footer item whose click is handed to NameListActivity.click(). onCreateViewHolder turns
 * the stored "birth" preference into the shared lunar field, which the click handlers and putLunar
 * later read. Each card is styled by its score. Tapping a card's cl_2 area adds it to or removes
 * it from the "collect" preference. Tapping cl_name_get_2 records the name in "collect1" and opens
 * NameDetailActivity with the name, fns and birth data. The context is cast to NameListActivity
 * throughout, so the adapter must be created with that activity.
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
import com.lb.naming.activity.NameListActivity;
import com.lb.naming.bean.MingZi;
import com.lb.naming.bean.Zi;
import com.lb.naming.util.CommonUtil;
import com.lb.naming.util.LunarManager;
import com.lb.naming.util.PreferenceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//继承自RecycleView.Adapter
public class CardAdapterVertical extends RecyclerView.Adapter {
    /**
     * Cast to NameListActivity in setdanMz and in every listener, so any other Context throws
     * ClassCastException there.
     */
    public Context mContext;
    /**
     * Both getItemCount and getItemViewType depend on this list's size, so replace it only through
     * setdanMz, which also refreshes the view.
     */
    public List<MingZi> danMZ;
    /**
     * Sent to the detail screen as a Serializable extra, so any list set through setfns must be
     * Serializable or the cast at click time throws.
     */
    public List<Zi> fns = new ArrayList<>();
    /**
     * Null until the first onCreateViewHolder call. The click handlers and putLunar read it, and
     * they can only fire after a holder exists.
     */
    public LunarManager.LunarCalendar lunar;
    public CardAdapterVertical(Context mContext, List<MingZi> danMZ) {
        this.mContext = mContext;
        this.danMZ = danMZ;
    }

    /**
     * Cached copy of the "collect" preference: keys of the form fname_name, each followed by "、".
     * It is re-read in onCreateViewHolder, in updateCollect and on every collect tap, so cards can
     * be checked without a preference lookup per bind.
     */
    public String collect;
    /**
     * Same format as collect, but for the "collect1" preference, which gains a key each time a
     * name's detail is opened.
     */
    public String collect1;

    /**
     * Together with the "changping", "danfirst" and "shuangfirst" flags, decides whether
     * getItemCount adds the footer slot.
     */
    public boolean istwo = false;


    /**
     * When "shuangfirst" is set, or when "changping" and "danfirst" are set in single mode (istwo
     * false), the activity's settwoclick() runs before the list is redrawn.
     */
    public void setdanMz(List<MingZi> mLists) {
        this.danMZ = mLists;
        if (PreferenceUtil.getBoolean("shuangfirst", false) || (PreferenceUtil.getBoolean("changping", false) && !istwo && PreferenceUtil.getBoolean("danfirst", false))) {
            ((NameListActivity)mContext).settwoclick();
        }
        // The whole list is replaced, so every position, including the footer slot, must be
        // recomputed.
        notifyDataSetChanged();

    }

    /**
     * Re-reads the collected keys so cards show changes made outside this adapter, then rebinds
     * all items.
     */
    public void updateCollect() {
        collect = PreferenceUtil.getString("collect", "");
        notifyDataSetChanged();

    }

    public long currentTime = 0;

    /**
     * The id is just the position, so it names a slot in the list, not a particular name.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The footer slot appears only when there are more than 4 names and neither "changping" case
     * applies. Example: 6 names with "changping" off gives 7 items, and index 6 is the footer.
     * With "changping" and "danfirst" on and istwo false, it gives 6. With 4 names it always gives
     * 4.
     */
    @Override
    public int getItemCount() {
        if (danMZ.size() > 4) {
            if (PreferenceUtil.getBoolean("changping", false) && istwo && PreferenceUtil.getBoolean("shuangfirst", false)) {
                return danMZ.size();
            } else if (PreferenceUtil.getBoolean("changping", false) && !istwo && PreferenceUtil.getBoolean("danfirst", false)) {
                return danMZ.size();
            }
            return danMZ.size() + 1;
        } else {
            return danMZ.size();
        }
    }

    /**
     * Index danMZ.size() exists only when getItemCount added the footer slot, so type 1 is never
     * requested otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == danMZ.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    public float x1;
    public float y1;
    public float x2;
    public float y2;

    /**
     * Both layouts are inflated on each call, but only the one matching viewType is used. The
     * collected keys and the lunar birth data are also refreshed here.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_card_vertical, parent, false);
        View list = LayoutInflater.from(mContext).inflate(R.layout.item_list, parent, false);
        collect = PreferenceUtil.getString("collect", "");
        // Expected format is four dot-separated integers, year.month.day.hour. The default parses
        // to 1992, 8, 27, 7. Fewer than four parts throws ArrayIndexOutOfBoundsException, and a
        // non-numeric part throws NumberFormatException.
        String birth = PreferenceUtil.getString("birth", "1992.08.27.07");
        // The dot is escaped because split takes a regex, in which a bare "." matches every
        // character.
        String[] births = birth.split("\\.");
        int b[] = new int[4];
        for (int i = 0; i < 4; i++) {
            b[i] = Integer.parseInt(births[i]);
        }
        // One lunar object is shared by all holders. Each new holder overwrites it, but always
        // from the same preference.
        lunar = new LunarManager().solar2lunar(b[0], b[1], b[2], b[3]);
        if (viewType == 1) {
            return new ViewHolder2(list);
        } else {
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Footer item: it only forwards clicks to the activity and plays the press animation.
        if (viewHolder instanceof ViewHolder2) {
            final ViewHolder2 holder = (ViewHolder2) viewHolder;
            holder.cl_name_get_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NameListActivity)mContext).click();
                }
            });
            // Press feedback: on DOWN the view shrinks to 95% over 50 ms and is restored 200 ms
            // later. UP restores it at once, so a quick tap and a long press both end at full
            // size.
            holder.cl_name_get_2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ((NameListActivity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                holder.cl_name_get_2.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
                                // Handler() takes the looper of the calling thread, and touch
                                // events arrive on the main thread, so the delayed restore runs
                                // there too.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((NameListActivity)mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (holder.cl_name_get_2 != null) {
                                                    holder.cl_name_get_2.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                                                }
                                            }
                                        });

                                    }
                                }, 200);
                            }
                        });

                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        ((NameListActivity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                holder.cl_name_get_2.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                            }
                        });

                    }
                    // Returning false leaves the event unconsumed, so the click listener set above
                    // still fires.
                    return false;
                }
            });
        } else {
            int score=0;
            final ViewHolder holder = (ViewHolder) viewHolder;
            // Reached only if a type-0 holder were bound to the footer index. Returning here
            // avoids reading past the end of danMZ.
            if (danMZ.size() == position) {
                return;
            } else {
                score=danMZ.get(position).getScore();
            }
            // Both branches set every colour, background, drawable and divider visibility, because
            // recycled holders would otherwise keep the previous card's style. The 80 cut-off
            // matches getJi, so only 大吉 names get this palette.
            if (score > 80) {
                holder.tv_name_get_score_2.setTextColor(0xFFFFC782);
                holder.tv_name_get_name_2.setTextColor(0xFFFFE4AF);
                holder.iv_name_get_2.setBackgroundResource(R.mipmap.icon_name_set_bg_da_ji);
                holder.tv_name_get_collect_2.setTextColor(0xFFEF9C70);
                holder.tv_name_get_collect_2.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_name_set_item2_daji), null, null, null);
                holder.tv_name_get_into_detail_2.setTextColor(0xFFEF9C70);
                holder.tv_name_get_into_detail_2.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_name_set_item1_daji), null, null, null);
                // The divider pairs swap: view_23 and view_24 show for high scores, view_13 and
                // view_14 otherwise.
                holder.view_13.setVisibility(View.INVISIBLE);
                holder.view_14.setVisibility(View.INVISIBLE);
                holder.view_23.setVisibility(View.VISIBLE);
                holder.view_24.setVisibility(View.VISIBLE);
            } else {
                holder.tv_name_get_score_2.setTextColor(0xFFDC3418);
                holder.tv_name_get_name_2.setTextColor(0xFF673E0C);
                holder.iv_name_get_2.setBackgroundResource(R.mipmap.icon_name_set_bg);
                holder.tv_name_get_collect_2.setTextColor(0xFFAD8446);
                holder.tv_name_get_collect_2.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_name_set_item2), null, null, null);
                holder.tv_name_get_into_detail_2.setTextColor(0xFFAD8446);
                holder.tv_name_get_into_detail_2.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_name_set_item1), null, null, null);
                holder.view_13.setVisibility(View.VISIBLE);
                holder.view_14.setVisibility(View.VISIBLE);
                holder.view_23.setVisibility(View.INVISIBLE);
                holder.view_24.setVisibility(View.INVISIBLE);
            }
            // The displayed full name is the surname preference "fname" followed by the generated
            // name.
            holder.tv_name_get_name_2.setText(PreferenceUtil.getString("fname", "") + danMZ.get(position).getName());
            // Example: a score of 78 shows "中吉·78分", and 81 shows "大吉·81分".
            holder.tv_name_get_score_2.setText(getJi(danMZ.get(position).getScore()) + "·" + danMZ.get(position).getScore() + "分");
            // The key is fname + "_" + name, for example "李_明". When the name is collected, the
            // drawable chosen by the score branch above is replaced by the collected icon.
            if (CommonUtil.hasKey(collect, PreferenceUtil.getString("fname", "") + "_" + danMZ.get(position).getName())) {
                holder.tv_name_get_collect_2.setText("已收藏");
                holder.tv_name_get_collect_2.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_name_set_item3), null, null, null);
            } else {
                holder.tv_name_get_collect_2.setText("点击收藏");
                if (danMZ.get(position).getScore() <= 80) {
                    holder.tv_name_get_collect_2.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_name_set_item2), null, null, null);
                } else {
                    holder.tv_name_get_collect_2.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_name_set_item2_daji), null, null, null);
                }
            }
            // Toggles this name's collected state. The preference is read fresh first, because
            // other cards may have changed it since this one was bound.
            holder.cl_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    collect = PreferenceUtil.getString("collect", "");
                    String key = PreferenceUtil.getString("fname", "") + "_" + danMZ.get(position).getName();
                    if (CommonUtil.hasKey(collect, key)) {
                        collect = PreferenceUtil.getString("collect", "");
                        // The per-name record stored under the key itself is dropped together with
                        // the list entry.
                        PreferenceUtil.remove(key);
                        // Removing the whole entry, between its "、" marks, keeps the remaining
                        // entries separated the same way.
                        PreferenceUtil.put("collect", CommonUtil.removeKey(collect, key));
                        Toast.makeText(mContext, "取消收藏", Toast.LENGTH_SHORT).show();
                        holder.tv_name_get_collect_2.setText("点击收藏");
                        if (danMZ.get(position).getScore() > 80) {
                            holder.tv_name_get_collect_2.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_name_set_item2_daji), null, null, null);

                        } else {
                            holder.tv_name_get_collect_2.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_name_set_item2), null, null, null);

                        }
                        // Re-syncs the cached copy with what was just written.
                        collect = PreferenceUtil.getString("collect", "");
                    } else {
                        holder.tv_name_get_collect_2.setText("已收藏");
                        collect = PreferenceUtil.getString("collect", "");
                        // Each entry ends with "、", the separator hasKey and removeKey work with.
                        collect += key + "、";
                        // Stored under the name's own key as "Y年M月D日H点_score_sex_第xxx番". The same
                        // key and format are written from the detail tap, so either path leaves an
                        // identical record.
                        PreferenceUtil.put(key, lunar.getYear() + "年" + lunar.getMonth() + "月" + lunar.getDay() + "日" + lunar.getTime() + "点_" + danMZ.get(position).getScore() + "_" + danMZ.get(position).getSex() + "_" + "第xxx番");
                        PreferenceUtil.put("collect", collect);
                        Toast.makeText(mContext, "收藏成功", Toast.LENGTH_SHORT).show();
                        holder.tv_name_get_collect_2.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(R.mipmap.icon_name_set_item3), null, null, null);
                    }
                }
            });
            // Opens the detail screen. The name is added to "collect1" only if it is not already
            // there, so repeated opens do not duplicate the entry.
            holder.cl_name_get_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collect1 = PreferenceUtil.getString("collect1", "");
                    String key = PreferenceUtil.getString("fname", "") + "_" + danMZ.get(position).getName();
                    if (!CommonUtil.hasKey(collect1, key)) {
                        collect1 = PreferenceUtil.getString("collect1", "");
                        collect1 += key + "、";
                        PreferenceUtil.put(key, lunar.getYear() + "年" + lunar.getMonth() + "月" + lunar.getDay() + "日" + lunar.getTime() + "点_" + danMZ.get(position).getScore() + "_" + danMZ.get(position).getSex() + "_" + "第xxx番");
                        PreferenceUtil.put("collect1", collect1);
                    }
                    Intent intent = new Intent(mContext, NameDetailActivity.class);
                    // The cast succeeds for the default ArrayList. A list from setfns must also
                    // implement Serializable.
                    intent.putExtra("fns", (Serializable) fns);
                    intent.putExtra("mz", danMZ.get(position));
                    intent.putExtra("title_type", 0);
                    intent.putExtra("fanhao", "第xxx番");
                    // Adds the birth-chart extras from lunar, which must already be set by
                    // onCreateViewHolder.
                    putLunar(intent);
                    ActivityUtils.startActivity(intent);
                }
            });
            // Same press animation as the footer, applied to the collect area.
            holder.cl_2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ((NameListActivity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                holder.cl_2.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((NameListActivity)mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (holder.cl_2 != null) {
                                                    holder.cl_2.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                                                }
                                            }
                                        });
                                    }
                                }, 200);
                            }
                        });

                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        ((NameListActivity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                holder.cl_2.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                            }
                        });

                    }
                    return false;
                }
            });
            // Same press animation for the detail area. Returning false lets its click listener
            // open the detail screen.
            holder.cl_name_get_2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ((NameListActivity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                holder.cl_name_get_2.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((NameListActivity)mContext).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (holder.cl_name_get_2 != null) {
                                                    holder.cl_name_get_2.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                                                }
                                            }
                                        });

                                    }
                                }, 200);
                            }
                        });

                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        ((NameListActivity)mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                holder.cl_name_get_2.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                            }
                        });

                    }
                    return false;
                }
            });
        }
    }

    /**
     * "rq" joins year, month, day and time with 年, 月, 日 and 点. "lrq" joins getlYear, getlMonth
     * plus getlDay, and getlTime with double spaces. The remaining values are passed exactly as
     * lunar returns them.
     */
    private void putLunar(Intent intent) {
        intent.putExtra("rq", lunar.getYear() + "年" + lunar.getMonth() + "月" + lunar.getDay() + "日" + lunar.getTime() + "点");
        intent.putExtra("lrq", lunar.getlYear() + "  " + lunar.getlMonth() + lunar.getlDay() + "  " + lunar.getlTime());
        intent.putExtra("bazi", lunar.getEights());
        intent.putExtra("shishen", lunar.getShishens());
        intent.putExtra("canggan", lunar.getCangans());
        intent.putExtra("nayin", lunar.getNayin());
        intent.putExtra("wuxingC", lunar.getWuxingC());
        intent.putExtra("shuaiWang", lunar.getShuaiWangs());
        intent.putExtra("taiYuan", lunar.getTaiYuan());
        intent.putExtra("mingGong", lunar.getMingGong());
        intent.putExtra("taiSui", lunar.getTaiSui());
        intent.putExtra("wenChang", lunar.getWenChang());
        intent.putExtra("sx", lunar.getZodiac());
    }

    /**
     * 75 or below is 小吉, 76 to 80 is 中吉, and above 80 is 大吉. So 80 gives 中吉 and 81 gives 大吉,
     * matching the colour cut-off in onBindViewHolder.
     */
    public String getJi(int score) {
        if (score <= 80) {
            if (score <= 75) {
                return "小吉";
            } else {
                return "中吉";
            }
        } else {
            return "大吉";
        }

    }

    /**
     * 内部类 用于缓存
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_name_get_2;
        public TextView tv_name_get_score_2;
        public TextView tv_name_get_name_2;
        public View view_13;
        public View view_14;
        public View view_23;
        public View view_24;
        public TextView tv_name_get_collect_2;
        public TextView tv_name_get_into_detail_2;
        public ConstraintLayout cl_name_get_2;
        public ConstraintLayout cl_2;

        /**
         * Finds each card view once, so binding needs no tree search. IDs missing from
         * item_card_vertical leave the matching field null.
         */
        public ViewHolder(View view) {
            super(view);
            tv_name_get_score_2 = view.findViewById(R.id.tv_name_get_score_2);
            tv_name_get_name_2 = view.findViewById(R.id.tv_name_get_name_2);
            iv_name_get_2 = view.findViewById(R.id.iv_name_get_2);
            tv_name_get_collect_2 = view.findViewById(R.id.tv_name_get_collect_2);
            tv_name_get_into_detail_2 = view.findViewById(R.id.tv_name_get_into_detail_2);
            view_13 = view.findViewById(R.id.view_13);
            view_14 = view.findViewById(R.id.view_14);
            view_23 = view.findViewById(R.id.view_23);
            view_24 = view.findViewById(R.id.view_24);
            cl_2 = view.findViewById(R.id.cl_2);
            cl_name_get_2 = view.findViewById(R.id.cl_name_get_2);
        }
    }

    /**
     * Holder for the footer layout item_list. Only its cl_name_get_2 container is used, for the
     * click and the press animation.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {
        public ConstraintLayout cl_name_get_2;

        public ViewHolder2(View view) {
            super(view);
            cl_name_get_2 = view.findViewById(R.id.cl_name_get_2);
        }
    }

    /**
     * Replaces the list sent as the "fns" extra. It applies to the next detail tap, with no rebind
     * needed.
     */
    public void setfns(List<Zi> fns) {
        this.fns = fns;
    }

    /**
     * Changes the footer rule in getItemCount and the settwoclick condition in setdanMz. It only
     * takes effect on the next refresh, such as the notifyDataSetChanged in setdanMz.
     */
    public void settwo(boolean two) {
        istwo = two;
    }
}
