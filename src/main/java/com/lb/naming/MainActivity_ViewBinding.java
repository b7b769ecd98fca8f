/*
 * Connects MainActivity to its layout. The constructor looks up nine views by id, casts each to
 * its declared type and stores it in the activity's fields. It then gives three row views a
 * debouncing click listener that forwards to MainActivity.onClick. Those three row views are kept
 * in fields so that unbind can detach their listeners and clear every reference, after which this
 * binding cannot be used again.
 */
package com.lb.naming;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.naming.view.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  public MainActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the next
   * two fields.
   */
  public View view7f0901e0;

  public View view7f0901e1;

  public View view7f0901e2;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is absent or
    // the view is not of the given class, so a layout change that drops or retypes one of these
    // views breaks binding here rather than later.
    target.iv_item_1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'iv_item_1'", ImageView.class);
    target.iv_item_2 = Utils.findRequiredViewAsType(source, R.id.iv_item_2, "field 'iv_item_2'", ImageView.class);
    target.iv_item_3 = Utils.findRequiredViewAsType(source, R.id.iv_item_3, "field 'iv_item_3'", ImageView.class);
    target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", CustomViewPager.class);
    target.tv_select_1 = Utils.findRequiredViewAsType(source, R.id.tv_select_1, "field 'tv_select_1'", TextView.class);
    target.tv_select_2 = Utils.findRequiredViewAsType(source, R.id.tv_select_2, "field 'tv_select_2'", TextView.class);
    target.tv_select_3 = Utils.findRequiredViewAsType(source, R.id.tv_select_3, "field 'tv_select_3'", TextView.class);
    target.iv_policy_tips = Utils.findRequiredViewAsType(source, R.id.iv_policy_tips, "field 'iv_policy_tips'", ImageView.class);
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    // The local variable is reused for each row, and each view is stored in its field before the
    // listener is attached because unbind needs that reference.
    view = Utils.findRequiredView(source, R.id.rl_item_1, "method 'onClick'");
    view7f0901e0 = view;
    // The debouncing listener ignores repeated clicks that arrive before the first one has been
    // processed, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three rows share one handler, which has to tell them apart by the clicked view.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_2, "method 'onClick'");
    view7f0901e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_3, "method 'onClick'");
    view7f0901e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws here instead of running on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_item_1 = null;
    target.iv_item_2 = null;
    target.iv_item_3 = null;
    target.vp_main = null;
    target.tv_select_1 = null;
    target.tv_select_2 = null;
    target.tv_select_3 = null;
    target.iv_policy_tips = null;
    target.iv_new_update = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, which capture the activity.
    view7f0901e0.setOnClickListener(null);
    view7f0901e0 = null;
    view7f0901e1.setOnClickListener(null);
    view7f0901e1 = null;
    view7f0901e2.setOnClickListener(null);
    view7f0901e2 = null;
  }
}
