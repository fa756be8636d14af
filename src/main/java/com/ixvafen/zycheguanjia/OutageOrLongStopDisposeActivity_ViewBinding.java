/*
 * Binds the activity's annotated fields to the views with matching ids under source, and sends
 * clicks on the reason row, the disposer row and the submit button to target.onViewClicked, which
 * switches on the view id. The constructor must run before the activity touches any bound field.
 * unbind reverses the binding by nulling the fields and detaching the three listeners, and a
 * second call throws IllegalStateException.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OutageOrLongStopDisposeActivity_ViewBinding<T extends OutageOrLongStopDisposeActivity> implements Unbinder {
  /**
   * Held until unbind; null marks that the bindings were already cleared.
   */
  protected T target;

  /**
   * These three fields keep the clickable views (reason row, disposer row, submit button) so
   * unbind can remove their listeners.
   */
  private View view2131296525;

  private View view2131296524;

  private View view2131296519;

  @UiThread
  public OutageOrLongStopDisposeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looks up each id under source and casts it to the field type; the quoted text names the
    // field in the error raised when the view is absent or has the wrong type.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose_tv_name, "field 'tv_name'", TextView.class);
    target.tv_vehicle_number = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose_tv_vehicle_number, "field 'tv_vehicle_number'", TextView.class);
    target.iv_vehicle_state = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose_iv_vehicle_state, "field 'iv_vehicle_state'", ImageView.class);
    target.tv_vehicle_state = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose_tv_vehicle_state, "field 'tv_vehicle_state'", TextView.class);
    target.tv_imei = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose_tv_imei, "field 'tv_imei'", TextView.class);
    target.tv_vehicle_moblie = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose_tv_vehicle_mobile, "field 'tv_vehicle_moblie'", TextView.class);
    target.tv_alarm_time = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose_tv_alarm_time, "field 'tv_alarm_time'", TextView.class);
    target.tv_alarm_position = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose_tv_alarm_position, "field 'tv_alarm_position'", TextView.class);
    target.tv_vehicle_group = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose_tv_vehicle_group, "field 'tv_vehicle_group'", TextView.class);
    // Fetched as a plain View first so the same object is cast into the field, stored for unbind
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.activity_outage_dispose_ll_outage_reason, "field 'll_outage_reason' and method 'onViewClicked'");
    target.ll_outage_reason = Utils.castView(view, R.id.activity_outage_dispose_ll_outage_reason, "field 'll_outage_reason'", LinearLayout.class);
    view2131296525 = view;
    // Each click passes through DebouncingOnClickListener, which drops rapid repeat clicks, before
    // reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_login_name = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose_tv_login_name, "field 'tv_login_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_outage_dispose_ll_disposer, "field 'll_disposer' and method 'onViewClicked'");
    target.ll_disposer = Utils.castView(view, R.id.activity_outage_dispose_ll_disposer, "field 'll_disposer'", LinearLayout.class);
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose_et_remark, "field 'et_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_outage_dispose_bt_dispose, "field 'bt_dispose' and method 'onViewClicked'");
    target.bt_dispose = Utils.castView(view, R.id.activity_outage_dispose_bt_dispose, "field 'bt_dispose'", Button.class);
    view2131296519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityOutageDispose = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose, "field 'activityOutageDispose'", RelativeLayout.class);
    target.tv_outage_reason = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose_tv_outage_reason, "field 'tv_outage_reason'", TextView.class);
    target.iv_vehicle_state2 = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose_iv_vehicle_state2, "field 'iv_vehicle_state2'", ImageView.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose_ll_remark, "field 'll_remark'", LinearLayout.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose_iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.tv_outage_reason2 = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose_tv_outage_reason2, "field 'tv_outage_reason2'", TextView.class);
    target.tv_vin_num = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose_tv_vin_num, "field 'tv_vin_num'", TextView.class);
    target.tv_partner = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose_tv_partner, "field 'tv_partner'", TextView.class);
    target.tv_warn_name = Utils.findRequiredViewAsType(source, R.id.activity_outage_dispose_tv_warn_name, "field 'tv_warn_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set, so the activity no longer holds these views.
    target.tv_name = null;
    target.tv_vehicle_number = null;
    target.iv_vehicle_state = null;
    target.tv_vehicle_state = null;
    target.tv_imei = null;
    target.tv_vehicle_moblie = null;
    target.tv_alarm_time = null;
    target.tv_alarm_position = null;
    target.tv_vehicle_group = null;
    target.ll_outage_reason = null;
    target.tv_login_name = null;
    target.ll_disposer = null;
    target.et_remark = null;
    target.bt_dispose = null;
    target.activityOutageDispose = null;
    target.tv_outage_reason = null;
    target.iv_vehicle_state2 = null;
    target.ll_remark = null;
    target.iv_arrow = null;
    target.tv_outage_reason2 = null;
    target.tv_vin_num = null;
    target.tv_partner = null;
    target.tv_warn_name = null;

    // Listeners are detached before the stored views are dropped, because after that the views can
    // no longer be reached.
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296519.setOnClickListener(null);
    view2131296519 = null;

    this.target = null;
  }
}
