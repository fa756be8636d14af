/*
 * Assigns each @BindView field of the detail activity from the inflated view and releases those
 * fields on unbind. The constructor looks up every id and casts the view to the field's declared
 * type. unbind nulls the same fields and then the stored target, so it works only once per
 * binding.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DrivingBehaviorDetailActivity_ViewBinding<T extends DrivingBehaviorDetailActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public DrivingBehaviorDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the view or the view found is not of the given class, so every id here must exist in the
    // layout.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_detail_tv_name, "field 'tv_name'", TextView.class);
    target.tv_vehicle_number = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_detail_tv_vehicle_number, "field 'tv_vehicle_number'", TextView.class);
    target.tv_detailCount = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_detail_tv_detailCount, "field 'tv_detailCount'", TextView.class);
    target.tv_tripFuelConsum = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_detail_tv_tripFuelConsum, "field 'tv_tripFuelConsum'", TextView.class);
    target.tv_dccTotalCount = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_detail_tv_dccTotalCount, "field 'tv_dccTotalCount'", TextView.class);
    target.tv_overspdTotalDur = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_detail_tv_overspdTotalDur, "field 'tv_overspdTotalDur'", TextView.class);
    target.tv_accTotalCount = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_detail_tv_accTotalCount, "field 'tv_accTotalCount'", TextView.class);
    target.tv_idlespdTotalDur = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_detail_tv_idlespdTotalDur, "field 'tv_idlespdTotalDur'", TextView.class);
    target.tv_accOffTime = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_detail_tv_accOffTime, "field 'tv_accOffTime'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_detail_tv_createTime, "field 'tv_createTime'", TextView.class);
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_detail_lv_listview, "field 'lv_listview'", ListView.class);
    // The root layout is bound by its own id in the same way as the text views and the list view.
    target.activityDrivingBehaviorDetail = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_detail, "field 'activityDrivingBehaviorDetail'", LinearLayout.class);
    target.tv_tripObdMil = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_detail_tv_tripObdMil, "field 'tv_tripObdMil'", TextView.class);
    target.tv_tripDurTotal = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_detail_tv_tripDurTotal, "field 'tv_tripDurTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise reach fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_vehicle_number = null;
    target.tv_detailCount = null;
    target.tv_tripFuelConsum = null;
    target.tv_dccTotalCount = null;
    target.tv_overspdTotalDur = null;
    target.tv_accTotalCount = null;
    target.tv_idlespdTotalDur = null;
    target.tv_accOffTime = null;
    target.tv_createTime = null;
    target.lv_listview = null;
    target.activityDrivingBehaviorDetail = null;
    target.tv_tripObdMil = null;
    target.tv_tripDurTotal = null;

    // Clearing target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
