/*
 * The ButterKnife binding for ExNameFragment works in two steps. The constructor looks up eleven
 * views by id in the inflated source and stores each in the fragment's public field of the same
 * name. unbind nulls the same fields so the fragment drops its references to the destroyed view.
 * It is the Unbinder that ButterKnife.bind hands back.
 */
package com.lb.naming.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lb.naming.R;

public class ExNameFragment_ViewBinding implements Unbinder {
  public ExNameFragment target;

  @UiThread
  public ExNameFragment_ViewBinding(ExNameFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of a different class makes ButterKnife throw
    // IllegalStateException, naming the field from the quoted text. Layout changes must therefore
    // keep these ids and types.
    target.et_fname = Utils.findRequiredViewAsType(source, R.id.et_fname, "field 'et_fname'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.radio_gg = Utils.findRequiredViewAsType(source, R.id.radio_gg, "field 'radio_gg'", RadioButton.class);
    target.radio_mm = Utils.findRequiredViewAsType(source, R.id.radio_mm, "field 'radio_mm'", RadioButton.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_nhint = Utils.findRequiredViewAsType(source, R.id.tv_nhint, "field 'tv_nhint'", TextView.class);
    // Bound as a RelativeLayout, so the layout's view with this id must be one.
    target.iv_ex = Utils.findRequiredViewAsType(source, R.id.iv_ex, "field 'iv_ex'", RelativeLayout.class);
    target.tv_getname_day = Utils.findRequiredViewAsType(source, R.id.tv_getname_day, "field 'tv_getname_day'", TextView.class);
    target.tv_getname_month = Utils.findRequiredViewAsType(source, R.id.tv_getname_month, "field 'tv_getname_month'", TextView.class);
    target.iv_11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv_11'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExNameFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_fname = null;
    target.et_name = null;
    target.radio_gg = null;
    target.radio_mm = null;
    target.tv_date = null;
    target.tv_hint = null;
    target.tv_nhint = null;
    target.iv_ex = null;
    target.tv_getname_day = null;
    target.tv_getname_month = null;
    target.iv_11 = null;
  }
}
