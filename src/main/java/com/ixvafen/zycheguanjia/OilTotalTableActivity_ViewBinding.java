/*
 * Binds the fuel summary screen's views into the activity and routes clicks on the this-week and
 * last-week labels to onViewClicked. The constructor finds eight views by id and remembers the two
 * clickable labels so unbind can remove their listeners. unbind clears all fields and listeners
 * and can run only once.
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

public class OilTotalTableActivity_ViewBinding<T extends OilTotalTableActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable label views, kept so unbind can detach their listeners.
   */
  private View tv_thisWeekClick;

  private View tv_lastWeekClick;

  @UiThread
  public OilTotalTableActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the layout lacks the id or the view has another
    // type.
    target.activityMileageTvToday = Utils.findRequiredViewAsType(source, R.id.activity_mileage_tv_today, "field 'activityMileageTvToday'", TextView.class);
    // Each clickable label is found as a plain view, cast to TextView for the field, and reused as
    // the listener's host.
    view = Utils.findRequiredView(source, R.id.activity_mileage_tv_thisWeek, "field 'tv_thisWeek' and method 'onViewClicked'");
    target.tv_thisWeek = Utils.castView(view, R.id.activity_mileage_tv_thisWeek, "field 'tv_thisWeek'", TextView.class);
    tv_thisWeekClick = view;
    // The listener forwards the clicked view itself, so onViewClicked tells the labels apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityMileageTvYesterday = Utils.findRequiredViewAsType(source, R.id.activity_mileage_tv_yesterday, "field 'activityMileageTvYesterday'", TextView.class);
    target.activityMileageTvThisMonth = Utils.findRequiredViewAsType(source, R.id.activity_mileage_tv_thisMonth, "field 'activityMileageTvThisMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_mileage_tv_lastWeek, "field 'tv_lastWeek' and method 'onViewClicked'");
    target.tv_lastWeek = Utils.castView(view, R.id.activity_mileage_tv_lastWeek, "field 'tv_lastWeek'", TextView.class);
    tv_lastWeekClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.activityMileageTvLastMonth = Utils.findRequiredViewAsType(source, R.id.activity_mileage_tv_lastMonth, "field 'activityMileageTvLastMonth'", TextView.class);
    target.activityMileageLinechart = Utils.findRequiredViewAsType(source, R.id.activity_mileage_linechart, "field 'activityMileageLinechart'", LineChart.class);
    target.activityMileageActivity = Utils.findRequiredViewAsType(source, R.id.activity_mileage_activity, "field 'activityMileageActivity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.activityMileageTvToday = null;
    target.tv_thisWeek = null;
    target.activityMileageTvYesterday = null;
    target.activityMileageTvThisMonth = null;
    target.tv_lastWeek = null;
    target.activityMileageTvLastMonth = null;
    target.activityMileageLinechart = null;
    target.activityMileageActivity = null;

    // Detaching the listeners removes their references to the activity, which they capture for the
    // click callback.
    tv_thisWeekClick.setOnClickListener(null);
    tv_thisWeekClick = null;

    tv_lastWeekClick.setOnClickListener(null);
    tv_lastWeekClick = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
