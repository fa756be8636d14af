/*
 * Binds eight LinearLayout rows of a statistics fragment's view to the fragment's own fields,
 * found by id in the given source view, and makes a tap on any of them call target.onViewClicked
 * with the tapped view. Each row is also kept in a field here so that unbind can still reach it
 * after the fragment's fields are nulled. The constructor must run once with the inflated view.
 * unbind must run at most once: it clears the fragment's fields, detaches every listener and drops
 * target, so a second call throws IllegalStateException.
 */
package com.ixvafen.zycheguanjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.zycheguanjia.R;

/**
 * Binds the eight rows of the statistics tab to StatisticsFragment's fields and routes a tap on
 * any of them to onViewClicked(View), which tells them apart by id.
 */
public class StatisticsFragment_ViewBinding<T extends StatisticsFragment> implements Unbinder {
  /**
   * The bound fragment, set in the constructor; unbind sets it to null last, and that null is how
   * a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from the fragment's field because unbind nulls that field before it removes the
   * click listener through this one.
   */
  private View ll24HourNoConnectClick;

  private View llAlarmPandectClick;

  private View framgnetStatisticsLlDrivingBehaviorClick;

  private View framgnetStatisticsLlAlarmCountClick;

  private View framgnetStatisticsLlEryaClick;

  private View framgnetStatisticsLlHighAlarmVehicleClick;

  private View framgnetStatisticsLlOilConsumptionClick;

  private View framgnetStatisticsLlMileageClick;

  @UiThread
  public StatisticsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws IllegalStateException, with the quoted description in its
    // message, if the id is not in source, so a layout missing any of the eight rows fails here
    // rather than later.
    view = Utils.findRequiredView(source, R.id.framgnet_statistics_ll_24_hour_no_connect, "field 'll_24_hour_no_connect' and method 'onViewClicked'");
    // castView fails with the same kind of description if the found view is not a LinearLayout.
    target.ll_24_hour_no_connect = Utils.castView(view, R.id.framgnet_statistics_ll_24_hour_no_connect, "field 'll_24_hour_no_connect'", LinearLayout.class);
    ll24HourNoConnectClick = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag among all its instances, so
    // a second tap on any bound row before the main thread re-enables it is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped row, so onViewClicked can tell the eight rows apart by p0.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.framgnet_statistics_ll_alarm_pandect, "field 'll_alarm_pandect' and method 'onViewClicked'");
    target.ll_alarm_pandect = Utils.castView(view, R.id.framgnet_statistics_ll_alarm_pandect, "field 'll_alarm_pandect'", LinearLayout.class);
    llAlarmPandectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.framgnet_statistics_ll_driving_behavior, "field 'framgnetStatisticsLlDrivingBehavior' and method 'onViewClicked'");
    target.framgnetStatisticsLlDrivingBehavior = Utils.castView(view, R.id.framgnet_statistics_ll_driving_behavior, "field 'framgnetStatisticsLlDrivingBehavior'", LinearLayout.class);
    framgnetStatisticsLlDrivingBehaviorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.framgnet_statistics_ll_alarm_count, "field 'framgnetStatisticsLlAlarmCount' and method 'onViewClicked'");
    target.framgnetStatisticsLlAlarmCount = Utils.castView(view, R.id.framgnet_statistics_ll_alarm_count, "field 'framgnetStatisticsLlAlarmCount'", LinearLayout.class);
    framgnetStatisticsLlAlarmCountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.framgnet_statistics_ll_erya, "field 'framgnetStatisticsLlErya' and method 'onViewClicked'");
    target.framgnetStatisticsLlErya = Utils.castView(view, R.id.framgnet_statistics_ll_erya, "field 'framgnetStatisticsLlErya'", LinearLayout.class);
    framgnetStatisticsLlEryaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.framgnet_statistics_ll_high_alarm_vehicle, "field 'framgnetStatisticsLlHighAlarmVehicle' and method 'onViewClicked'");
    target.framgnetStatisticsLlHighAlarmVehicle = Utils.castView(view, R.id.framgnet_statistics_ll_high_alarm_vehicle, "field 'framgnetStatisticsLlHighAlarmVehicle'", LinearLayout.class);
    framgnetStatisticsLlHighAlarmVehicleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.framgnet_statistics_ll_oil_consumption, "field 'framgnetStatisticsLlOilConsumption' and method 'onViewClicked'");
    target.framgnetStatisticsLlOilConsumption = Utils.castView(view, R.id.framgnet_statistics_ll_oil_consumption, "field 'framgnetStatisticsLlOilConsumption'", LinearLayout.class);
    framgnetStatisticsLlOilConsumptionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the eight rows bound the same way; a new row needs a field here, a block like this
    // one and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.framgnet_statistics_ll_mileage, "field 'framgnetStatisticsLlMileage' and method 'onViewClicked'");
    target.framgnetStatisticsLlMileage = Utils.castView(view, R.id.framgnet_statistics_ll_mileage, "field 'framgnetStatisticsLlMileage'", LinearLayout.class);
    framgnetStatisticsLlMileageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run after the constructor and only once; it reads target into a local so the null check
   * and the clearing below use the same reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here because the last line of the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's row fields stops it holding views whose hierarchy is being destroyed.
    target.ll_24_hour_no_connect = null;
    target.ll_alarm_pandect = null;
    target.framgnetStatisticsLlDrivingBehavior = null;
    target.framgnetStatisticsLlAlarmCount = null;
    target.framgnetStatisticsLlErya = null;
    target.framgnetStatisticsLlHighAlarmVehicle = null;
    target.framgnetStatisticsLlOilConsumption = null;
    target.framgnetStatisticsLlMileage = null;

    // Each anonymous listener captures target, so removing it from the row breaks the row's
    // reference back to the fragment.
    ll24HourNoConnectClick.setOnClickListener(null);
    ll24HourNoConnectClick = null;
    llAlarmPandectClick.setOnClickListener(null);
    llAlarmPandectClick = null;
    framgnetStatisticsLlDrivingBehaviorClick.setOnClickListener(null);
    framgnetStatisticsLlDrivingBehaviorClick = null;
    framgnetStatisticsLlAlarmCountClick.setOnClickListener(null);
    framgnetStatisticsLlAlarmCountClick = null;
    framgnetStatisticsLlEryaClick.setOnClickListener(null);
    framgnetStatisticsLlEryaClick = null;
    framgnetStatisticsLlHighAlarmVehicleClick.setOnClickListener(null);
    framgnetStatisticsLlHighAlarmVehicleClick = null;
    framgnetStatisticsLlOilConsumptionClick.setOnClickListener(null);
    framgnetStatisticsLlOilConsumptionClick = null;
    framgnetStatisticsLlMileageClick.setOnClickListener(null);
    framgnetStatisticsLlMileageClick = null;

    // Cleared only after every other step, so target is still set if any line above throws.
    this.target = null;
  }
}
