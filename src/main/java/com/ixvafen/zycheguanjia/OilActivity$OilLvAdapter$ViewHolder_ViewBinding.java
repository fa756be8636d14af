/*
 * Binds the six text views of one fuel-list row into a row holder and clears them again. The
 * constructor looks each view up by id inside the row's view and stores it on the holder. unbind
 * nulls those fields and drops the holder reference, so it can run only once.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OilActivity$OilLvAdapter$ViewHolder_ViewBinding<T extends OilActivity.OilLvAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public OilActivity$OilLvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or the view has another
    // type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.activity_oil_lv_item_tv_name, "field 'tv_name'", TextView.class);
    target.tv_vehicle_number = Utils.findRequiredViewAsType(source, R.id.activity_oil_lv_item_tv_vehicle_number, "field 'tv_vehicle_number'", TextView.class);
    target.tv_total_oil = Utils.findRequiredViewAsType(source, R.id.activity_oil_lv_item_tv_total_oil, "field 'tv_total_oil'", TextView.class);
    target.tv_alarm_time = Utils.findRequiredViewAsType(source, R.id.activity_oil_lv_item_tv_alarm_time, "field 'tv_alarm_time'", TextView.class);
    target.tv_day_average = Utils.findRequiredViewAsType(source, R.id.activity_oil_lv_item_tv_day_average, "field 'tv_day_average'", TextView.class);
    target.tv_total_oil_text = Utils.findRequiredViewAsType(source, R.id.activity_oil_lv_item_tv_total_oil_text, "field 'tv_total_oil_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_name = null;
    target.tv_vehicle_number = null;
    target.tv_total_oil = null;
    target.tv_alarm_time = null;
    target.tv_day_average = null;
    target.tv_total_oil_text = null;

    this.target = null;
  }
}
