/*
 * Binds eight display-only views of a PositionQueryFragment (five TextViews and three ImageViews)
 * from a given layout into its fields, with no click handling. The constructor fills the fields,
 * and unbind nulls them again. After unbind, target is null and a second call throws
 * IllegalStateException.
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

public class PositionQueryFragment_ViewBinding<T extends PositionQueryFragment> implements Unbinder {
  protected T target;

  /**
   * Every id must be present in source with the matching type; a missing or mistyped view stops
   * binding with an error that names the quoted field.
   */
  @UiThread
  public PositionQueryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // This id uses a different prefix from the rest, so source must be a layout that contains both
    // groups of views.
    target.tv_address2 = Utils.findRequiredViewAsType(source, R.id.custom_info_window_address2, "field 'tv_address2'", TextView.class);
    target.tv_changeMapType = Utils.findRequiredViewAsType(source, R.id.fragment_real_time_rajectory_tv_changeMapType, "field 'tv_changeMapType'", TextView.class);
    target.tv_ShareLocation = Utils.findRequiredViewAsType(source, R.id.fragment_real_time_rajectory_tv_share_location, "field 'tv_ShareLocation'", TextView.class);
    target.iv_voltage = Utils.findRequiredViewAsType(source, R.id.fragment_real_time_rajectory_iv_voltage, "field 'iv_voltage'", ImageView.class);
    target.iv_gposition = Utils.findRequiredViewAsType(source, R.id.fragment_real_time_rajectory_iv_gposition, "field 'iv_gposition'", ImageView.class);
    target.iv_signalgsm = Utils.findRequiredViewAsType(source, R.id.fragment_real_time_rajectory_iv_signalgsm, "field 'iv_signalgsm'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.fragment_real_time_rajectory_tv_type, "field 'tv_type'", TextView.class);
    target.tv_otherGpsInfo = Utils.findRequiredViewAsType(source, R.id.fragment_real_time_rajectory_tv_otherGpsInfo, "field 'tv_otherGpsInfo'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call is refused here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop its references to views of the destroyed layout.
    target.tv_address2 = null;
    target.tv_changeMapType = null;
    target.tv_ShareLocation = null;
    target.iv_voltage = null;
    target.iv_gposition = null;
    target.iv_signalgsm = null;
    target.tv_type = null;
    target.tv_otherGpsInfo = null;

    // Cleared last, which makes any later unbind call fail the null check above.
    this.target = null;
  }
}
