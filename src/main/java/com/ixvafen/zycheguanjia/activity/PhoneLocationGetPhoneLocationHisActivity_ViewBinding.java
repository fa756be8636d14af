/*
 * ButterKnife binding for the history screen. The constructor finds the list view by id in the
 * source view and assigns it to the target's lv_listview, and it fails if the view is missing.
 * unbind clears that field and the target reference; a second unbind throws IllegalStateException.
 */
package com.ixvafen.zycheguanjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.zycheguanjia.R;

/**
 * Binds the history list of PhoneLocationGetPhoneLocationHisActivity.
 */
public class PhoneLocationGetPhoneLocationHisActivity_ViewBinding<T extends PhoneLocationGetPhoneLocationHisActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PhoneLocationGetPhoneLocationHisActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.activity_phone_location_get_phone_location_his_lv_listview, "field 'lv_listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_listview = null;

    this.target = null;
  }
}
