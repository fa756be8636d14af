/*
 * Fills the alarm list screen's eight view fields from the activity's layout and sends taps on the
 * search icon to onViewClicked. The constructor finds each view by id and installs one click
 * listener. unbind nulls the fields, removes that listener and releases the activity, and it may
 * run only once.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

public class OutageOrLongStopAlarmActivity_ViewBinding<T extends OutageOrLongStopAlarmActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener even after the activity's own field has been
   * nulled.
   */
  private View llSearchIconView;

  @UiThread
  public OutageOrLongStopAlarmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_device_choice = Utils.findRequiredViewAsType(source, R.id.activity_outage_alarm_tv_device_choice, "field 'tv_device_choice'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.activity_outage_alarm_et_search, "field 'et_search'", EditText.class);
    // The search icon is fetched as a plain View because it is both a field and the click source;
    // castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.activity_outage_alarm_ll_search_icon, "field 'll_search_icon' and method 'onViewClicked'");
    target.ll_search_icon = Utils.castView(view, R.id.activity_outage_alarm_ll_search_icon, "field 'll_search_icon'", LinearLayout.class);
    llSearchIconView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap starts one
    // search rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.activity_outage_alarm_ll_search, "field 'll_search'", LinearLayout.class);
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.activity_outage_alarm_listview, "field 'lv_listview'", ListView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.activity_outage_alarm_tv_empty, "field 'tv_empty'", TextView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.activity_outage_alarm_XRefreshView, "field 'mXRefreshView'", XRefreshView.class);
    target.tv_empty2 = Utils.findRequiredViewAsType(source, R.id.activity_outage_alarm_tv_empty2, "field 'tv_empty2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call set target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_device_choice = null;
    target.et_search = null;
    target.ll_search_icon = null;
    target.ll_search = null;
    target.lv_listview = null;
    target.tv_empty = null;
    target.mXRefreshView = null;
    target.tv_empty2 = null;

    // Removing the listener stops later taps from reaching onViewClicked on an activity whose
    // views are already unbound.
    llSearchIconView.setOnClickListener(null);
    llSearchIconView = null;

    this.target = null;
  }
}
