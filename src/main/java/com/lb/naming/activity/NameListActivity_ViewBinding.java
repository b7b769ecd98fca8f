/*
 * Binds NameListActivity's list, toggle and back views into its fields and routes clicks from four
 * views to the activity's onClick method, then undoes both in unbind. The views are found by id
 * under one root, and each clicked view is kept in a view7f... field for unbind to detach. target
 * stays set until unbind, which clears it first, so the binding can be unbound only once.
 */
package com.lb.naming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.naming.R;
import com.lb.naming.view.UltraRecyclerView;

public class NameListActivity_ViewBinding implements Unbinder {
  public NameListActivity target;

  public View view7f0902d9;

  public View view7f090140;

  public View view7f090170;

  public View view7f09016e;

  @UiThread
  public NameListActivity_ViewBinding(NameListActivity target) {
    // The decor view is used as the search root, so setContentView must have run first or the
    // required lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameListActivity_ViewBinding(final NameListActivity target, View source) {
    this.target = target;

    // rc_vertical_list is checked against UltraRecyclerView here, so a view of another class under
    // this id fails the cast check and throws.
    target.rc_vertical_list = Utils.findRequiredViewAsType(source, R.id.rc_vertical_list, "field 'rc_vertical_list'", UltraRecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_name_list_change, "field 'tv_name_list_change' and method 'onClick'");
    target.tv_name_list_change = Utils.castView(view, R.id.tv_name_list_change, "field 'tv_name_list_change'", ConstraintLayout.class);
    view7f0902d9 = view;
    // All four listeners debounce rapid repeat taps and pass the clicked view to one
    // target.onClick, which separates the sources by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nl_back, "field 'iv_nl_back' and method 'onClick'");
    target.iv_nl_back = Utils.castView(view, R.id.iv_nl_back, "field 'iv_nl_back'", ImageView.class);
    view7f090140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_list_dou = Utils.findRequiredViewAsType(source, R.id.tv_list_dou, "field 'tv_list_dou'", TextView.class);
    target.tv_list_single = Utils.findRequiredViewAsType(source, R.id.tv_list_single, "field 'tv_list_single'", TextView.class);
    target.iv_list_single = Utils.findRequiredViewAsType(source, R.id.iv_list_single, "field 'iv_list_single'", ImageView.class);
    target.iv_list_dou = Utils.findRequiredViewAsType(source, R.id.iv_list_dou, "field 'iv_list_dou'", ImageView.class);
    // These two layouts are bound only for their clicks, and the tv_ and iv_ views above are
    // separate fields.
    view = Utils.findRequiredView(source, R.id.ll_list_single, "method 'onClick'");
    view7f090170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_list_dou, "method 'onClick'");
    view7f09016e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NameListActivity target = this.target;
    // The first call leaves target null, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_vertical_list = null;
    target.tv_name_list_change = null;
    target.iv_nl_back = null;
    target.tv_list_dou = null;
    target.tv_list_single = null;
    target.iv_list_single = null;
    target.iv_list_dou = null;

    // Removing each listener stops clicks from reaching the unbound activity; the four fields are
    // always set once construction has completed.
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f090140.setOnClickListener(null);
    view7f090140 = null;
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f09016e.setOnClickListener(null);
    view7f09016e = null;
  }
}
