/*
 * Binds the views of a vehicle-entry screen to fields of an AddVehicleActivity and later clears
 * them. The constructor looks up twenty-two views in source and stores each in a field of target.
 * For ten of them it also installs a debounced click listener that forwards to
 * target.onViewClicked, and keeps that view in a private field of its own. unbind reverses all of
 * this: it nulls the target's fields, detaches the ten listeners and drops target, and it may run
 * only once per binding.
 */
package com.ixvafen.zycheguanjia;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Generic over T so the same binding fills the fields of AddVehicleActivity or any subclass. Those
 * fields cannot be private, because this class writes them directly.
 */
public class AddVehicleActivity_ViewBinding<T extends AddVehicleActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here is how unbind detects a second
     * call.
     */
    protected T target;

    /**
     * Each of the ten private View fields holds one view that got a click listener, so unbind can
     * remove that listener later. Views bound without a listener get no such field.
     */
    private View view2131296299;

    private View view2131296298;

    private View view2131296292;

    private View view2131296310;

    private View view2131296308;

    private View view2131296293;

    private View view2131296309;

    private View view2131296265;

    private View view2131296304;

    private View view2131296303;

    /**
     * Must run on the UI thread. If a required view is absent from source or has the wrong type,
     * the lookup throws here, so a layout that lacks one of these ids fails at bind time rather
     * than later through a null field.
     */
    @UiThread
    public AddVehicleActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The quoted description only feeds the error message when the lookup fails, naming the
        // field so the failure can be traced.
        target.et_carnumber = Utils.findRequiredViewAsType(source, R.id.activity_add_vehicle_et_carnumber, "field 'et_carnumber'", EditText.class);
        target.et_vinnumber = Utils.findRequiredViewAsType(source, R.id.activity_add_vehicle_et_vinnumber, "field 'et_vinnumber'", EditText.class);
        target.et_brand = Utils.findRequiredViewAsType(source, R.id.activity_add_vehicle_et_brand, "field 'et_brand'", EditText.class);
        target.et_carType = Utils.findRequiredViewAsType(source, R.id.activity_add_vehicle_et_carType, "field 'et_carType'", EditText.class);
        // For clickable views the lookup is split in two. findRequiredView fetches the plain View
        // and castView then checks its type, so one reference both fills the typed field and is
        // kept untyped for removing the listener.
        view = Utils.findRequiredView(source, R.id.activity_add_vehicle_et_partner, "field 'et_partner' and method 'onViewClicked'");
        target.et_partner = Utils.castView(view, R.id.activity_add_vehicle_et_partner, "field 'et_partner'", EditText.class);
        view2131296299 = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
        // debounced click has been handled and re-enabled, and this holds across all such
        // listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All ten listeners call the same onViewClicked with the clicked view, so that
                // method has to tell the sources apart itself. The anonymous class keeps a
                // reference to target until unbind removes it.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_add_vehicle_et_groupName, "field 'et_groupName' and method 'onViewClicked'");
        target.et_groupName = Utils.castView(view, R.id.activity_add_vehicle_et_groupName, "field 'et_groupName'", EditText.class);
        view2131296298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups like this one only fill a field. These views get no listener and no view
        // field, so unbind just nulls them.
        target.activityAddVehicle = Utils.findRequiredViewAsType(source, R.id.activity_add_vehicle, "field 'activityAddVehicle'", LinearLayout.class);
        // The commit button shares onViewClicked with the text fields above; what a tap does is
        // decided in that method.
        view = Utils.findRequiredView(source, R.id.activity_add_vehicle_btn_commit, "field 'activityAddVehicleBtnCommit' and method 'onViewClicked'");
        target.activityAddVehicleBtnCommit = Utils.castView(view, R.id.activity_add_vehicle_btn_commit, "field 'activityAddVehicleBtnCommit'", Button.class);
        view2131296292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.activity_add_vehicle_et_user_phone, "field 'et_user_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_add_vehicle_tv_verification, "field 'tv_verification' and method 'onViewClicked'");
        target.tv_verification = Utils.castView(view, R.id.activity_add_vehicle_tv_verification, "field 'tv_verification'", TextView.class);
        view2131296310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_add_vehicle_tv_add_new_vehicle, "field 'tv_add_new_vehicle' and method 'onViewClicked'");
        target.tv_add_new_vehicle = Utils.castView(view, R.id.activity_add_vehicle_tv_add_new_vehicle, "field 'tv_add_new_vehicle'", TextView.class);
        view2131296308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_verification_success = Utils.findRequiredViewAsType(source, R.id.activity_add_vehicle_iv_verification_success, "field 'iv_verification_success'", ImageView.class);
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.activity_add_vehicle_et_user_name, "field 'et_user_name'", EditText.class);
        target.et_devicepositions = Utils.findRequiredViewAsType(source, R.id.activity_add_vehicle_et_devicepositions, "field 'et_devicepositions'", EditText.class);
        target.ll_devicepositions = Utils.findRequiredViewAsType(source, R.id.activity_add_vehicle_ll_devicepositions, "field 'll_devicepositions'", LinearLayout.class);
        target.ll_upload_pictures = Utils.findRequiredViewAsType(source, R.id.activity_add_vehicle_ll_upload_pictures, "field 'll_upload_pictures'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_add_vehicle_btn_jiebang, "field 'btn_jiebang' and method 'onViewClicked'");
        target.btn_jiebang = Utils.castView(view, R.id.activity_add_vehicle_btn_jiebang, "field 'btn_jiebang'", Button.class);
        view2131296293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a field only; no listener is attached to the keyboard view here.
        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
        view = Utils.findRequiredView(source, R.id.activity_add_vehicle_tv_vehicle_frist_name, "field 'tv_vehicle_frist_name' and method 'onViewClicked'");
        target.tv_vehicle_frist_name = Utils.castView(view, R.id.activity_add_vehicle_tv_vehicle_frist_name, "field 'tv_vehicle_frist_name'", TextView.class);
        view2131296309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aactivity_add_vehicle_iv_takephoto_devACarImage, "field 'iv_takephoto_devACarImage' and method 'onViewClicked'");
        target.iv_takephoto_devACarImage = Utils.castView(view, R.id.aactivity_add_vehicle_iv_takephoto_devACarImage, "field 'iv_takephoto_devACarImage'", ImageView.class);
        view2131296265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_add_vehicle_iv_takephoto_positionImage, "field 'iv_takephoto_positionImage' and method 'onViewClicked'");
        target.iv_takephoto_positionImage = Utils.castView(view, R.id.activity_add_vehicle_iv_takephoto_positionImage, "field 'iv_takephoto_positionImage'", ImageView.class);
        view2131296304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last of the ten clickable views; like the others, its listener stays in place until
        // unbind.
        view = Utils.findRequiredView(source, R.id.activity_add_vehicle_iv_takephoto_driLicenseImage, "field 'iv_takephoto_driLicenseImage' and method 'onViewClicked'");
        target.iv_takephoto_driLicenseImage = Utils.castView(view, R.id.activity_add_vehicle_iv_takephoto_driLicenseImage, "field 'iv_takephoto_driLicenseImage'", ImageView.class);
        view2131296303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * CallSuper requires a subclass that overrides unbind to call this version, so the fields and
     * listeners below are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field stops the activity from referencing these views; code that
        // reads the fields after unbind sees null.
        target.et_carnumber = null;
        target.et_vinnumber = null;
        target.et_brand = null;
        target.et_carType = null;
        target.et_partner = null;
        target.et_groupName = null;
        target.activityAddVehicle = null;
        target.activityAddVehicleBtnCommit = null;
        target.et_user_phone = null;
        target.tv_verification = null;
        target.tv_add_new_vehicle = null;
        target.iv_verification_success = null;
        target.et_user_name = null;
        target.et_devicepositions = null;
        target.ll_devicepositions = null;
        target.ll_upload_pictures = null;
        target.btn_jiebang = null;
        target.keyboardView = null;
        target.tv_vehicle_frist_name = null;
        target.iv_takephoto_devACarImage = null;
        target.iv_takephoto_positionImage = null;
        target.iv_takephoto_driLicenseImage = null;

        // Removing each listener cuts the link from the view to its anonymous class, and through
        // that class to target. These pairs are independent, so their order does not matter.
        view2131296299.setOnClickListener(null);
        view2131296299 = null;
        view2131296298.setOnClickListener(null);
        view2131296298 = null;
        view2131296292.setOnClickListener(null);
        view2131296292 = null;
        view2131296310.setOnClickListener(null);
        view2131296310 = null;
        view2131296308.setOnClickListener(null);
        view2131296308 = null;
        view2131296293.setOnClickListener(null);
        view2131296293 = null;
        view2131296309.setOnClickListener(null);
        view2131296309 = null;
        view2131296265.setOnClickListener(null);
        view2131296265 = null;
        view2131296304.setOnClickListener(null);
        view2131296304 = null;
        view2131296303.setOnClickListener(null);
        view2131296303 = null;

        // Clearing target last marks the binding as used, which the null check on entry relies on.
        this.target = null;
    }
}
