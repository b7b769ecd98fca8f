/*
 * Connects SettingFragment's fields and clicks to its view tree. The constructor looks up every
 * view in source, stores some of them on the target's fields, and wraps the clickable ones in
 * DebouncingOnClickListener so each click goes to target.onViewClick. The clickable views are also
 * kept here, so unbind can detach their listeners and null the target's fields. unbind may run
 * only once; a second call throws.
 */
package com.lb.naming.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.naming.R;
import com.ms.banner.Banner;

/**
 * Binds SettingFragment's view fields and sends the clicks of its nine rows and buttons to
 * onViewClick. Written in the form ButterKnife generates.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public SettingFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners. The generator names these
   * after the id values; here they are named after the ids.
   */
  public View view_iv_more_app_close;

  public View view_clMoreApp;

  public View view_csl_setting_pro;

  public View view_rly_share;

  public View view_rly_feedback;

  public View view_rly_l_collect;

  public View view_rly_l_remove;

  public View view_rly_l_about;

  public View view_rly_score;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.iv_11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv_11'", ImageView.class);
    target.bannerMoreApp = Utils.findRequiredViewAsType(source, R.id.bannerMoreApp, "field 'bannerMoreApp'", Banner.class);
    target.iv_more_app_ad = Utils.findRequiredViewAsType(source, R.id.iv_more_app_ad, "field 'iv_more_app_ad'", ImageView.class);
    // For views that are both a field and a click target, one lookup serves both purposes:
    // castView checks the type for the field, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_more_app_close, "field 'iv_more_app_close' and method 'onViewClick'");
    target.iv_more_app_close = Utils.castView(view, R.id.iv_more_app_close, "field 'iv_more_app_close'", ImageView.class);
    view_iv_more_app_close = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clMoreApp, "field 'clMoreApp' and method 'onViewClick'");
    target.clMoreApp = Utils.castView(view, R.id.clMoreApp, "field 'clMoreApp'", ConstraintLayout.class);
    view_clMoreApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csl_setting_pro, "field 'csl_setting_pro' and method 'onViewClick'");
    target.csl_setting_pro = Utils.castView(view, R.id.csl_setting_pro, "field 'csl_setting_pro'", ConstraintLayout.class);
    view_csl_setting_pro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Field-only views get no listener, so unbind only nulls them.
    target.iv_policy_tips = Utils.findRequiredViewAsType(source, R.id.iv_policy_tips, "field 'iv_policy_tips'", ImageView.class);
    target.ll_setting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    // These rows only take clicks: nothing is set on the target, and the view is kept only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rly_share, "method 'onViewClick'");
    view_rly_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_feedback, "method 'onViewClick'");
    view_rly_feedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_l_collect, "method 'onViewClick'");
    view_rly_l_collect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_l_remove, "method 'onViewClick'");
    view_rly_l_remove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_l_about, "method 'onViewClick'");
    view_rly_l_about = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_score, "method 'onViewClick'");
    view_rly_score = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so any later call hits the check above.
    this.target = null;

    // Nulling these fields lets the fragment outlive its views without holding on to them.
    target.iv_11 = null;
    target.bannerMoreApp = null;
    target.iv_more_app_ad = null;
    target.iv_more_app_close = null;
    target.clMoreApp = null;
    target.csl_setting_pro = null;
    target.iv_policy_tips = null;
    target.ll_setting = null;

    // Each listener captures target, so it is removed before the saved view is dropped. This
    // requires that the constructor ran to the end; otherwise these fields are null.
    view_iv_more_app_close.setOnClickListener(null);
    view_iv_more_app_close = null;
    view_clMoreApp.setOnClickListener(null);
    view_clMoreApp = null;
    view_csl_setting_pro.setOnClickListener(null);
    view_csl_setting_pro = null;
    view_rly_share.setOnClickListener(null);
    view_rly_share = null;
    view_rly_feedback.setOnClickListener(null);
    view_rly_feedback = null;
    view_rly_l_collect.setOnClickListener(null);
    view_rly_l_collect = null;
    view_rly_l_remove.setOnClickListener(null);
    view_rly_l_remove = null;
    view_rly_l_about.setOnClickListener(null);
    view_rly_l_about = null;
    view_rly_score.setOnClickListener(null);
    view_rly_score = null;
  }
}
