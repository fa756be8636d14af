/*
 * Connects SnDataActivity's fields to the EditTexts, the ScrollView and the commit button of its
 * layout. Only the partner-name field and the commit button forward clicks to the activity's
 * onViewClicked. The other views are bound as fields and get no listeners. unbind nulls every
 * field, removes both listeners and refuses a second call.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SnDataActivity_ViewBinding<T extends SnDataActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is the check that prevents a double unbind.
   */
  protected T target;

  /**
   * These two references to the clickable views are kept only so unbind can detach their
   * listeners.
   */
  private View viewPartnerName;

  private View viewCommit;

  @UiThread
  public SnDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_device_name = Utils.findRequiredViewAsType(source, R.id.activity_sn_data_et_device_name, "field 'et_device_name'", EditText.class);
    // The partner-name EditText is both a bound field and a click source, so its view is found
    // once, cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.activity_sn_data_et_partner_name, "field 'et_partner_name' and method 'onViewClicked'");
    target.et_partner_name = Utils.castView(view, R.id.activity_sn_data_et_partner_name, "field 'et_partner_name'", EditText.class);
    viewPartnerName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six fields and the ScrollView are plain lookups with no listeners.
    target.et_simphone = Utils.findRequiredViewAsType(source, R.id.activity_sn_data_et_simphone, "field 'et_simphone'", EditText.class);
    target.et_typename = Utils.findRequiredViewAsType(source, R.id.activity_sn_data_et_typename, "field 'et_typename'", EditText.class);
    target.et_imei = Utils.findRequiredViewAsType(source, R.id.activity_sn_data_et_imei, "field 'et_imei'", EditText.class);
    target.et_sn = Utils.findRequiredViewAsType(source, R.id.activity_sn_data_et_sn, "field 'et_sn'", EditText.class);
    target.et_iccid = Utils.findRequiredViewAsType(source, R.id.activity_sn_data_et_iccid, "field 'et_iccid'", EditText.class);
    target.et_activetime = Utils.findRequiredViewAsType(source, R.id.activity_sn_data_et_activetime, "field 'et_activetime'", EditText.class);
    target.activitySnData = Utils.findRequiredViewAsType(source, R.id.activity_sn_data, "field 'activitySnData'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.activity_sn_data_btn_commit, "field 'btn_commit' and method 'onViewClicked'");
    target.btn_commit = Utils.castView(view, R.id.activity_sn_data_btn_commit, "field 'btn_commit'", Button.class);
    viewCommit = view;
    // Clicks on commit also go through the debouncer to onViewClicked, which receives the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run only once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_device_name = null;
    target.et_partner_name = null;
    target.et_simphone = null;
    target.et_typename = null;
    target.et_imei = null;
    target.et_sn = null;
    target.et_iccid = null;
    target.et_activetime = null;
    target.activitySnData = null;
    target.btn_commit = null;

    // Only these two views had listeners attached, so only they need clearing here.
    viewPartnerName.setOnClickListener(null);
    viewPartnerName = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    // Clearing the target last marks the binding as finished.
    this.target = null;
  }
}
