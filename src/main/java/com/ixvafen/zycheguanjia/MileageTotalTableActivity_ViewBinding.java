/*
 * Looks up the activity's root layout, six period tabs and line chart inside the source view and
 * stores them in the target's fields. Each tab also gets a click listener that forwards the tapped
 * view to target.onViewClicked. The constructor has to run before the activity reads those fields.
 * unbind() undoes it: it nulls the target's fields, detaches the six listeners and clears target,
 * so a second call throws.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Binds MileageTotalTableActivity's period tabs and line chart, and routes a tap on any of the
 * six period tabs to onViewClicked(View).
 */
public class MileageTotalTableActivity_ViewBinding<T extends MileageTotalTableActivity> implements Unbinder {
  /**
   * Set only while the binding is live; unbind() resets it to null, and the null is what marks the
   * binding as cleared.
   */
  protected T target;

  /**
   * The tab view is kept here as well as in target.tv_today, so that unbind() can detach the
   * listener after the target's field has already been nulled.
   */
  private View tvTodayClick;

  /**
   * Kept for unbind() to detach the yesterday tab's listener.
   */
  private View tvYesterdayClick;

  /**
   * Kept for unbind() to detach the this-week tab's listener.
   */
  private View tvThisWeekClick;

  /**
   * Kept for unbind() to detach the last-week tab's listener.
   */
  private View tvLastWeekClick;

  /**
   * Kept for unbind() to detach the this-month tab's listener.
   */
  private View tvThisMonthClick;

  /**
   * Kept for unbind() to detach the last-month tab's listener.
   */
  private View tvLastMonthClick;

  @UiThread
  public MileageTotalTableActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in ButterKnife's error if the view is absent or of
    // another type, so a layout without this id stops the binding at once.
    target.activityMileageActivity = Utils.findRequiredViewAsType(source, R.id.activity_mileage_activity, "field 'activityMileageActivity'", LinearLayout.class);
    // Found once as a plain View because this id serves both a field and a click method; the same
    // view is cast for the field and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.activity_mileage_tv_today, "field 'tv_today' and method 'onViewClicked'");
    target.tv_today = Utils.castView(view, R.id.activity_mileage_tv_today, "field 'tv_today'", TextView.class);
    tvTodayClick = view;
    // DebouncingOnClickListener swallows taps that come in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view itself is passed on, so onViewClicked tells the six tabs apart by its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_mileage_tv_yesterday, "field 'tv_yesterday' and method 'onViewClicked'");
    target.tv_yesterday = Utils.castView(view, R.id.activity_mileage_tv_yesterday, "field 'tv_yesterday'", TextView.class);
    tvYesterdayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_mileage_tv_thisWeek, "field 'tv_thisWeek' and method 'onViewClicked'");
    target.tv_thisWeek = Utils.castView(view, R.id.activity_mileage_tv_thisWeek, "field 'tv_thisWeek'", TextView.class);
    tvThisWeekClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_mileage_tv_lastWeek, "field 'tv_lastWeek' and method 'onViewClicked'");
    target.tv_lastWeek = Utils.castView(view, R.id.activity_mileage_tv_lastWeek, "field 'tv_lastWeek'", TextView.class);
    tvLastWeekClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_mileage_tv_thisMonth, "field 'tv_thisMonth' and method 'onViewClicked'");
    target.tv_thisMonth = Utils.castView(view, R.id.activity_mileage_tv_thisMonth, "field 'tv_thisMonth'", TextView.class);
    tvThisMonthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_mileage_tv_lastMonth, "field 'tv_lastMonth' and method 'onViewClicked'");
    target.tv_lastMonth = Utils.castView(view, R.id.activity_mileage_tv_lastMonth, "field 'tv_lastMonth'", TextView.class);
    tvLastMonthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart is bound as a field only, with no listener, so unbind() just nulls it.
    target.linechart = Utils.findRequiredViewAsType(source, R.id.activity_mileage_linechart, "field 'linechart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityMileageActivity = null;
    target.tv_today = null;
    target.tv_yesterday = null;
    target.tv_thisWeek = null;
    target.tv_lastWeek = null;
    target.tv_thisMonth = null;
    target.tv_lastMonth = null;
    target.linechart = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // anonymous listeners that point back at the activity.
    tvTodayClick.setOnClickListener(null);
    tvTodayClick = null;
    tvYesterdayClick.setOnClickListener(null);
    tvYesterdayClick = null;
    tvThisWeekClick.setOnClickListener(null);
    tvThisWeekClick = null;
    tvLastWeekClick.setOnClickListener(null);
    tvLastWeekClick = null;
    tvThisMonthClick.setOnClickListener(null);
    tvThisMonthClick = null;
    tvLastMonthClick.setOnClickListener(null);
    tvLastMonthClick = null;

    // Cleared last; from here on any further unbind() call throws.
    this.target = null;
  }
}
