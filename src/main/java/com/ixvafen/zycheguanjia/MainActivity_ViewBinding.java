/*
 * The constructor stores the frame and root layout, then binds each tab icon and attaches a
 * debouncing click listener to it. Every icon view is also kept in a private field so unbind can
 * remove its listener before dropping it. unbind nulls each field set here and clears the target,
 * so it may run only once; a second call throws IllegalStateException.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's content frame and its four bottom tab icons, and routes taps on the icons
 * to onViewClicked, which tells them apart by id.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four private fields holds a tab icon only so unbind can detach its listener.
   */
  private View ivHomePageClick;

  private View ivVehicleClick;

  private View ivStatisticsClick;

  private View ivSettingClick;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The two containers get no click handler and are looked up and cast in one step.
    target.activityMainFramelayout = Utils.findRequiredViewAsType(source, R.id.activity_main_framelayout, "field 'activityMainFramelayout'", FrameLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    // Fails with a message naming both the field and the method if the icon id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.activity_main_iv_homePage, "field 'iv_homePage' and method 'onViewClicked'");
    target.iv_homePage = Utils.castView(view, R.id.activity_main_iv_homePage, "field 'iv_homePage'", ImageView.class);
    ivHomePageClick = view;
    // Debouncing lets one click through per frame, so a quick double tap on a tab reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_iv_vehicle, "field 'iv_vehicle' and method 'onViewClicked'");
    target.iv_vehicle = Utils.castView(view, R.id.activity_main_iv_vehicle, "field 'iv_vehicle'", ImageView.class);
    ivVehicleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_iv_statistics, "field 'iv_statistics' and method 'onViewClicked'");
    target.iv_statistics = Utils.castView(view, R.id.activity_main_iv_statistics, "field 'iv_statistics'", ImageView.class);
    ivStatisticsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_iv_setting, "field 'iv_setting' and method 'onViewClicked'");
    target.iv_setting = Utils.castView(view, R.id.activity_main_iv_setting, "field 'iv_setting'", ImageView.class);
    ivSettingClick = view;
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
    T target = this.target;
    // Since target is cleared at the end, this check turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityMainFramelayout = null;
    target.activityMain = null;
    target.iv_homePage = null;
    target.iv_vehicle = null;
    target.iv_statistics = null;
    target.iv_setting = null;

    // Removing each listener releases the anonymous class's hold on target before the saved view
    // is dropped.
    ivHomePageClick.setOnClickListener(null);
    ivHomePageClick = null;
    ivVehicleClick.setOnClickListener(null);
    ivVehicleClick = null;
    ivStatisticsClick.setOnClickListener(null);
    ivStatisticsClick = null;
    ivSettingClick.setOnClickListener(null);
    ivSettingClick = null;

    // Clearing target last arms the guard at the top of this method.
    this.target = null;
  }
}
