/*
 * Wires a VehicleBindSnActivirty to its layout. The constructor looks up fifteen views by id in
 * source, assigns them to the activity's fields, and attaches debounced click listeners to six of
 * them and to source itself. The six child handlers call onViewClicked(View) with the clicked
 * view, while the listener on source calls the no-argument onViewClicked(), so the target needs
 * both overloads. unbind undoes the constructor once: it clears the activity's fields, detaches
 * all seven listeners and drops target, after which a second call throws.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VehicleBindSnActivirty_ViewBinding<T extends VehicleBindSnActivirty> implements Unbinder {
  /**
   * Non-null from construction until unbind; the guard in unbind relies on this being nulled last.
   */
  protected T target;

  /**
   * This field and the five view handles below it belong to the six clickable child views; they
   * are held only so unbind can remove those listeners once the target's fields are null.
   */
  private View etUserPhoneView;

  private View tvVerificationView;

  private View etCitySelectorView;

  private View etSnView;

  private View etProvinceSelectorView;

  private View btnCommitView;

  /**
   * The source view passed to the constructor, kept because it also receives a listener that
   * unbind must remove.
   */
  private View viewSource;

  @UiThread
  public VehicleBindSnActivirty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views bound with findRequiredViewAsType become plain fields with no listener; a missing id
    // or a wrong type throws and leaves the earlier assignments in place.
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_sn_iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.tv_carNumber = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_sn_tv_carNumber, "field 'tv_carNumber'", TextView.class);
    target.tv_vinNumber = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_sn_tv_vinNumber, "field 'tv_vinNumber'", TextView.class);
    target.tv_brand_And_carType = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_sn_tv_brand_And_carType, "field 'tv_brand_And_carType'", TextView.class);
    target.tv_groupName_And_partnerName = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_sn_tv_groupName_And_partnerName, "field 'tv_groupName_And_partnerName'", TextView.class);
    // For each clickable view the lookup happens once, the result is cast into the field and also
    // remembered locally; the description string names both the field and the handler, so a lookup
    // error points at either.
    view = Utils.findRequiredView(source, R.id.activity_vehicle_bind_sn_et_user_phone, "field 'et_user_phone' and method 'onViewClicked'");
    target.et_user_phone = Utils.castView(view, R.id.activity_vehicle_bind_sn_et_user_phone, "field 'et_user_phone'", EditText.class);
    etUserPhoneView = view;
    // The phone EditText takes a click listener too and calls the same onViewClicked(View) as the
    // other clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vehicle_bind_sn_tv_verification, "field 'tv_verification' and method 'onViewClicked'");
    target.tv_verification = Utils.castView(view, R.id.activity_vehicle_bind_sn_tv_verification, "field 'tv_verification'", TextView.class);
    tvVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vehicle_bind_sn_et_city_selector, "field 'et_city_selector' and method 'onViewClicked'");
    target.et_city_selector = Utils.castView(view, R.id.activity_vehicle_bind_sn_et_city_selector, "field 'et_city_selector'", EditText.class);
    etCitySelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field binding placed between clickable views; any view added here also needs its field
    // nulled in unbind.
    target.iv_verification_success = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_sn_iv_verification_success, "field 'iv_verification_success'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_vehicle_bind_sn_et_sn, "field 'et_sn' and method 'onViewClicked'");
    target.et_sn = Utils.castView(view, R.id.activity_vehicle_bind_sn_et_sn, "field 'et_sn'", EditText.class);
    etSnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sn_partnerName = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_sn_tv_sn_partnerName, "field 'tv_sn_partnerName'", TextView.class);
    target.ll_sn = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_sn_ll_sn, "field 'll_sn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_vehicle_bind_sn_btn_commit, "field 'btn_commit' and method 'onViewClicked'");
    target.btn_commit = Utils.castView(view, R.id.activity_vehicle_bind_sn_btn_commit, "field 'btn_commit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vehicle_bind_sn_et_province_selector, "field 'et_province_selector' and method 'onViewClicked'");
    target.et_province_selector = Utils.castView(view, R.id.activity_vehicle_bind_sn_et_province_selector, "field 'et_province_selector'", EditText.class);
    etProvinceSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityVehicleBindSnActivirty = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_bind_sn_activirty, "field 'activityVehicleBindSnActivirty'", ScrollView.class);
    // source, the view the whole binding searches, is itself given a listener whose handler calls
    // the no-argument onViewClicked(), a different method from the one the child views use.
    view = source;
    viewSource = view;
    // Android delivers a tap to the innermost clickable view, so this fires only when no clickable
    // child takes the tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled view handles below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_arrow = null;
    target.tv_carNumber = null;
    target.tv_vinNumber = null;
    target.tv_brand_And_carType = null;
    target.tv_groupName_And_partnerName = null;
    target.et_user_phone = null;
    target.tv_verification = null;
    target.et_city_selector = null;
    target.iv_verification_success = null;
    target.et_sn = null;
    target.tv_sn_partnerName = null;
    target.ll_sn = null;
    target.btn_commit = null;
    target.et_province_selector = null;
    target.activityVehicleBindSnActivirty = null;

    // Every listener captures target, including the one on viewSource, so all seven are detached
    // to keep the views from holding the activity.
    etUserPhoneView.setOnClickListener(null);
    etUserPhoneView = null;
    tvVerificationView.setOnClickListener(null);
    tvVerificationView = null;
    etCitySelectorView.setOnClickListener(null);
    etCitySelectorView = null;
    etSnView.setOnClickListener(null);
    etSnView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    etProvinceSelectorView.setOnClickListener(null);
    etProvinceSelectorView = null;
    viewSource.setOnClickListener(null);
    viewSource = null;

    // Clearing target last makes the guard above trip on any later call.
    this.target = null;
  }
}
