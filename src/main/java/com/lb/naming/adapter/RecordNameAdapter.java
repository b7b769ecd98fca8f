/*
 * Lists RecordName rows in a RecyclerView, showing each name without underscores and a fortune
 * label derived from its integer score. A select state kept on each RecordName decides row
 * behaviour: 0 hides the checkbox and reports taps through onItemClick, 1 shows it unchecked, 2
 * checked. Bulk methods set every row to one state, single taps toggle between checked and
 * unchecked, and each toggle reports whether the whole list is now checked. Touches briefly shrink
 * the row, and the handler casts the context to RecordNameActivity.
 */
package com.lb.naming.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lb.naming.R;
import com.lb.naming.activity.RecordNameActivity;
import com.lb.naming.bean.RecordName;

import java.util.ArrayList;
import java.util.List;

public class RecordNameAdapter extends RecyclerView.Adapter {
    /**
     * Inflates rows and is cast to RecordNameActivity during touches, so it has to be that
     * activity.
     */
    public Context mContext;
    /**
     * Assigned from the constructor argument, so select changes land on the caller's RecordName
     * objects and the row count tracks this list's size.
     */
    public List<RecordName> names;
    /**
     * Toggle paths invoke this without a null check, so it must be set before selection mode is
     * entered.
     */
    public RecordNameAdapter.OnRecyclerItemClickListener listener = null;

    public RecordNameAdapter(Context mContext, List<RecordName> names) {
        this.mContext = mContext;
        this.names = names;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses the same item_collect layout as the collect list; attachToRoot is false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_collect, viewGroup, false);
        return new RecordNameAdapter.ViewHolder(view);
    }

    /**
     * 点击事件
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position);
        /**
         * Gets isAllSelected() after each toggle, e.g. false as soon as one row of a fully checked
         * list is unchecked.
         */
        void  onAllNameSelect(boolean isAll);
    }

    public void setOnItemClickListener(RecordNameAdapter.OnRecyclerItemClickListener listener) {
        this.listener = listener;
        // Rebinds every row once the callback is stored.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // Drops every underscore, e.g. "X_Y_Z" is displayed as "XYZ".
        String name = names.get(position).getName().replace("_","");

        String str = "";
        // Rebuilds the string character by character in order; the appended empty string
        // contributes nothing, so str ends up identical to name.
        for (int i = 0;i<name.length();i++){
            if (i == name.length() - 1){
                str += name.substring(i,i+1);
            }else {
                str += name.substring(i,i+1)+"";
            }
        }

        final RecordNameAdapter.ViewHolder holder = (RecordNameAdapter.ViewHolder) viewHolder;
        holder.syt_item_name.setText(str);

        // getScore must hold a decimal integer string, or Integer.parseInt throws
        // NumberFormatException.
        int score = Integer.parseInt(names.get(position).getScore());

        // The highest band is tested first: 90 shows 大吉·90分, 76 shows 中吉·76分, and any score of 75
        // or less shows the 小吉 label.
        if (score > 80){
            holder.tv_item_score.setText("大吉·"+names.get(position).getScore()+"分");
        }else if (score > 75){
            holder.tv_item_score.setText("中吉·"+names.get(position).getScore()+"分");
        }else if (score > 70){
            holder.tv_item_score.setText("小吉·"+names.get(position).getScore()+"分");
        }else {
            holder.tv_item_score.setText("小吉·"+names.get(position).getScore()+"分");
        }

        // With state 0 the checkbox is gone and gets no listener; state 1 shows selector_n, any
        // other nonzero state selector_s.
        if (names.get(position).getSelect() == 0){
            holder.iv_collect_select.setVisibility(View.GONE);
        }else {
            holder.iv_collect_select.setVisibility(View.VISIBLE);
            if (names.get(position).getSelect() == 1){
                holder.iv_collect_select.setImageResource(R.drawable.selector_n);
            }else {
                holder.iv_collect_select.setImageResource(R.drawable.selector_s);
            }
            // Toggles this row (1 to 2, anything else to 1), reports isAllSelected() to the
            // listener, then rebinds all rows so the images update.
            holder.iv_collect_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (names.get(position).getSelect() == 1){
                        names.get(position).setSelect(2);
                        if (!isAllSelected()){
                            listener.onAllNameSelect(false);
                        }else {
                            listener.onAllNameSelect(true);
                        }
                    }else {
                        names.get(position).setSelect(1);
                        if (!isAllSelected()){
                            listener.onAllNameSelect(false);
                        }else {
                            listener.onAllNameSelect(true);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }

        // Outside selection mode the tap is forwarded to onItemClick when a listener exists;
        // inside it, the row toggles the same way as its checkbox.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (names.get(position).getSelect() == 0) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                } else {
                    if (names.get(position).getSelect() == 1){
                        names.get(position).setSelect(2);
                        if (!isAllSelected()){
                            listener.onAllNameSelect(false);
                        }else {
                            listener.onAllNameSelect(true);
                        }
                    }else {
                        names.get(position).setSelect(1);
                        if (!isAllSelected()){
                            listener.onAllNameSelect(false);
                        }else {
                            listener.onAllNameSelect(true);
                        }
                    }
                    notifyDataSetChanged();
                }

            }
        });

        //按下松开动画
        viewHolder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Pressing scales card, score and name to 95% in 50 ms and schedules a restore 400
                // ms later, which covers gestures ending without ACTION_UP, such as ACTION_CANCEL.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    ((RecordNameActivity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            holder.rl_collect.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
                            holder.tv_item_score.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
                            holder.syt_item_name.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
                            // The Handler takes the main looper because this Runnable runs through
                            // runOnUiThread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((RecordNameActivity)mContext).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (holder.rl_collect != null) {
                                                holder.rl_collect.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                                                holder.tv_item_score.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                                                holder.syt_item_name.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                                            }
                                        }
                                    });
                                }
                            }, 400);
                        }
                    });
                }

                //松开动画
                if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                    ((RecordNameActivity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Lifting the finger restores full size immediately instead of waiting
                            // for the 400 ms fallback.
                            holder.rl_collect.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                            holder.tv_item_score.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                            holder.syt_item_name.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        }
                    });
                }

                // false keeps the event unconsumed so the row's click listener still fires.
                return false;
            }
        });
    }

    /**
     * Caches the four item_collect views per inflated row; every holder passed to onBindViewHolder
     * is cast to this type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView syt_item_name,tv_item_score;
        public ImageView iv_collect_select;
        public RelativeLayout rl_collect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            syt_item_name = itemView.findViewById(R.id.syt_item_name);
            tv_item_score = itemView.findViewById(R.id.tv_item_score);
            iv_collect_select = itemView.findViewById(R.id.iv_collect_select);
            rl_collect = itemView.findViewById(R.id.rl_collect);
        }
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    /**
     * Indexes the list directly; positions outside 0..size-1 throw IndexOutOfBoundsException.
     */
    public RecordName getItem(int i){
        return names.get(i);
    }

    /**
     * Switches into selection mode with every row unchecked, so row taps toggle rather than open
     * the item.
     */
    public void setAllCanSelect(){
        for (int i = 0;i<names.size();i++ ){
            names.get(i).setSelect(1);
        }
        notifyDataSetChanged();
    }

    /**
     * Switches out of selection mode: all rows go to state 0 and their checkboxes disappear,
     * dropping any checks.
     */
    public void setAllCancel(){
        for (int i = 0;i<names.size();i++ ){
            names.get(i).setSelect(0);
        }
        notifyDataSetChanged();
    }

    /**
     * Chooses every row, after which isAllSelected returns true.
     */
    public void setAllSelect(){
        // State 2 is nonzero, so rows that were in state 0 also get a visible checkbox.
        for (int i = 0;i<names.size();i++ ){
            names.get(i).setSelect(2);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a fresh list of the state-2 rows in their list order, empty if none are checked.
     */
    public List<RecordName> getSelectList(){
        List<RecordName> list = new ArrayList<>();
        for (int i = 0;i<names.size();i++ ){
            if (names.get(i).getSelect() == 2){
                list.add(names.get(i));
            }
        }
        return list;
    }

    /**
     * Returns false on the first row not in state 2; with an empty list the loop never runs and
     * the result is true.
     */
    public boolean isAllSelected(){
        for (int i = 0;i<names.size();i++ ){
            if (names.get(i).getSelect() != 2){
                return false;
            }
        }
        return true;
    }
}
