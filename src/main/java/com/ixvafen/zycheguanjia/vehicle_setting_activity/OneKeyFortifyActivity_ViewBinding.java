/*
 * Binds OneKeyFortifyActivity's annotated fields to views found under a source view, routes clicks
 * on the commit button to onViewClicked, and undoes all of this in unbind. The constructor must
 * run after the layout is inflated, because each required lookup throws when its id is missing or
 * has another view type. unbind may be called only once, since it clears target.
 */
package com.ixvafen.zycheguanjia.vehicle_setting_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.zycheguanjia.R;

public class OneKeyFortifyActivity_ViewBinding<T extends OneKeyFortifyActivity> implements Unbinder {
  protected T target;

  private View commitView;

  @UiThread
  public OneKeyFortifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the view is absent or of
    // the wrong type.
    target.cb = Utils.findRequiredViewAsType(source, R.id.activity_one_key_fortify_cb, "field 'cb'", CheckBox.class);
    target.tv_no_fortify = Utils.findRequiredViewAsType(source, R.id.activity_one_key_fortify_tv_no_fortify, "field 'tv_no_fortify'", TextView.class);
    target.sp = Utils.findRequiredViewAsType(source, R.id.activity_one_key_fortify_sp, "field 'sp'", Spinner.class);
    target.ll_fortify = Utils.findRequiredViewAsType(source, R.id.activity_one_key_fortify_ll_fortify, "field 'll_fortify'", LinearLayout.class);
    target.activityOneKeyFortify = Utils.findRequiredViewAsType(source, R.id.activity_one_key_fortify, "field 'activityOneKeyFortify'", LinearLayout.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.activity_one_key_fortify_tv_state, "field 'tv_state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_one_key_fortify_bt_commit, "method 'onViewClicked'");
    // The commit view is kept so that unbind can detach its listener.
    commitView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views.
    target.cb = null;
    target.tv_no_fortify = null;
    target.sp = null;
    target.ll_fortify = null;
    target.activityOneKeyFortify = null;
    target.tv_state = null;

    // Removing the listener releases the anonymous listener that holds target.
    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
