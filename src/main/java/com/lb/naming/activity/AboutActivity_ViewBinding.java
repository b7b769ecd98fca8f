/*
 * Connects AboutActivity's annotated fields and click handler to the views of its layout, and
 * undoes that link. The constructor looks up each field by id under a root view and attaches a
 * debounced listener to six clickable views, all forwarding to target.onViewClicked, which
 * switches on the view id. The target and those six views are kept in fields so unbind can later
 * null the activity's fields and remove the listeners; unbind must run at most once.
 */
package com.lb.naming.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lb.naming.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity target;

  /**
   * Held only so unbind can detach the listener set in the constructor; the other View fields
   * below serve the same purpose.
   */
  public View view7f09010f;

  public View view7f0901e8;

  public View view7f0901e7;

  public View view7f0901d8;

  public View view7f0901d6;

  public View view7f0901eb;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be in
   * place when this runs.
   */
  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view is not of the expected class, rather
    // than leaving the field null.
    target.tv_about_version = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tv_about_version'", TextView.class);
    target.tv_about_score_en = Utils.findRequiredViewAsType(source, R.id.tv_about_score_en, "field 'tv_about_score_en'", TextView.class);
    target.tv_about_invited_en = Utils.findRequiredViewAsType(source, R.id.tv_about_invited_en, "field 'tv_about_invited_en'", TextView.class);
    target.tv_update_en = Utils.findRequiredViewAsType(source, R.id.tv_update_en, "field 'tv_update_en'", TextView.class);
    target.tv_about_title_en = Utils.findRequiredViewAsType(source, R.id.tv_about_title_en, "field 'tv_about_title_en'", TextView.class);
    target.iv_about_icon = Utils.findRequiredViewAsType(source, R.id.iv_about_icon, "field 'iv_about_icon'", ImageView.class);
    target.iv_11 = Utils.findRequiredViewAsType(source, R.id.iv_11, "field 'iv_11'", ImageView.class);
    target.iv_policy_tips = Utils.findRequiredViewAsType(source, R.id.iv_policy_tips, "field 'iv_policy_tips'", ImageView.class);
    target.iv_new_update = Utils.findRequiredViewAsType(source, R.id.iv_new_update, "field 'iv_new_update'", ImageView.class);
    target.ll_about_center = Utils.findRequiredViewAsType(source, R.id.ll_about_center, "field 'll_about_center'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_about_back, "method 'onViewClicked'");
    view7f09010f = view;
    // The debouncing listener ignores further clicks from any such listener until a re-enable
    // posted through the view has run, so two taps in the same frame reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_score, "method 'onViewClicked'");
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_invited, "method 'onViewClicked'");
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_update, "method 'onViewClicked'");
    view7f0901d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test_google, "method 'onViewClicked'");
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_notice, "method 'onViewClicked'");
    view7f0901d6 = view;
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
    AboutActivity target = this.target;
    // A second call throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so the activity stops referring to these views after
    // unbinding.
    target.tv_about_version = null;
    target.tv_about_score_en = null;
    target.tv_about_invited_en = null;
    target.tv_update_en = null;
    target.tv_about_title_en = null;
    target.iv_about_icon = null;
    target.iv_11 = null;
    target.iv_policy_tips = null;
    target.iv_new_update = null;
    target.ll_about_center = null;

    // Removing each listener drops its reference to target, which the anonymous listeners captured
    // as a final parameter.
    view7f09010f.setOnClickListener(null);
    view7f09010f = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
  }
}
