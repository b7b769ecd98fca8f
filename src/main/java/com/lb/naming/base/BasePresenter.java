/*
 * Keeps the view only through a WeakReference, so getView returns null both after detachView and
 * once the view has been collected, and callers must check it. setThread returns a transformer for
 * compose that subscribes on the io scheduler and observes on the Android main thread.
 */
package com.lb.naming.base;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class BasePresenter<VIEW> {

    public WeakReference<VIEW> mViews;

    /**
     * 检测View是否已经附加
     */
    private boolean isViewAttached() {
        return mViews != null && mViews.get() != null;
    }

    public void attachView(VIEW view) {
        mViews = new WeakReference<VIEW>(view);
    }

    public void detachView() {
        if (mViews != null) {
            mViews.clear();
            mViews = null;
        }
    }

    public VIEW getView() {
        return isViewAttached() ? mViews.get() : null;
    }

    public <T> ObservableTransformer<T, T> setThread() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
