// Stand-in for the maker's SDK base activity (not served): runs the four hooks from onCreate and owns the swipe-back layout.
package com.bafenyi.zh.bafenyilib.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public abstract class BFYBaseActivity extends AppCompatActivity {

    private SwipeBackLayout mSwipeBackLayout;

    public abstract int getBaseLayout();

    public abstract void initAnylayerShow();

    public abstract void initBaseView(Bundle savedInstanceState);

    public abstract void onPrepareCreate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onPrepareCreate();
        super.onCreate(savedInstanceState);
        // The subclass sets its own content view in initBaseView.
        mSwipeBackLayout = new SwipeBackLayout(this);
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
