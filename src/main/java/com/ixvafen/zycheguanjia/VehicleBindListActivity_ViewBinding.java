/*
 * Connects a VehicleBindListActivity to the views of its layout. The constructor looks up each
 * required view by id in source, stores it in the activity's field, and hooks the two text views
 * to the activity's onViewClicked(View) through debounced click listeners. unbind reverses this
 * and may run only once: it clears the fields and the listeners so the views no longer point back
 * at the activity.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

public class VehicleBindListActivity_ViewBinding<T extends VehicleBindListActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is what marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener after the target's own field has been nulled.
   */
  private View tvNoBindView;

  private View tvHadBindView;

  @UiThread
  public VehicleBindListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type; fields
    // assigned before the failure stay set.
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_list_listview, "field 'lv_listview'", ListView.class);
    target.mXRefreshView = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_list_XRefreshView, "field 'mXRefreshView'", XRefreshView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_list_tv_empty, "field 'tv_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_vehicle_bind_list_tv_no_bind, "field 'tv_no_bind' and method 'onViewClicked'");
    target.tv_no_bind = Utils.castView(view, R.id.activity_vehicle_bind_list_tv_no_bind, "field 'tv_no_bind'", TextView.class);
    tvNoBindView = view;
    // Both clickable text views route to the same onViewClicked(View) and pass the clicked view;
    // the debouncing wrapper drops repeat clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vehicle_bind_list_tv_had_bind, "field 'tv_had_bind' and method 'onViewClicked'");
    target.tv_had_bind = Utils.castView(view, R.id.activity_vehicle_bind_list_tv_had_bind, "field 'tv_had_bind'", TextView.class);
    tvHadBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityVehicleBindList = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_list, "field 'activityVehicleBindList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of dereferencing the view handles that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_listview = null;
    target.mXRefreshView = null;
    target.tv_empty = null;
    target.tv_no_bind = null;
    target.tv_had_bind = null;
    target.activityVehicleBindList = null;

    // The anonymous listeners capture target, so they are removed to stop the views from
    // referencing the activity after unbind.
    tvNoBindView.setOnClickListener(null);
    tvNoBindView = null;
    tvHadBindView.setOnClickListener(null);
    tvHadBindView = null;

    this.target = null;
  }
}
