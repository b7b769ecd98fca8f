/*
 * Drives a RecyclerView list of CollectName rows, each showing the name with underscores removed
 * and a fortune label built from its numeric score. Every row carries a select state stored on its
 * CollectName: 0 hides the checkbox and sends row taps to onItemClick, 1 shows an unchecked box
 * and 2 a checked one. The bulk methods move all rows between these states, a tap toggles one row,
 * and after each toggle the listener is told whether every row is now checked. Press feedback
 * shrinks a row while touched and casts the context to CollectActivity.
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
import com.lb.naming.activity.CollectActivity;
import com.lb.naming.bean.CollectName;

import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows and cast to CollectActivity in the touch handler, so it must be that
     * activity.
     */
    public Context mContext;
    /**
     * The caller's list itself, as assigned in the constructor; select flags are written straight
     * into its CollectName objects, and getItemCount follows its size.
     */
    public List<CollectName> names;
    /**
     * Set through setOnItemClickListener; the toggle paths call it without a null check, so it
     * must be set before any row leaves state 0.
     */
    public CollectAdapter.OnRecyclerItemClickListener listener = null;

    public CollectAdapter(Context mContext, List<CollectName> names) {
        this.mContext = mContext;
        this.names = names;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates item_collect with the RecyclerView as parent for layout params but attachToRoot
        // false, since RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_collect, viewGroup, false);
        return new CollectAdapter.ViewHolder(view);
    }

    /**
     * 点击事件
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(int position);
        /**
         * Receives isAllSelected() after every toggle, e.g. true once the last unchecked row of a
         * three-row list is checked.
         */
        void  onAllNameSelect(boolean isAll);
    }

    public void setOnItemClickListener(CollectAdapter.OnRecyclerItemClickListener listener) {
        this.listener = listener;
        // Rebinds every row after the callback is stored.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // Underscores are dropped before display, e.g. a stored "A_B" is shown as "AB".
        String name = names.get(position).getName().replace("_","");

        String str = "";
        // Copies the cleaned name one character at a time in order; appending the empty string
        // adds nothing, so str equals name when the loop ends.
        for (int i = 0;i<name.length();i++){
            if (i == name.length() - 1){
                str += name.substring(i,i+1);
            }else {
                str += name.substring(i,i+1)+"";
            }
        }

        final ViewHolder holder = (ViewHolder) viewHolder;
        holder.syt_item_name.setText(str);

        // The score is stored as text and must parse as a decimal int; Integer.parseInt throws
        // NumberFormatException otherwise.
        int score = Integer.parseInt(names.get(position).getScore());

        // Bands are tested from the top, so the first match wins: 85 gives 大吉·85分, 78 gives
        // 中吉·78分, and 75 or below gets the 小吉 label.
        if (score > 80){
            holder.tv_item_score.setText("大吉·"+names.get(position).getScore()+"分");
        }else if (score > 75){
            holder.tv_item_score.setText("中吉·"+names.get(position).getScore()+"分");
        }else if (score > 70){
            holder.tv_item_score.setText("小吉·"+names.get(position).getScore()+"分");
        }else {
            holder.tv_item_score.setText("小吉·"+names.get(position).getScore()+"分");
        }

        // State 0 hides the checkbox and attaches no click to it; 1 shows selector_n and any other
        // nonzero value selector_s.
        if (names.get(position).getSelect() == 0){
            holder.iv_collect_select.setVisibility(View.GONE);
        }else {
            holder.iv_collect_select.setVisibility(View.VISIBLE);
            if (names.get(position).getSelect() == 1){
                holder.iv_collect_select.setImageResource(R.drawable.selector_n);
            }else {
                holder.iv_collect_select.setImageResource(R.drawable.selector_s);
            }
            // Checkbox tap: 1 becomes 2, any other value becomes 1, then the listener learns
            // whether all rows are 2 and every row rebinds to show its new image.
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

        // In state 0 the position goes to onItemClick if a listener is set; otherwise the whole
        // row toggles exactly like the checkbox.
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
                // On press the card, score and name shrink to 95% over 50 ms; a restore is posted
                // 400 ms later so the row returns to full size even when the gesture ends without
                // ACTION_UP, such as ACTION_CANCEL, which is not handled here.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    ((CollectActivity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            holder.rl_collect.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
                            holder.tv_item_score.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
                            holder.syt_item_name.animate().scaleX(0.95f).scaleY(0.95f).setDuration(50).start();
                            // new Handler() binds to the looper of the thread running this
                            // Runnable, which runOnUiThread makes the main thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((CollectActivity)mContext).runOnUiThread(new Runnable() {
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
                    ((CollectActivity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Release restores full size at once, so a quick tap does not wait for
                            // the 400 ms fallback.
                            holder.rl_collect.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                            holder.tv_item_score.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                            holder.syt_item_name.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        }
                    });
                }

                // Returning false leaves the event unconsumed, so the itemView click listener
                // above still receives the tap.
                return false;
            }
        });
    }

    /**
     * Holds the four views of item_collect, looked up once per inflated row; onBindViewHolder
     * casts every holder to this type.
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
     * Reads straight from the list by index; an index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public CollectName getItem(int i){
        return names.get(i);
    }

    /**
     * Enters selection mode: every row gets state 1, so all checkboxes show unchecked and row taps
     * toggle instead of calling onItemClick.
     */
    public void setAllCanSelect(){
        for (int i = 0;i<names.size();i++ ){
            names.get(i).setSelect(1);
        }
        notifyDataSetChanged();
    }

    /**
     * Leaves selection mode: every row returns to state 0, hiding checkboxes and clearing any
     * checked marks.
     */
    public void setAllCancel(){
        for (int i = 0;i<names.size();i++ ){
            names.get(i).setSelect(0);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks every row chosen, so isAllSelected then returns true.
     */
    public void setAllSelect(){
        // Because 2 is nonzero this also makes every checkbox visible, even for rows that were in
        // state 0.
        for (int i = 0;i<names.size();i++ ){
            names.get(i).setSelect(2);
        }
        notifyDataSetChanged();
    }

    /**
     * Gathers state-2 rows in list order into a new list, which is empty when nothing is checked
     * or the list is empty.
     */
    public List<CollectName> getSelectList(){
        List<CollectName> list = new ArrayList<>();
        for (int i = 0;i<names.size();i++ ){
            if (names.get(i).getSelect() == 2){
                list.add(names.get(i));
            }
        }
        return list;
    }

    /**
     * Stops at the first row not in state 2; an empty list has nothing to fail, so it returns
     * true.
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
