/*
 * Connects BindVehicleDetailActivity's annotated fields and its bind-button handler to views in
 * the inflated layout. The constructor resolves eight views by id, assigns each one to the
 * activity, and puts a debouncing click listener on the bind button that forwards to
 * onViewClicked. unbind nulls every field, removes that listener and clears the target, so a
 * repeat call throws.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

public class BindVehicleDetailActivity_ViewBinding<T extends BindVehicleDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the bind button separately, so unbind can detach its listener after the activity's
   * btn_bind field has been nulled.
   */
  private View view2131296316;

  @UiThread
  public BindVehicleDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_carNumber = Utils.findRequiredViewAsType(source, R.id.activity_bind_vehicle_detail_tv_carNumber, "field 'tv_carNumber'", TextView.class);
    target.tv_vinNumber = Utils.findRequiredViewAsType(source, R.id.activity_bind_vehicle_detail_tv_vinNumber, "field 'tv_vinNumber'", TextView.class);
    target.tv_brand_And_carType = Utils.findRequiredViewAsType(source, R.id.activity_bind_vehicle_detail_tv_brand_And_carType, "field 'tv_brand_And_carType'", TextView.class);
    target.tv_groupName_And_partnerName = Utils.findRequiredViewAsType(source, R.id.activity_bind_vehicle_detail_tv_groupName_And_partnerName, "field 'tv_groupName_And_partnerName'", TextView.class);
    target.activityAddVehicle = Utils.findRequiredViewAsType(source, R.id.activity_bind_vehicle_detail_vehicle, "field 'activityAddVehicle'", LinearLayout.class);
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.activity_bind_vehicle_detail_listview, "field 'lv_listview'", ListView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.activity_bind_vehicle_detail_XRefreshView, "field 'mXRefreshView'", XRefreshView.class);
    // The button is looked up once as a plain View, and that one reference serves the typed field,
    // the saved field and the click listener.
    view = Utils.findRequiredView(source, R.id.activity_bind_vehicle_detail_btn_bind, "field 'btn_bind' and method 'onViewClicked'");
    target.btn_bind = Utils.castView(view, R.id.activity_bind_vehicle_detail_btn_bind, "field 'btn_bind'", Button.class);
    view2131296316 = view;
    // DebouncingOnClickListener suppresses clicks that follow one another too quickly, so a fast
    // double tap on the bind button calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_carNumber = null;
    target.tv_vinNumber = null;
    target.tv_brand_And_carType = null;
    target.tv_groupName_And_partnerName = null;
    target.activityAddVehicle = null;
    target.lv_listview = null;
    target.mXRefreshView = null;
    target.btn_bind = null;

    // The listener is removed before the reference is dropped, so the button no longer calls back
    // into the unbound activity.
    view2131296316.setOnClickListener(null);
    view2131296316 = null;

    this.target = null;
  }
}
