/*
 * Base for fragments: onCreateView inflates getLayoutId without attaching it, onViewCreated binds
 * ButterKnife fields to that view, and initBaseView runs finishCreateView before creating the
 * presenter. As a result the presenter is still null inside finishCreateView unless a subclass set
 * it earlier. onDestroyView releases the bindings and detaches the presenter.
 */
package com.lb.naming.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bafenyi.zh.bafenyilib.base.BFYBaseFragment;

public abstract class BaseFragment<PRESENTER extends BasePresenter> extends BFYBaseFragment {

    public PRESENTER mPresenter;
    public Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }


    /**
     * 初始化布局
     *
     * @return Return the layout id.
     */
    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    /**
     * 初始化视图
     *
     * @param savedInstanceState Bundle对象
     */
    public abstract void finishCreateView(Bundle savedInstanceState);


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (unbinder != null) {
            unbinder.unbind();
        }
        // The presenter object is kept after detaching, so a recreated view reuses it;
        // initBaseView only creates one while the field is null.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }


    @Override
    public void initBaseView(Bundle savedInstanceState) {
        finishCreateView(savedInstanceState);
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
    }

    @Override
    public int getBaseLayoutId() {
        return getLayoutId();
    }

    public PRESENTER createPresenter() {
        return null;
    }



}
