/*
 * Binds a VehicleBindSnPersonInfoActivity to its layout. The constructor finds sixteen views by id
 * in source, stores each in an activity field, and sets debounced click listeners on six of them,
 * all calling onViewClicked(View) with the clicked view. The phone, name, password, ID card and
 * email inputs, the success icon and the radio controls are bound as plain fields with no listener
 * here. unbind releases everything once: it nulls the sixteen fields, detaches the six listeners
 * and clears target, so any later call throws.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VehicleBindSnPersonInfoActivity_ViewBinding<T extends VehicleBindSnPersonInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; that null is what the unbind guard
   * checks.
   */
  protected T target;

  /**
   * This handle and the five below it belong to the six clickable views; they are kept so unbind
   * can remove those listeners after the activity's fields are nulled.
   */
  private View tvVerificationView;

  private View etProvinceView;

  private View etCityView;

  private View etCompanyAddressView;

  private View etUserAddressView;

  /**
   * Holds the commit button, which the activity declares as
   * activityVehicleBindSnPersonInfoBtnCommit rather than under a btn_commit name.
   */
  private View btnCommitView;

  @UiThread
  public VehicleBindSnPersonInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Unlike the phone field in VehicleBindSnActivirty_ViewBinding, this phone input gets no click
    // listener; a missing id or a wrong type throws here before any later view is bound.
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_sn_person_info_et_user_phone, "field 'et_user_phone'", EditText.class);
    // A clickable view is looked up once, cast into the field and kept locally for unbind; the
    // description string names the field and the handler so a lookup error points at both.
    view = Utils.findRequiredView(source, R.id.activity_vehicle_bind_sn_person_info_tv_verification, "field 'tv_verification' and method 'onViewClicked'");
    target.tv_verification = Utils.castView(view, R.id.activity_vehicle_bind_sn_person_info_tv_verification, "field 'tv_verification'", TextView.class);
    tvVerificationView = view;
    // The debouncing wrapper passes only the first of a burst of rapid clicks to
    // onViewClicked(View), along with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_verification_success = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_sn_person_info_iv_verification_success, "field 'iv_verification_success'", ImageView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_sn_person_info_et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_pwd = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_sn_person_info_et_user_pwd, "field 'et_user_pwd'", EditText.class);
    // The two radio buttons and their group are bound separately, and nothing here listens for
    // checked changes.
    target.rb_man = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_sn_person_info_rb_man, "field 'rb_man'", RadioButton.class);
    target.rb_feman = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_sn_person_info_rb_feman, "field 'rb_feman'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_sn_person_info_rg, "field 'rg'", RadioGroup.class);
    target.et_user_idCard = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_sn_person_info_et_user_idCard, "field 'et_user_idCard'", EditText.class);
    target.et_user_email = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_sn_person_info_et_user_email, "field 'et_user_email'", EditText.class);
    // The province, city and both address inputs are EditText views wired to clicks, all into the
    // same onViewClicked(View) as the verification text and the commit button.
    view = Utils.findRequiredView(source, R.id.activity_vehicle_bind_sn_person_info_et_province, "field 'et_province' and method 'onViewClicked'");
    target.et_province = Utils.castView(view, R.id.activity_vehicle_bind_sn_person_info_et_province, "field 'et_province'", EditText.class);
    etProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vehicle_bind_sn_person_info_et_city, "field 'et_city' and method 'onViewClicked'");
    target.et_city = Utils.castView(view, R.id.activity_vehicle_bind_sn_person_info_et_city, "field 'et_city'", EditText.class);
    etCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vehicle_bind_sn_person_info_et_company_address, "field 'et_company_address' and method 'onViewClicked'");
    target.et_company_address = Utils.castView(view, R.id.activity_vehicle_bind_sn_person_info_et_company_address, "field 'et_company_address'", EditText.class);
    etCompanyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vehicle_bind_sn_person_info_et_user_address, "field 'et_user_address' and method 'onViewClicked'");
    target.et_user_address = Utils.castView(view, R.id.activity_vehicle_bind_sn_person_info_et_user_address, "field 'et_user_address'", EditText.class);
    etUserAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id ends in btn_commit but the field is activityVehicleBindSnPersonInfoBtnCommit; the
    // description string uses the field name, so a lookup error names what the activity declares.
    view = Utils.findRequiredView(source, R.id.activity_vehicle_bind_sn_person_info_btn_commit, "field 'activityVehicleBindSnPersonInfoBtnCommit' and method 'onViewClicked'");
    target.activityVehicleBindSnPersonInfoBtnCommit = Utils.castView(view, R.id.activity_vehicle_bind_sn_person_info_btn_commit, "field 'activityVehicleBindSnPersonInfoBtnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root ScrollView is bound as a field only, and this file puts no listener on source.
    target.activityVehicleBindSnPersonInfo = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_sn_person_info, "field 'activityVehicleBindSnPersonInfo'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of dereferencing the view handles that the first call
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_user_phone = null;
    target.tv_verification = null;
    target.iv_verification_success = null;
    target.et_user_name = null;
    target.et_user_pwd = null;
    target.rb_man = null;
    target.rb_feman = null;
    target.rg = null;
    target.et_user_idCard = null;
    target.et_user_email = null;
    target.et_province = null;
    target.et_city = null;
    target.et_company_address = null;
    target.et_user_address = null;
    target.activityVehicleBindSnPersonInfoBtnCommit = null;
    target.activityVehicleBindSnPersonInfo = null;

    // Each listener captures target, so all six are removed to keep the views from holding the
    // activity after unbind.
    tvVerificationView.setOnClickListener(null);
    tvVerificationView = null;
    etProvinceView.setOnClickListener(null);
    etProvinceView = null;
    etCityView.setOnClickListener(null);
    etCityView = null;
    etCompanyAddressView.setOnClickListener(null);
    etCompanyAddressView = null;
    etUserAddressView.setOnClickListener(null);
    etUserAddressView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    // Clearing target last is what makes the guard above reject any later call.
    this.target = null;
  }
}
