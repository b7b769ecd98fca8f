// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib:library, not served; a(...) is its obfuscated addSwipeListener).
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeBackLayout extends FrameLayout {

    private final List<SwipeListener> mListeners = new ArrayList<>();

    public SwipeBackLayout(Context context) {
        super(context);
    }

    // No swipe gesture is tracked here, so there is nothing to switch off.
    public void setEnableGesture(boolean enable) {
    }

    public void a(SwipeListener listener) {
        mListeners.add(listener);
    }

    /** What a completed swipe does: listeners hear state 2 (settling) fully scrolled, then the activity finishes. */
    public void scrollToFinishActivity() {
        for (SwipeListener listener : mListeners) {
            listener.onScrollStateChange(2, 1f);
        }
        ((Activity) getContext()).finish();
    }

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }
}
