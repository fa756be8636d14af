/*
 * Connects ReceiveJpustActivity's annotated fields and its click method to the views of an
 * inflated layout, and undoes that link on unbind. The constructor looks up each view id in
 * source, casts it to the declared type and stores it on the target. It then attaches a debounced
 * click listener to the submit button that calls the target's onViewClicked. The button is also
 * kept in its own field so that unbind can detach that listener after clearing every view field.
 * Construction must run on the UI thread once the layout exists, and unbind may be called only
 * once.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Generic over T, so a subclass of the activity can be bound with the same class.
 */
public class ReceiveJpustActivity_ViewBinding<T extends ReceiveJpustActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Submit button kept separately so its click listener can be removed in unbind.
   */
  private View view2131296611;

  @UiThread
  public ReceiveJpustActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an IllegalStateException naming the field when the id is
    // missing from the layout or the view has a different type.
    target.tv_devicename = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_tv_devicename, "field 'tv_devicename'", TextView.class);
    target.tv_car_num = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_tv_car_num, "field 'tv_car_num'", TextView.class);
    target.activityReceiveJpustIvVehicleState = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_iv_vehicle_state, "field 'activityReceiveJpustIvVehicleState'", ImageView.class);
    target.activityReceiveJpustTvVehicleState = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_tv_vehicle_state, "field 'activityReceiveJpustTvVehicleState'", TextView.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_tv_sn, "field 'tv_sn'", TextView.class);
    target.tv_cell_phone = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_tv_cell_phone, "field 'tv_cell_phone'", TextView.class);
    target.tv_warn_time = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_tv_warn_time, "field 'tv_warn_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_tv_address, "field 'tv_address'", TextView.class);
    target.tv_group_Name = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_tv_group_Name, "field 'tv_group_Name'", TextView.class);
    target.activityReceiveJpustTvOutageReason = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_tv_outage_reason, "field 'activityReceiveJpustTvOutageReason'", TextView.class);
    target.activityReceiveJpustIvArrow = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_iv_arrow, "field 'activityReceiveJpustIvArrow'", ImageView.class);
    target.activityReceiveJpustTvOutageReason2 = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_tv_outage_reason2, "field 'activityReceiveJpustTvOutageReason2'", TextView.class);
    target.activityReceiveJpustIvVehicleState2 = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_iv_vehicle_state2, "field 'activityReceiveJpustIvVehicleState2'", ImageView.class);
    target.activityReceiveJpustLlOutageReason = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_ll_outage_reason, "field 'activityReceiveJpustLlOutageReason'", LinearLayout.class);
    target.tv_login_name = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_tv_login_name, "field 'tv_login_name'", TextView.class);
    target.activityReceiveJpustLlDisposer = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_ll_disposer, "field 'activityReceiveJpustLlDisposer'", LinearLayout.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_et_remark, "field 'et_remark'", EditText.class);
    target.activityReceiveJpustLlRemark = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_ll_remark, "field 'activityReceiveJpustLlRemark'", LinearLayout.class);
    // The button is first found as a plain View so it can serve both as the typed field and as the
    // listener host; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.activity_receive_jpust_bt_dispose, "field 'activityReceiveJpustBtDispose' and method 'onViewClicked'");
    target.activityReceiveJpustBtDispose = Utils.castView(view, R.id.activity_receive_jpust_bt_dispose, "field 'activityReceiveJpustBtDispose'", Button.class);
    view2131296611 = view;
    // DebouncingOnClickListener drops a second click that arrives before its re-enable step has
    // run on the main thread, so a fast double tap triggers only one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_vin_num = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_tv_vin_num, "field 'tv_vin_num'", TextView.class);
    target.tv_warn_name = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_tv_warn_name, "field 'tv_warn_name'", TextView.class);
    target.tv_partner = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_tv_partner, "field 'tv_partner'", TextView.class);
    target.tv_communicationTime = Utils.findRequiredViewAsType(source, R.id.activity_receive_jpust_tv_communicationTime, "field 'tv_communicationTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of writing to a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields drops the activity's references to the view tree once the view tree is
    // torn down.
    target.tv_devicename = null;
    target.tv_car_num = null;
    target.activityReceiveJpustIvVehicleState = null;
    target.activityReceiveJpustTvVehicleState = null;
    target.tv_sn = null;
    target.tv_cell_phone = null;
    target.tv_warn_time = null;
    target.tv_address = null;
    target.tv_group_Name = null;
    target.activityReceiveJpustTvOutageReason = null;
    target.activityReceiveJpustIvArrow = null;
    target.activityReceiveJpustTvOutageReason2 = null;
    target.activityReceiveJpustIvVehicleState2 = null;
    target.activityReceiveJpustLlOutageReason = null;
    target.tv_login_name = null;
    target.activityReceiveJpustLlDisposer = null;
    target.et_remark = null;
    target.activityReceiveJpustLlRemark = null;
    target.activityReceiveJpustBtDispose = null;
    target.tv_vin_num = null;
    target.tv_warn_name = null;
    target.tv_partner = null;
    target.tv_communicationTime = null;

    // Removing the listener drops the anonymous class that holds target before the button
    // reference itself is cleared.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;

    this.target = null;
  }
}
