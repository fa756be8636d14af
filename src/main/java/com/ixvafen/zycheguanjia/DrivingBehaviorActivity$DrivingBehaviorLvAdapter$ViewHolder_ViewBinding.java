/*
 * Binds the views of one driving-behavior list row into a ViewHolder and later releases them. The
 * constructor looks up each required TextView by id in the row's root view and stores it on the
 * holder. unbind clears those same fields and then the target, so it must come after the
 * constructor and can run only once.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The holder is kept until unbind; while it is non-null, its fields point at live views in the
 * row.
 */
public class DrivingBehaviorActivity$DrivingBehaviorLvAdapter$ViewHolder_ViewBinding<T extends DrivingBehaviorActivity.DrivingBehaviorLvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DrivingBehaviorActivity$DrivingBehaviorLvAdapter$ViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the row or the view has another
    // type, so every id listed here must exist in the row layout; the quoted string names the
    // field in that failure message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_lv_item_tv_name, "field 'tv_name'", TextView.class);
    target.tv_vehicle_number = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_lv_item_tv_vehicle_number, "field 'tv_vehicle_number'", TextView.class);
    target.tv_dcc_total_count = Utils.findRequiredViewAsType(source, R.id.activity_oil_lv_item_tv_dcc_total_count, "field 'tv_dcc_total_count'", TextView.class);
    target.tv_over_spd_total_dur = Utils.findRequiredViewAsType(source, R.id.activity_oil_lv_item_tv_over_spd_total_dur, "field 'tv_over_spd_total_dur'", TextView.class);
    target.aactivityDrivingBehaviorLvItemTvAccTotalCountText = Utils.findRequiredViewAsType(source, R.id.aactivity_driving_behavior_lv_item_tv_acc_total_count_text, "field 'aactivityDrivingBehaviorLvItemTvAccTotalCountText'", TextView.class);
    target.tv_acc_total_count = Utils.findRequiredViewAsType(source, R.id.activity_oil_lv_item_tv_acc_total_count, "field 'tv_acc_total_count'", TextView.class);
    target.tv_id_lespd_total_dur = Utils.findRequiredViewAsType(source, R.id.activity_oil_lv_item_tv_id_lespd_total_dur, "field 'tv_id_lespd_total_dur'", TextView.class);
    target.aactivityDrivingBehaviorLvItemTvAlarmTimeText = Utils.findRequiredViewAsType(source, R.id.aactivity_driving_behavior_lv_item_tv_alarm_time_text, "field 'aactivityDrivingBehaviorLvItemTvAlarmTimeText'", TextView.class);
    target.tv_active_time = Utils.findRequiredViewAsType(source, R.id.activity_oil_lv_item_tv_active_time, "field 'tv_active_time'", TextView.class);
    target.tv_accOff_time = Utils.findRequiredViewAsType(source, R.id.activity_oil_lv_item_tv_accOff_time, "field 'tv_accOff_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the holder's references to the row's views.
    target.tv_name = null;
    target.tv_vehicle_number = null;
    target.tv_dcc_total_count = null;
    target.tv_over_spd_total_dur = null;
    target.aactivityDrivingBehaviorLvItemTvAccTotalCountText = null;
    target.tv_acc_total_count = null;
    target.tv_id_lespd_total_dur = null;
    target.aactivityDrivingBehaviorLvItemTvAlarmTimeText = null;
    target.tv_active_time = null;
    target.tv_accOff_time = null;

    // Clearing the target last is what makes a later unbind call hit the check above.
    this.target = null;
  }
}
