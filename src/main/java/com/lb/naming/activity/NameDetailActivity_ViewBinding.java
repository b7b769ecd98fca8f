/*
 * Binds NameDetailActivity's layout views into the activity's fields and connects eight clickable
 * views to the activity's single onClick method, then undoes both in unbind. The constructor looks
 * up each view by resource id under one root view and casts it to the field's declared type. It
 * also keeps each clicked view in one of the view7f... fields so that unbind can later remove that
 * view's listener. The binding holds the activity in target from construction until unbind, which
 * clears it first, so each binding supports exactly one unbind, on the UI thread.
 */
package com.lb.naming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.naming.R;
import com.lb.naming.view.PWHTextView2;
import com.lb.naming.view.RadarView;

public class NameDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  public NameDetailActivity target;

  /**
   * Holds the iv_detail_love view only so unbind can remove its click listener; the other
   * view7f... fields below play the same role for the other seven clickable views.
   */
  public View view7f09011d;

  public View view7f0900b9;

  public View view7f09011b;

  public View view7f09011e;

  public View view7f0901b9;

  public View view7f0901ba;

  public View view7f0901bb;

  public View view7f0901bc;

  @UiThread
  public NameDetailActivity_ViewBinding(NameDetailActivity target) {
    // The search root is the window's decor view, so the activity's content layout must already be
    // attached (for example by setContentView), or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameDetailActivity_ViewBinding(final NameDetailActivity target, View source) {
    this.target = target;

    target.radarview = Utils.findRequiredViewAsType(source, R.id.radarview, "field 'radarview'", RadarView.class);
    target.scroll_main = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scroll_main'", NestedScrollView.class);
    target.iv_sx = Utils.findRequiredViewAsType(source, R.id.iv_sx, "field 'iv_sx'", ImageView.class);
    target.syt_sx_sx = Utils.findRequiredViewAsType(source, R.id.syt_sx_sx, "field 'syt_sx_sx'", TextView.class);
    target.tv_sxjy = Utils.findRequiredViewAsType(source, R.id.tv_sxjy, "field 'tv_sxjy'", TextView.class);
    target.syt_fanhao = Utils.findRequiredViewAsType(source, R.id.syt_fanhao, "field 'syt_fanhao'", TextView.class);
    target.tv_sxxy = Utils.findRequiredViewAsType(source, R.id.tv_sxxy, "field 'tv_sxxy'", TextView.class);
    target.ll_sxxy = Utils.findRequiredViewAsType(source, R.id.ll_sxxy, "field 'll_sxxy'", LinearLayout.class);
    target.ll_sxjy = Utils.findRequiredViewAsType(source, R.id.ll_sxjy, "field 'll_sxjy'", LinearLayout.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.rl_group = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rl_group'", RelativeLayout.class);
    target.rl_group_old = Utils.findRequiredViewAsType(source, R.id.rl_group_old, "field 'rl_group_old'", RelativeLayout.class);
    target.rly_detail = Utils.findRequiredViewAsType(source, R.id.rly_detail, "field 'rly_detail'", RelativeLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.ll_mzjx = Utils.findRequiredViewAsType(source, R.id.ll_mzjx, "field 'll_mzjx'", LinearLayout.class);
    target.ll_mzzx = Utils.findRequiredViewAsType(source, R.id.ll_mzzx, "field 'll_mzzx'", LinearLayout.class);
    target.ll_mzyl = Utils.findRequiredViewAsType(source, R.id.ll_mzyl, "field 'll_mzyl'", LinearLayout.class);
    target.ll_zhfx = Utils.findRequiredViewAsType(source, R.id.ll_zhfx, "field 'll_zhfx'", LinearLayout.class);
    target.ll_bzml = Utils.findRequiredViewAsType(source, R.id.ll_bzml, "field 'll_bzml'", LinearLayout.class);
    target.ll_sxxj = Utils.findRequiredViewAsType(source, R.id.ll_sxxj, "field 'll_sxxj'", LinearLayout.class);
    target.ll_wgsl = Utils.findRequiredViewAsType(source, R.id.ll_wgsl, "field 'll_wgsl'", LinearLayout.class);
    target.rl_name_detail_bg = Utils.findRequiredViewAsType(source, R.id.rl_name_detail_bg, "field 'rl_name_detail_bg'", RelativeLayout.class);
    // iv_detail_love is both a field and a click source, so the view is found once untyped, cast
    // for the field, and then reused for the listener.
    View view = Utils.findRequiredView(source, R.id.iv_detail_love, "field 'iv_detail_love' and method 'onClick'");
    target.iv_detail_love = Utils.castView(view, R.id.iv_detail_love, "field 'iv_detail_love'", ImageView.class);
    view7f09011d = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap reaches onClick once. Every listener in this class
    // forwards the tapped view to the same target.onClick, which must tell the sources apart by
    // that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_cymj = Utils.findRequiredViewAsType(source, R.id.ll_cymj, "field 'll_cymj'", LinearLayout.class);
    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
    target.pwhtv_name = Utils.findRequiredViewAsType(source, R.id.pwhtv_name, "field 'pwhtv_name'", PWHTextView2.class);
    target.tv_jixiong = Utils.findRequiredViewAsType(source, R.id.tv_jixiong, "field 'tv_jixiong'", TextView.class);
    target.tv_sx_sx = Utils.findRequiredViewAsType(source, R.id.tv_sx_sx, "field 'tv_sx_sx'", TextView.class);
    target.tv_sx_sex = Utils.findRequiredViewAsType(source, R.id.tv_sx_sex, "field 'tv_sx_sex'", TextView.class);
    target.rb_1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", TextView.class);
    target.rb_2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb_2'", TextView.class);
    target.rb_3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb_3'", TextView.class);
    target.rb_4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb_4'", TextView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    target.iv_4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv_4'", ImageView.class);
    target.pb_water = Utils.findRequiredViewAsType(source, R.id.pb_water, "field 'pb_water'", ProgressBar.class);
    target.pb_jin = Utils.findRequiredViewAsType(source, R.id.pb_jin, "field 'pb_jin'", ProgressBar.class);
    target.pb_mu = Utils.findRequiredViewAsType(source, R.id.pb_mu, "field 'pb_mu'", ProgressBar.class);
    target.pb_huo = Utils.findRequiredViewAsType(source, R.id.pb_huo, "field 'pb_huo'", ProgressBar.class);
    target.pb_tu = Utils.findRequiredViewAsType(source, R.id.pb_tu, "field 'pb_tu'", ProgressBar.class);
    target.tv_water = Utils.findRequiredViewAsType(source, R.id.tv_water, "field 'tv_water'", TextView.class);
    target.tv_jin = Utils.findRequiredViewAsType(source, R.id.tv_jin, "field 'tv_jin'", TextView.class);
    target.tv_mu = Utils.findRequiredViewAsType(source, R.id.tv_mu, "field 'tv_mu'", TextView.class);
    target.tv_huo = Utils.findRequiredViewAsType(source, R.id.tv_huo, "field 'tv_huo'", TextView.class);
    target.tv_tu = Utils.findRequiredViewAsType(source, R.id.tv_tu, "field 'tv_tu'", TextView.class);
    target.tv_sxgx = Utils.findRequiredViewAsType(source, R.id.tv_sxgx, "field 'tv_sxgx'", TextView.class);
    // csl_detail_dj follows the same pattern as iv_detail_love: it is found once, cast to
    // ConstraintLayout for the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.csl_detail_dj, "field 'csl_detail_dj' and method 'onClick'");
    target.csl_detail_dj = Utils.castView(view, R.id.csl_detail_dj, "field 'csl_detail_dj'", ConstraintLayout.class);
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv_11'", ImageView.class);
    // From here on the views are bound only for clicks and the activity gets no field for them, so
    // the view7f... fields are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.iv_detail_back, "method 'onClick'");
    view7f09011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_share, "method 'onClick'");
    view7f09011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // radio1 to radio4 each get their own click listener; rg_group, bound above as a RadioGroup,
    // is only a field and gets no listener here.
    view = Utils.findRequiredView(source, R.id.radio1, "method 'onClick'");
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "method 'onClick'");
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "method 'onClick'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio4, "method 'onClick'");
    view7f0901bc = view;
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
    NameDetailActivity target = this.target;
    // A second call finds target already null and fails here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor assigned on the activity is reset to null, so the activity stops
    // holding the views; reading one of them after unbind gives a NullPointerException.
    target.radarview = null;
    target.scroll_main = null;
    target.iv_sx = null;
    target.syt_sx_sx = null;
    target.tv_sxjy = null;
    target.syt_fanhao = null;
    target.tv_sxxy = null;
    target.ll_sxxy = null;
    target.ll_sxjy = null;
    target.rg_group = null;
    target.rl_group = null;
    target.rl_group_old = null;
    target.rly_detail = null;
    target.rl_top = null;
    target.rl_head = null;
    target.ll_mzjx = null;
    target.ll_mzzx = null;
    target.ll_mzyl = null;
    target.ll_zhfx = null;
    target.ll_bzml = null;
    target.ll_sxxj = null;
    target.ll_wgsl = null;
    target.rl_name_detail_bg = null;
    target.iv_detail_love = null;
    target.ll_cymj = null;
    target.tv_item = null;
    target.pwhtv_name = null;
    target.tv_jixiong = null;
    target.tv_sx_sx = null;
    target.tv_sx_sex = null;
    target.rb_1 = null;
    target.rb_2 = null;
    target.rb_3 = null;
    target.rb_4 = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.pb_water = null;
    target.pb_jin = null;
    target.pb_mu = null;
    target.pb_huo = null;
    target.pb_tu = null;
    target.tv_water = null;
    target.tv_jin = null;
    target.tv_mu = null;
    target.tv_huo = null;
    target.tv_tu = null;
    target.tv_sxgx = null;
    target.csl_detail_dj = null;
    target.iv_11 = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // unbound activity. None of these eight fields can be null here, because the constructor
    // either assigned all of them or threw before the binding existed.
    view7f09011d.setOnClickListener(null);
    view7f09011d = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
    view7f09011e.setOnClickListener(null);
    view7f09011e = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
  }
}
