/*
 * Wires the views of a vehicle settings screen into a VehicleSettingFragment and sends clicks on
 * its rows to one handler. The constructor finds each view by resource id under the given root. It
 * assigns the view to the fragment's field. For each clickable row it adds a debouncing listener
 * that calls target.onViewClicked with the tapped view, so the fragment has to tell rows apart by
 * view id. Each clickable view is also kept in a private field here so that unbind can detach its
 * listener. unbind may succeed only once after construction, and it clears the fragment's view
 * fields, the listeners and the stored target.
 */
package com.ixvafen.zycheguanjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.zycheguanjia.R;

/**
 * The type parameter lets one binding serve VehicleSettingFragment or any subclass of it. The
 * Unbinder interface lets the caller hold this object and release everything with a single unbind
 * call.
 */
public class VehicleSettingFragment_ViewBinding<T extends VehicleSettingFragment> implements Unbinder {
  /**
   * Holds the fragment whose fields are filled in. It is non-null from construction until unbind,
   * and unbind uses a null value to detect a second call.
   */
  protected T target;

  /**
   * This field and the fifteen like it hold the sixteen views that got click listeners. The
   * fragment fields are nulled in unbind, so these copies are what let unbind still reach the
   * views and remove their listeners.
   */
  private View oneKeyFortifyClickView;

  private View passBackIntervalClickView;

  private View fuelCutAndOutageClickView;

  private View singleCallTheRollClickView;

  private View restartDeviceClickView;

  private View rouseDormantClickView;

  private View tracePatternClickView;

  private View multipointPassBackParmSettingClickView;

  private View weekendModeClickView;

  private View gpsLacationSwitchClickView;

  private View wifiLacationSwitchClickView;

  private View workPatternSearchClickView;

  private View antiDismantleModeSettingClickView;

  private View msgSettingClickView;

  private View oneDeviceSwitchClickView;

  /**
   * addFence has no matching field on the fragment, so this is the only reference kept to that
   * view.
   */
  private View addFenceClickView;

  /**
   * Must run on the main thread because it reads and changes views. Any missing id or wrong view
   * type throws here, so the fragment is never left half bound without an error.
   */
  @UiThread
  public VehicleSettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view, because the same view is needed both for
    // the cast and for adding the listener.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. The quoted text only feeds
    // the error message if the id is absent or the type does not match.
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    // Clickable rows use the two-step form: first find as a plain View, then cast. The description
    // names both the field and the handler, so an error for a missing id points to both places
    // that use it.
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_one_key_fortify, "field 'll_one_key_fortify' and method 'onViewClicked'");
    // castView fails with an error if the view with this id is not a LinearLayout, for example if
    // the layout changes it to a RelativeLayout.
    target.ll_one_key_fortify = Utils.castView(view, R.id.fragment_vehicle_setting_ll_one_key_fortify, "field 'll_one_key_fortify'", LinearLayout.class);
    // Stored before the listener is set so that unbind can reach this exact view later.
    oneKeyFortifyClickView = view;
    // The debouncing listener drops repeated taps that arrive before the previous click has been
    // handled, so a fast double tap does not send the same command twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable row shares this single handler, which gets the clicked view so the
        // fragment can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_pass_back_interval, "field 'll_pass_back_interval' and method 'onViewClicked'");
    target.ll_pass_back_interval = Utils.castView(view, R.id.fragment_vehicle_setting_ll_pass_back_interval, "field 'll_pass_back_interval'", LinearLayout.class);
    passBackIntervalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_fuel_cut_and_outage, "field 'll_fuel_cut_and_outage' and method 'onViewClicked'");
    target.ll_fuel_cut_and_outage = Utils.castView(view, R.id.fragment_vehicle_setting_ll_fuel_cut_and_outage, "field 'll_fuel_cut_and_outage'", LinearLayout.class);
    fuelCutAndOutageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_single_call_the_roll, "field 'll_single_call_the_roll' and method 'onViewClicked'");
    target.ll_single_call_the_roll = Utils.castView(view, R.id.fragment_vehicle_setting_ll_single_call_the_roll, "field 'll_single_call_the_roll'", LinearLayout.class);
    singleCallTheRollClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_restart_device, "field 'll_restart_device' and method 'onViewClicked'");
    target.ll_restart_device = Utils.castView(view, R.id.fragment_vehicle_setting_ll_restart_device, "field 'll_restart_device'", LinearLayout.class);
    restartDeviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This row and ll_passive_device are bound as fields only, with no click listener, so tapping
    // them does not reach onViewClicked.
    target.ll_active_device = Utils.findRequiredViewAsType(source, R.id.fragment_vehicle_setting_ll_active_device, "field 'll_active_device'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_rouse_dormant, "field 'll_rouse_dormant' and method 'onViewClicked'");
    target.ll_rouse_dormant = Utils.castView(view, R.id.fragment_vehicle_setting_ll_rouse_dormant, "field 'll_rouse_dormant'", LinearLayout.class);
    rouseDormantClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_trace_pattern, "field 'll_trace_pattern' and method 'onViewClicked'");
    target.ll_trace_pattern = Utils.castView(view, R.id.fragment_vehicle_setting_ll_trace_pattern, "field 'll_trace_pattern'", LinearLayout.class);
    tracePatternClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_multipoint_pass_back_parm_setting, "field 'll_multipoint_pass_back_parm_setting' and method 'onViewClicked'");
    target.ll_multipoint_pass_back_parm_setting = Utils.castView(view, R.id.fragment_vehicle_setting_ll_multipoint_pass_back_parm_setting, "field 'll_multipoint_pass_back_parm_setting'", LinearLayout.class);
    multipointPassBackParmSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_weekend_mode, "field 'll_weekend_mode' and method 'onViewClicked'");
    target.ll_weekend_mode = Utils.castView(view, R.id.fragment_vehicle_setting_ll_weekend_mode, "field 'll_weekend_mode'", LinearLayout.class);
    weekendModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_gps_lacation_switch, "field 'll_gps_lacation_switch' and method 'onViewClicked'");
    target.ll_gps_lacation_switch = Utils.castView(view, R.id.fragment_vehicle_setting_ll_gps_lacation_switch, "field 'll_gps_lacation_switch'", LinearLayout.class);
    gpsLacationSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_wifi_lacation_switch, "field 'll_wifi_lacation_switch' and method 'onViewClicked'");
    target.ll_wifi_lacation_switch = Utils.castView(view, R.id.fragment_vehicle_setting_ll_wifi_lacation_switch, "field 'll_wifi_lacation_switch'", LinearLayout.class);
    wifiLacationSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_work_pattern_search, "field 'll_work_pattern_search' and method 'onViewClicked'");
    target.ll_work_pattern_search = Utils.castView(view, R.id.fragment_vehicle_setting_ll_work_pattern_search, "field 'll_work_pattern_search'", LinearLayout.class);
    workPatternSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_anti_dismantle_mode_setting, "field 'll_anti_dismantle_mode_setting' and method 'onViewClicked'");
    target.ll_anti_dismantle_mode_setting = Utils.castView(view, R.id.fragment_vehicle_setting_ll_anti_dismantle_mode_setting, "field 'll_anti_dismantle_mode_setting'", LinearLayout.class);
    antiDismantleModeSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound like ll_active_device with no listener, so unbind only has to null the field.
    target.ll_passive_device = Utils.findRequiredViewAsType(source, R.id.fragment_vehicle_setting_ll_passive_device, "field 'll_passive_device'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_msg_setting, "field 'll_msg_setting' and method 'onViewClicked'");
    target.ll_msg_setting = Utils.castView(view, R.id.fragment_vehicle_setting_ll_msg_setting, "field 'll_msg_setting'", LinearLayout.class);
    msgSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list view is only bound to a field. Any item click handling has to be set up by the
    // fragment itself.
    target.orderSettingLV = Utils.findRequiredViewAsType(source, R.id.fragment_vehicle_setting_lv, "field 'orderSettingLV'", ListView.class);
    // The Switch id uses the fragment_setting_ prefix, not fragment_vehicle_setting_. Both must
    // exist in the inflated layout or binding fails.
    target.st_one_device_switch = Utils.findRequiredViewAsType(source, R.id.fragment_setting_st_one_device_switch, "field 'st_one_device_switch'", Switch.class);
    // The listener goes on the surrounding row and not on the Switch, so a tap on the row area
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.fragment_setting_ll_one_device_switch, "field 'll_one_device_switch' and method 'onViewClicked'");
    target.ll_one_device_switch = Utils.castView(view, R.id.fragment_setting_ll_one_device_switch, "field 'll_one_device_switch'", LinearLayout.class);
    oneDeviceSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is a field only, with no listener, like the active and passive device rows.
    target.ll_one_device_setting = Utils.findRequiredViewAsType(source, R.id.fragment_vehicle_setting_ll_one_device_setting, "field 'll_one_device_setting'", LinearLayout.class);
    // This description mentions only the method because no fragment field receives this view. If
    // the id is missing, the error names just onViewClicked.
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_add_fence, "method 'onViewClicked'");
    // This private reference is the only way unbind can detach the add-fence listener, since the
    // fragment holds no field for it.
    addFenceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the check and the clearing use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 21 fragment view fields so the fragment no longer holds on to the old view
    // hierarchy after unbinding.
    target.textView4 = null;
    target.ll_one_key_fortify = null;
    target.ll_pass_back_interval = null;
    target.ll_fuel_cut_and_outage = null;
    target.ll_single_call_the_roll = null;
    target.ll_restart_device = null;
    target.ll_active_device = null;
    target.ll_rouse_dormant = null;
    target.ll_trace_pattern = null;
    target.ll_multipoint_pass_back_parm_setting = null;
    target.ll_weekend_mode = null;
    target.ll_gps_lacation_switch = null;
    target.ll_wifi_lacation_switch = null;
    target.ll_work_pattern_search = null;
    target.ll_anti_dismantle_mode_setting = null;
    target.ll_passive_device = null;
    target.ll_msg_setting = null;
    target.orderSettingLV = null;
    target.st_one_device_switch = null;
    target.ll_one_device_switch = null;
    target.ll_one_device_setting = null;

    // For each of the sixteen stored views, the listener is removed before the reference is
    // dropped. Otherwise a view that outlives the binding would still call into the fragment.
    oneKeyFortifyClickView.setOnClickListener(null);
    oneKeyFortifyClickView = null;
    passBackIntervalClickView.setOnClickListener(null);
    passBackIntervalClickView = null;
    fuelCutAndOutageClickView.setOnClickListener(null);
    fuelCutAndOutageClickView = null;
    singleCallTheRollClickView.setOnClickListener(null);
    singleCallTheRollClickView = null;
    restartDeviceClickView.setOnClickListener(null);
    restartDeviceClickView = null;
    rouseDormantClickView.setOnClickListener(null);
    rouseDormantClickView = null;
    tracePatternClickView.setOnClickListener(null);
    tracePatternClickView = null;
    multipointPassBackParmSettingClickView.setOnClickListener(null);
    multipointPassBackParmSettingClickView = null;
    weekendModeClickView.setOnClickListener(null);
    weekendModeClickView = null;
    gpsLacationSwitchClickView.setOnClickListener(null);
    gpsLacationSwitchClickView = null;
    wifiLacationSwitchClickView.setOnClickListener(null);
    wifiLacationSwitchClickView = null;
    workPatternSearchClickView.setOnClickListener(null);
    workPatternSearchClickView = null;
    antiDismantleModeSettingClickView.setOnClickListener(null);
    antiDismantleModeSettingClickView = null;
    msgSettingClickView.setOnClickListener(null);
    msgSettingClickView = null;
    oneDeviceSwitchClickView.setOnClickListener(null);
    oneDeviceSwitchClickView = null;
    // addFence is cleared here like the others, even though no fragment field was nulled for it
    // above.
    addFenceClickView.setOnClickListener(null);
    addFenceClickView = null;

    // Done last so that a failure earlier in this method leaves target set, while a completed
    // unbind blocks any repeat call.
    this.target = null;
  }
}
