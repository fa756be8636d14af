/*
 * Fills the three TextView fields of a device-list row's ViewHolder from its row view and clears
 * them again on unbind. findRequiredViewAsType throws with the field's name if the row layout
 * lacks an id or the view has another type. The constructor is meant for the UI thread.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangeUserNameFromSnDataActivity$MyAdapter$ViewHolder_ViewBinding<T extends ChangeUserNameFromSnDataActivity.MyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ChangeUserNameFromSnDataActivity$MyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_devicename = Utils.findRequiredViewAsType(source, R.id.activity_change_user_name_from_sn_data_lv_tv_devicename, "field 'tv_devicename'", TextView.class);
    target.tv_imei = Utils.findRequiredViewAsType(source, R.id.activity_change_user_name_from_sn_data_lv_tv_imei, "field 'tv_imei'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.activity_change_user_name_from_sn_data_lv_tv_type, "field 'tv_type'", TextView.class);
  }

  /**
   * Nulls the holder's fields and then the target, so a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_devicename = null;
    target.tv_imei = null;
    target.tv_type = null;

    this.target = null;
  }
}
