/*
 * Binds Test2Activity's back image on construction and clears it again in unbind.
 */
package com.lb.naming.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.naming.R;

public class Test2Activity_ViewBinding implements Unbinder {
  public Test2Activity target;

  @UiThread
  public Test2Activity_ViewBinding(Test2Activity target) {
    // When no root is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Test2Activity_ViewBinding(Test2Activity target, View source) {
    this.target = target;

    // Throws if the layout has no ImageView with this id.
    target.iv_collect_back = Utils.findRequiredViewAsType(source, R.id.iv_collect_back, "field 'iv_collect_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Test2Activity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_collect_back = null;
  }
}
