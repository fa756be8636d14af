/*
 * Binds the nine row views of a vehicle list item into a VehicleFragment adapter ViewHolder, and
 * releases them again. The constructor looks up each view by id in the inflated row and casts it
 * to the expected type, failing at once if one is missing. unbind clears every field and may be
 * called only once.
 */
package com.ixvafen.zycheguanjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.zycheguanjia.R;

public class VehicleFragment$MyAdapter$ViewHolder_ViewBinding<T extends VehicleFragment.MyAdapter.ViewHolder>
  implements Unbinder
{
  /**
   * Holds the bound ViewHolder until unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public VehicleFragment$MyAdapter$ViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    target.tv = Utils.findRequiredViewAsType(view, R.id.activity_main_lv_tv, "field 'tv'", TextView.class);
    target.tv_idNum = Utils.findRequiredViewAsType(view, R.id.activity_main_lv_tv_idNum, "field 'tv_idNum'", TextView.class);
    target.iv_state = Utils.findRequiredViewAsType(view, R.id.activity_main_lv_iv_state, "field 'iv_state'", ImageView.class);
    target.tv_state = Utils.findRequiredViewAsType(view, R.id.activity_main_lv_tv_state, "field 'tv_state'", TextView.class);
    target.tv_mileage = Utils.findRequiredViewAsType(view, R.id.activity_main_lv_tv_mileage, "field 'tv_mileage'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(view, R.id.activity_main_lv_tv_time, "field 'tv_time'", TextView.class);
    target.tv_is_attention = Utils.findRequiredViewAsType(view, R.id.activity_main_lv_tv_is_attention, "field 'tv_is_attention'", TextView.class);
    target.tv_location_type = Utils.findRequiredViewAsType(view, R.id.activity_main_lv_tv_location_type, "field 'tv_location_type'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(view, R.id.activity_main_lv_tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    // Copies the field to a local so the null check and the clearing act on the same instance; a
    // second call finds null and throws.
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    target.tv = null;
    target.tv_idNum = null;
    target.iv_state = null;
    target.tv_state = null;
    target.tv_mileage = null;
    target.tv_time = null;
    target.tv_is_attention = null;
    target.tv_location_type = null;
    target.tv_type = null;
    this.target = null;
  }
}
