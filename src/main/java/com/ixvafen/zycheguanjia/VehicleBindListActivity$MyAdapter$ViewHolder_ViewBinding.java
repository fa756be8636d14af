/*
 * Fills each widget field of a list-row holder with the child view that has the matching id inside
 * the row, and later clears those fields. The constructor looks up every id in the given row view
 * through ButterKnife's helper, which throws when a required view is absent. unbind nulls every
 * field and then its own target reference, so each binding can be unbound only once.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VehicleBindListActivity$MyAdapter$ViewHolder_ViewBinding<T extends VehicleBindListActivity.MyAdapter.ViewHolder> implements Unbinder {
  /**
   * The row holder whose fields are filled; set in the constructor and cleared as the last step of
   * unbind.
   */
  protected T target;

  @UiThread
  public VehicleBindListActivity$MyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names its field in the message text, so a failure says which field had no view.
    // The order of lookups does not matter because each one writes a different field.
    target.tv = Utils.findRequiredViewAsType(source, R.id.activity_main_lv_tv, "field 'tv'", TextView.class);
    target.tv_idNum = Utils.findRequiredViewAsType(source, R.id.activity_main_lv_tv_idNum, "field 'tv_idNum'", TextView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.activity_main_lv_iv_state, "field 'iv_state'", ImageView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.activity_main_lv_tv_state, "field 'tv_state'", TextView.class);
    target.tv_mileage = Utils.findRequiredViewAsType(source, R.id.activity_main_lv_tv_mileage, "field 'tv_mileage'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.activity_main_lv_tv_time, "field 'tv_time'", TextView.class);
    target.tv_is_attention = Utils.findRequiredViewAsType(source, R.id.activity_main_lv_tv_is_attention, "field 'tv_is_attention'", TextView.class);
    target.ll_idNum = Utils.findRequiredViewAsType(source, R.id.activity_main_lv_ll_idNum, "field 'll_idNum'", LinearLayout.class);
    target.ll_partner_name = Utils.findRequiredViewAsType(source, R.id.activity_main_lv_ll_partner_name, "field 'll_partner_name'", LinearLayout.class);
    target.tv_partner_name = Utils.findRequiredViewAsType(source, R.id.activity_main_lv_tv_partner_name, "field 'tv_partner_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call lands here because the first call's final step left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the holder from keeping the row's views reachable.
    target.tv = null;
    target.tv_idNum = null;
    target.iv_state = null;
    target.tv_state = null;
    target.tv_mileage = null;
    target.tv_time = null;
    target.tv_is_attention = null;
    target.ll_idNum = null;
    target.ll_partner_name = null;
    target.tv_partner_name = null;

    this.target = null;
  }
}
