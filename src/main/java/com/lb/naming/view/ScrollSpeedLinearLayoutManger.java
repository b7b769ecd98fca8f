/*
 * Used as a RecyclerView layout manager; only smoothScrollToPosition changes, while plain
 * scrollToPosition still jumps at once.
 */
package com.lb.naming.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scrolls run at speedSlow times the normal speed, so 0.6f takes
 * 1/0.6 as long per pixel.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    /**
     * 1 keeps the library's own speed.
     */
    public float speedSlow = 1f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
    }

    public void setSpeedSlow(float speedSlow) {
        this.speedSlow = speedSlow;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The base value is milliseconds per pixel, so dividing by a speedSlow below 1
                // raises it: at 0.6, a pass that took 60 ms takes 100 ms.
                return super.calculateSpeedPerPixel(displayMetrics) / speedSlow;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
