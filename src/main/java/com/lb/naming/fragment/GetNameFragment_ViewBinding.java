/*
 * When constructed, this binding fills thirteen public view fields of GetNameFragment from the
 * inflated source by id. unbind sets each of them back to null so the fragment stops holding the
 * destroyed view tree. It is the Unbinder returned by ButterKnife.bind and must be unbound at most
 * once.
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

public class GetNameFragment_ViewBinding implements Unbinder {
  public GetNameFragment target;

  @UiThread
  public GetNameFragment_ViewBinding(GetNameFragment target, View source) {
    this.target = target;

    // Every lookup is required: if the layout lacks the id, or the view there is not the stated
    // class, ButterKnife throws IllegalStateException, naming the field from the quoted text.
    // Renaming an id or changing a view's type in the layout therefore breaks this constructor.
    target.et_fname = Utils.findRequiredViewAsType(source, R.id.et_fname, "field 'et_fname'", EditText.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.radio_gg = Utils.findRequiredViewAsType(source, R.id.radio_gg, "field 'radio_gg'", RadioButton.class);
    target.radio_mm = Utils.findRequiredViewAsType(source, R.id.radio_mm, "field 'radio_mm'", RadioButton.class);
    target.radio_dsz_1 = Utils.findRequiredViewAsType(source, R.id.radio_dsz_1, "field 'radio_dsz_1'", RadioButton.class);
    target.radio_dsz_2 = Utils.findRequiredViewAsType(source, R.id.radio_dsz_2, "field 'radio_dsz_2'", RadioButton.class);
    // This field and the next two are bound as RelativeLayout, so those ids must stay on
    // RelativeLayout views.
    target.iv_get = Utils.findRequiredViewAsType(source, R.id.iv_get, "field 'iv_get'", RelativeLayout.class);
    target.iv_get_dj = Utils.findRequiredViewAsType(source, R.id.iv_get_dj, "field 'iv_get_dj'", RelativeLayout.class);
    target.rly_mea_get = Utils.findRequiredViewAsType(source, R.id.rly_mea_get, "field 'rly_mea_get'", RelativeLayout.class);
    target.tv_getname_day = Utils.findRequiredViewAsType(source, R.id.tv_getname_day, "field 'tv_getname_day'", TextView.class);
    target.tv_getname_month = Utils.findRequiredViewAsType(source, R.id.tv_getname_month, "field 'tv_getname_month'", TextView.class);
    target.iv_11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv_11'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetNameFragment target = this.target;
    // Because target is nulled first, calling unbind a second time throws here rather than
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_fname = null;
    target.tv_hint = null;
    target.tv_date = null;
    target.radio_gg = null;
    target.radio_mm = null;
    target.radio_dsz_1 = null;
    target.radio_dsz_2 = null;
    target.iv_get = null;
    target.iv_get_dj = null;
    target.rly_mea_get = null;
    target.tv_getname_day = null;
    target.tv_getname_month = null;
    target.iv_11 = null;
  }
}
