/*
 * Looks up the required banner ImageView in the source view and stores it in the target's iv_show;
 * unbind clears that field and the target, so a second unbind throws.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the banner picture view of BannerImgShowActivity.
 */
public class BannerImgShowActivity_ViewBinding<T extends BannerImgShowActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BannerImgShowActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with the quoted field description if the id is missing or the view is not an
    // ImageView.
    target.iv_show = Utils.findRequiredViewAsType(source, R.id.activity_banner_img_show_iv_show, "field 'iv_show'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_show = null;

    this.target = null;
  }
}
