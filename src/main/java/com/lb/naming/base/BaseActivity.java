/*
 * Base for the app's activities that may have a presenter: initBaseView styles the system bars
 * with ImmersionBar, creates the presenter if none is set, sets the subclass layout, binds
 * ButterKnife fields and then calls initView. onDestroy undoes this by detaching the presenter,
 * releasing the bindings and destroying the ImmersionBar state. hideSoftKeyBoard fetches the
 * InputMethodManager once and keeps it in imm until onDestroy clears it.
 */
package com.lb.naming.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.lb.naming.R;
import com.lb.naming.util.PreferenceUtil;

public abstract class BaseActivity<PRESENTER extends BasePresenter> extends BFYBaseActivity {

    public PRESENTER mPresenter;
    public Activity activity;
    public Unbinder unbinder;
    public ImmersionBar mImmersionBar;
    public InputMethodManager imm;

    /**
     * Returns null by default, so mPresenter stays null unless a subclass overrides this; every
     * use must null-check it, as onDestroy does.
     */
    public PRESENTER createPresenter() {
        return null;
    }

    @Override
    public void finish() {
        super.finish();
        hideSoftKeyBoard();
    }

    public void hideSoftKeyBoard() {
        View focusedView = getCurrentFocus();
        if (this.imm == null) {
            this.imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // A focused view is needed for its window token; with nothing focused the keyboard is left
        // as it is.
        if (focusedView != null && this.imm != null) {
            this.imm.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public int getBaseLayout() {
        return getLayout();
    }

    @Override
    public void initAnylayerShow() {

    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        initImmersionBar();
        // Runs after initImmersionBar, so the status bar ends with light font despite the dark
        // font set there.
        mImmersionBar.statusBarDarkFont(false).init();
        activity = this;
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }

        setContentView(getLayout());
        // Must follow setContentView because the views are looked up in the content just set, and
        // initView then sees every bound field filled.
        unbinder = ButterKnife.bind(this);
        PreferenceUtil.put("className",getClass().getSimpleName());
        initView(savedInstanceState);
        getSwipeBackLayout();
    }

    @Override
    public void onPrepareCreate() {

    }

    @LayoutRes
    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    private void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.navigationBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            mPresenter.detachView();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
        imm = null;
        if (mImmersionBar != null)
            ImmersionBar.destroy(this, null);
    }


    public void switchAccount() {

    }

    public void updatepushInfos(String channelId) {

    }
}
