/*
 * Binds the activity's screen views into its fields and sends taps on the search icon to
 * onViewClicked. The constructor looks up every required view by id and attaches a debouncing
 * click listener to the icon. unbind nulls the fields, detaches that listener and clears the
 * target, and it may run only once.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

public class DrivingBehaviorActivity_ViewBinding<T extends DrivingBehaviorActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View llSearchIconView;

  @UiThread
  public DrivingBehaviorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_lv_listview, "field 'lv_listview'", ListView.class);
    target.xrv_XRefreshView = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_xrv_XRefreshView, "field 'xrv_XRefreshView'", XRefreshView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_tv_empty, "field 'tv_empty'", TextView.class);
    target.activityDrivingBehavior = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior, "field 'activityDrivingBehavior'", RelativeLayout.class);
    target.tv_device_choice = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_tv_device_choice, "field 'tv_device_choice'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_et_search, "field 'et_search'", EditText.class);
    // The icon is looked up once and used both for the field and for the click listener, so its
    // failure message names both.
    view = Utils.findRequiredView(source, R.id.activity_driving_behavior_ll_search_icon, "field 'll_search_icon' and method 'onViewClicked'");
    target.ll_search_icon = Utils.castView(view, R.id.activity_driving_behavior_ll_search_icon, "field 'll_search_icon'", LinearLayout.class);
    llSearchIconView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
    // quick double tap starts only one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_ll_search, "field 'll_search'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_listview = null;
    target.xrv_XRefreshView = null;
    target.tv_empty = null;
    target.activityDrivingBehavior = null;
    target.tv_device_choice = null;
    target.et_search = null;
    target.ll_search_icon = null;
    target.ll_search = null;

    // Detaching the listener drops the icon's reference to the activity through target.
    llSearchIconView.setOnClickListener(null);
    llSearchIconView = null;

    this.target = null;
  }
}
