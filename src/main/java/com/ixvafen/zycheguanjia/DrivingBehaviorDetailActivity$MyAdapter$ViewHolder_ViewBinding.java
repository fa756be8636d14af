/*
 * Binds a list row's two text views to the ViewHolder's fields by id and clears them again on
 * unbind; the ViewHolder's ButterKnife.bind call is what creates this binding.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DrivingBehaviorDetailActivity$MyAdapter$ViewHolder_ViewBinding<T extends DrivingBehaviorDetailActivity.MyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DrivingBehaviorDetailActivity$MyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_detail_lv_item_tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.activity_driving_behavior_detail_lv_item_tv2, "field 'tv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv1 = null;
    target.tv2 = null;

    this.target = null;
  }
}
