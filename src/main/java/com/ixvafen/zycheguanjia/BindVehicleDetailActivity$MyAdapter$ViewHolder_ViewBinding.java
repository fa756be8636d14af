/*
 * Binds the six child views of one list row onto a ViewHolder, and later clears them. The
 * constructor looks up each view by id inside the row's root view and stores it in the matching
 * holder field. A lookup fails if a required view is missing or has the wrong type. unbind nulls
 * those fields and drops the holder reference, so it can run only once.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BindVehicleDetailActivity$MyAdapter$ViewHolder_ViewBinding<T extends BindVehicleDetailActivity.MyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BindVehicleDetailActivity$MyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source, and the quoted field description is
    // used in the message of that error.
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_detail_lv_item_tv_sn, "field 'tv_sn'", TextView.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_detail_lv_item_tv_device_name, "field 'tv_device_name'", TextView.class);
    target.tv_device_type = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_detail_lv_item_tv_device_type, "field 'tv_device_type'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_detail_lv_item_tv_position, "field 'tv_position'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.activity_vehicle_bind_detail_lv_item_view_line, "field 'view_line'");
    target.tv_unbundle = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_detail_lv_item_tv_unbundle, "field 'tv_unbundle'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_sn = null;
    target.tv_device_name = null;
    target.tv_device_type = null;
    target.tv_position = null;
    target.view_line = null;
    target.tv_unbundle = null;

    this.target = null;
  }
}
