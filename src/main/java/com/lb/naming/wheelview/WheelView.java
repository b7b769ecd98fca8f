package com.lb.naming.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker. It draws visibleItems rows of the adapter's item views with the current
 * item in the middle row. Dragging moves the rows, a fling keeps them going, and on release the
 * wheel settles on the nearest item.
 */
public class WheelView extends View {
    public int visibleItems = 5;
    public int currentItem = 0;
    public WheelViewAdapter viewAdapter;
    /**
     * Item views made by the adapter, by index. Cleared when the adapter changes.
     */
    public SparseArray<View> itemViews = new SparseArray<>();
    /**
     * How far the rows are drawn below their resting place, in pixels.
     */
    public int scrollingOffset;
    public boolean isScrollingPerformed;
    public boolean touching;
    public boolean justified;
    public int lastScrollY;
    public Scroller scroller;
    public GestureDetector gestureDetector;
    public Paint linePaint;
    public List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    public List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                doScroll(Math.round(-distanceY));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                justified = false;
                lastScrollY = 0;
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                invalidate();
                return true;
            }
        });
        linePaint = new Paint();
        linePaint.setColor(0x33000000);
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        itemViews.clear();
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index at once. Listeners hear onChanged when the item differs.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private View getItemView(int index) {
        View view = itemViews.get(index);
        if (view == null) {
            view = viewAdapter.getItem(index, null, null);
            itemViews.put(index, view);
        }
        return view;
    }

    private int getItemHeight() {
        return getHeight() / visibleItems;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getSuggestedMinimumHeight();
        // Without a fixed height the wheel is visibleItems times as tall as its first item.
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            View item = getItemView(0);
            item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, item.getMeasuredHeight() * visibleItems);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null) {
            return;
        }
        int itemHeight = getItemHeight();
        int center = visibleItems / 2;
        // One extra row at each end, so rows slide in instead of appearing.
        for (int i = -center - 1; i <= center + 1; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= viewAdapter.getItemsCount()) {
                continue;
            }
            View view = getItemView(index);
            view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, getWidth(), itemHeight);
            canvas.save();
            canvas.translate(0, (center + i) * itemHeight + scrollingOffset);
            view.draw(canvas);
            canvas.restore();
        }
        // Lines above and below the middle row mark the selection.
        canvas.drawLine(0, center * itemHeight, getWidth(), center * itemHeight, linePaint);
        canvas.drawLine(0, (center + 1) * itemHeight, getWidth(), (center + 1) * itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // A touch stops a running fling or settle; the wheel moves with the finger instead.
            touching = true;
            scroller.forceFinished(true);
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        // A release that does not start a fling settles the wheel here.
        if (!gestureDetector.onTouchEvent(event) && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            justify();
        }
        return true;
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * Moves the rows by delta pixels (down when positive). Each whole item passed changes the
     * current item; at either end the rows may pull away by up to one item.
     */
    private void doScroll(int delta) {
        int itemHeight = getItemHeight();
        if (itemHeight == 0) {
            return;
        }
        scrollingOffset += delta;
        int count = scrollingOffset / itemHeight;
        int pos = currentItem - count;
        int itemsCount = viewAdapter.getItemsCount();
        if (pos < 0) {
            count = currentItem;
            pos = 0;
        } else if (pos >= itemsCount) {
            count = currentItem - itemsCount + 1;
            pos = itemsCount - 1;
        }
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        }
        scrollingOffset = offset - count * itemHeight;
        if (scrollingOffset > itemHeight) {
            scrollingOffset = itemHeight;
        } else if (scrollingOffset < -itemHeight) {
            scrollingOffset = -itemHeight;
        }
        invalidate();
    }

    /**
     * Scrolls to the nearest item; once there, computeScroll ends the scrolling.
     */
    private void justify() {
        if (!isScrollingPerformed) {
            return;
        }
        justified = true;
        int itemHeight = getItemHeight();
        int distance = -scrollingOffset;
        if (scrollingOffset > itemHeight / 2 && currentItem > 0) {
            distance = itemHeight - scrollingOffset;
        } else if (scrollingOffset < -itemHeight / 2 && currentItem < viewAdapter.getItemsCount() - 1) {
            distance = -itemHeight - scrollingOffset;
        }
        lastScrollY = 0;
        scroller.forceFinished(true);
        scroller.startScroll(0, 0, 0, distance, 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (!isScrollingPerformed || touching) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int delta = y - lastScrollY;
            lastScrollY = y;
            if (delta != 0) {
                doScroll(delta);
            }
            // A fling that has hit either end stops there.
            int itemHeight = getItemHeight();
            boolean atEnd = currentItem == 0 && scrollingOffset >= itemHeight
                    || currentItem == viewAdapter.getItemsCount() - 1 && scrollingOffset <= -itemHeight;
            if (!justified && atEnd) {
                scroller.forceFinished(true);
            }
            invalidate();
        } else if (!justified || scrollingOffset != 0) {
            // A fling has run out, or the rows are still between two items.
            justify();
        } else {
            isScrollingPerformed = false;
            justified = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
            invalidate();
        }
    }
}
