/*
 * Connects SettingActivity's annotated fields to views in a layout and forwards clicks on four of
 * them to onViewClicked. The constructor looks up each view by id and assigns it to the target. It
 * also keeps its own reference to each clickable view so unbind can remove the listeners later.
 * unbind clears all of this and may be called only once.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * This and the next three view fields exist only so unbind can remove the click listeners.
   */
  private View viewRefreshMapTime;

  private View viewIdeaFeedback;

  private View viewAbove;

  private View viewLoginOut;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_refresh_time = Utils.findRequiredViewAsType(source, R.id.activity_setting_tv_refresh_time, "field 'tv_refresh_time'", TextView.class);
    // The view is looked up once and serves both as the cast field value and as the click target.
    view = Utils.findRequiredView(source, R.id.activity_setting_ll_refresh_map_time, "field 'll_refresh_map_time' and method 'onViewClicked'");
    target.ll_refresh_map_time = Utils.castView(view, R.id.activity_setting_ll_refresh_map_time, "field 'll_refresh_map_time'", LinearLayout.class);
    viewRefreshMapTime = view;
    // The debouncing listener drops rapid repeat taps before it forwards the click with the tapped
    // view, whose id onViewClicked then switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // textView4 and activitySetting are bound as fields only and get no click listener.
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_setting_ll_idea_feedback, "field 'll_idea_feedback' and method 'onViewClicked'");
    target.ll_idea_feedback = Utils.castView(view, R.id.activity_setting_ll_idea_feedback, "field 'll_idea_feedback'", LinearLayout.class);
    viewIdeaFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_ll_above, "field 'll_above' and method 'onViewClicked'");
    target.ll_above = Utils.castView(view, R.id.activity_setting_ll_above, "field 'll_above'", LinearLayout.class);
    viewAbove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_login_out, "field 'login_out' and method 'onViewClicked'");
    target.login_out = Utils.castView(view, R.id.activity_setting_login_out, "field 'login_out'", Button.class);
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activitySetting = Utils.findRequiredViewAsType(source, R.id.activity_setting, "field 'activitySetting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target into a local variable lets the null check and the field clearing use one
    // value. A second call fails with the exception below.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_refresh_time = null;
    target.ll_refresh_map_time = null;
    target.textView4 = null;
    target.ll_idea_feedback = null;
    target.ll_above = null;
    target.login_out = null;
    target.activitySetting = null;

    // Removing each listener releases the anonymous listener, which holds a reference to the
    // target activity.
    viewRefreshMapTime.setOnClickListener(null);
    viewRefreshMapTime = null;
    viewIdeaFeedback.setOnClickListener(null);
    viewIdeaFeedback = null;
    viewAbove.setOnClickListener(null);
    viewAbove = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;

    // Clearing the target last makes any later unbind call throw.
    this.target = null;
  }
}
