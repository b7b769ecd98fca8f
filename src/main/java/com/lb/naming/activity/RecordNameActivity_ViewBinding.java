/*
 * Wires RecordNameActivity's views at construction and releases them in unbind, which may be
 * called only once per binding. Views that carry click listeners are also kept in the view7f…
 * fields so that unbind can detach their listeners; the other views are held only through the
 * activity's own fields.
 */
package com.lb.naming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.naming.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * ButterKnife binding. It finds the required views of RecordNameActivity and sends clicks from
 * four of them to onViewClicked through DebouncingOnClickListener.
 */
public class RecordNameActivity_ViewBinding implements Unbinder {
  public RecordNameActivity target;

  public View view7f090253;

  public View view7f090119;

  public View view7f0902a5;

  public View view7f090165;

  @UiThread
  public RecordNameActivity_ViewBinding(RecordNameActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordNameActivity_ViewBinding(final RecordNameActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has the wrong type, so the
    // layout must hold all six bound views and the three click-only ones.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", SwipeRecyclerView.class);
    target.ll_no_collect = Utils.findRequiredViewAsType(source, R.id.ll_no_collect, "field 'll_no_collect'", LinearLayout.class);
    // syt_qk is looked up once and serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.syt_qk, "field 'syt_qk' and method 'onViewClicked'");
    target.syt_qk = Utils.castView(view, R.id.syt_qk, "field 'syt_qk'", TextView.class);
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_collect_bottom = Utils.findRequiredViewAsType(source, R.id.rl_collect_bottom, "field 'rl_collect_bottom'", RelativeLayout.class);
    target.iv_collect_all = Utils.findRequiredViewAsType(source, R.id.iv_collect_all, "field 'iv_collect_all'", ImageView.class);
    target.iv_11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv_11'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect_back, "method 'onViewClicked'");
    view7f090119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect_delete, "method 'onViewClicked'");
    view7f0902a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect_all, "method 'onViewClicked'");
    view7f090165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordNameActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.ll_no_collect = null;
    target.syt_qk = null;
    target.rl_collect_bottom = null;
    target.iv_collect_all = null;
    target.iv_11 = null;

    // Listeners are removed so the views no longer refer to the activity.
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
    view7f090165.setOnClickListener(null);
    view7f090165 = null;
  }
}
