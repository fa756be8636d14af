/*
 * Fills the seven view fields of one alarm list row holder from the row's view, and clears them
 * again on unbind. The constructor looks each view up by id inside the row's root view and casts
 * it to the field's type. After unbind nulls the fields and drops the holder, any second unbind
 * fails.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The target is held only between construction and unbind, so a null target means the binding has
 * already been released.
 */
public class OutageOrLongStopAlarmActivity$OutageAlarmLvAdapter$ViewHolder_ViewBinding<T extends OutageOrLongStopAlarmActivity.OutageAlarmLvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OutageOrLongStopAlarmActivity$OutageAlarmLvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or the view
    // has a different type, so the row layout must contain all seven ids.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.activity_outage_alarm_lv_item_tv_name, "field 'tv_name'", TextView.class);
    target.tv_vehicle_number = Utils.findRequiredViewAsType(source, R.id.activity_outage_alarm_lv_item_tv_vehicle_number, "field 'tv_vehicle_number'", TextView.class);
    target.iv_vehicle_state = Utils.findRequiredViewAsType(source, R.id.activity_outage_alarm_lv_item_iv_vehicle_state, "field 'iv_vehicle_state'", ImageView.class);
    target.tv_vehicle_state = Utils.findRequiredViewAsType(source, R.id.activity_outage_alarm_lv_item_tv_vehicle_state, "field 'tv_vehicle_state'", TextView.class);
    target.tv_alarm_time = Utils.findRequiredViewAsType(source, R.id.activity_outage_alarm_lv_item_tv_alarm_time, "field 'tv_alarm_time'", TextView.class);
    target.tv_alarm_position = Utils.findRequiredViewAsType(source, R.id.activity_outage_alarm_lv_item_tv_alarm_position, "field 'tv_alarm_position'", TextView.class);
    target.tv_typename = Utils.findRequiredViewAsType(source, R.id.activity_outage_alarm_lv_item_tv_typename, "field 'tv_typename'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first call set target to null as its last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_vehicle_number = null;
    target.iv_vehicle_state = null;
    target.tv_vehicle_state = null;
    target.tv_alarm_time = null;
    target.tv_alarm_position = null;
    target.tv_typename = null;

    // Dropping the reference last lets the null check above detect a repeated call.
    this.target = null;
  }
}
