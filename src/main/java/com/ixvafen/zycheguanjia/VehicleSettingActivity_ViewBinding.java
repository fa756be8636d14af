/*
 * Wires the views of a VehicleSettingActivity layout into the activity's fields and sends clicks
 * on fourteen LinearLayout rows to the activity's single onViewClicked method. The constructor
 * finds each view by resource id under the given root, casts it and stores it on the target. For
 * each clickable row it also keeps a private reference so the listener can be removed later. Three
 * views (textView4, ll_active_device, ll_passive_device) are bound without listeners. unbind()
 * undoes all of this once: it nulls the target's fields, detaches each listener and drops the
 * target. It may only be called after construction, and only once.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VehicleSettingActivity_ViewBinding<T extends VehicleSettingActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind(), which is how a second
   * unbind() call is detected. It is protected so a subclass binding can reach it.
   */
  protected T target;

  /**
   * Each private View field below holds a row that received a click listener. It is kept only so
   * unbind() can call setOnClickListener(null) on it. Views bound without a listener have no such
   * field.
   */
  private View addFenceView;

  private View oneKeyFortifyView;

  private View passBackIntervalView;

  private View fuelCutAndOutageView;

  private View singleCallTheRollView;

  private View restartDeviceView;

  private View rouseDormantView;

  private View tracePatternView;

  private View multipointPassBackParmSettingView;

  private View dismantleAlarmSwitchView;

  private View gpsLacationSwitchView;

  private View wifiLacationSwitchView;

  private View workPatternSearchView;

  private View antiDismantleModeSettingView;

  /**
   * Must run on the UI thread after the layout has been inflated, because every lookup searches
   * source and fails when an id is absent. The fields are bound in the same order that unbind()
   * clears them.
   */
  @UiThread
  public VehicleSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable row. It holds the raw lookup result so that one instance is cast
    // into the target field, saved for unbind() and given a listener.
    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when source has no
    // view with this id. A layout missing any of these rows therefore fails here rather than later
    // with a null.
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_add_fence, "field 'fragmentVehicleSettingLlAddFence' and method 'onViewClicked'");
    // castView checks that the view is a LinearLayout and throws with the field description
    // otherwise. For example, a TextView under this id would stop binding at this line.
    target.fragmentVehicleSettingLlAddFence = Utils.castView(view, R.id.fragment_vehicle_setting_ll_add_fence, "field 'fragmentVehicleSettingLlAddFence'", LinearLayout.class);
    // Saved in a field because the local view variable is overwritten by the next lookup, and
    // unbind() needs this exact instance.
    addFenceView = view;
    // The debouncing listener lets one click through and ignores further clicks until the main
    // thread has run its reset. A fast double tap on a row therefore calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All fourteen rows forward to the same onViewClicked and pass the clicked view. The
        // activity has to tell rows apart from that argument alone.
        target.onViewClicked(clickedView);
      }
    });
    // A display-only view, looked up and cast in one step. It gets no listener, so there is no
    // private field to clear later.
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_one_key_fortify, "field 'fragmentVehicleSettingLlOneKeyFortify' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlOneKeyFortify = Utils.castView(view, R.id.fragment_vehicle_setting_ll_one_key_fortify, "field 'fragmentVehicleSettingLlOneKeyFortify'", LinearLayout.class);
    oneKeyFortifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_pass_back_interval, "field 'fragmentVehicleSettingLlPassBackInterval' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlPassBackInterval = Utils.castView(view, R.id.fragment_vehicle_setting_ll_pass_back_interval, "field 'fragmentVehicleSettingLlPassBackInterval'", LinearLayout.class);
    passBackIntervalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_fuel_cut_and_outage, "field 'fragmentVehicleSettingLlFuelCutAndOutage' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlFuelCutAndOutage = Utils.castView(view, R.id.fragment_vehicle_setting_ll_fuel_cut_and_outage, "field 'fragmentVehicleSettingLlFuelCutAndOutage'", LinearLayout.class);
    fuelCutAndOutageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_single_call_the_roll, "field 'fragmentVehicleSettingLlSingleCallTheRoll' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlSingleCallTheRoll = Utils.castView(view, R.id.fragment_vehicle_setting_ll_single_call_the_roll, "field 'fragmentVehicleSettingLlSingleCallTheRoll'", LinearLayout.class);
    singleCallTheRollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_restart_device, "field 'fragmentVehicleSettingLlRestartDevice' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlRestartDevice = Utils.castView(view, R.id.fragment_vehicle_setting_ll_restart_device, "field 'fragmentVehicleSettingLlRestartDevice'", LinearLayout.class);
    restartDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ll_active_device and ll_passive_device are bound without click handling, even though they
    // sit among clickable rows. Clicks on them are not routed to onViewClicked by this class.
    target.ll_active_device = Utils.findRequiredViewAsType(source, R.id.fragment_vehicle_setting_ll_active_device, "field 'll_active_device'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_rouse_dormant, "field 'fragmentVehicleSettingLlRouseDormant' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlRouseDormant = Utils.castView(view, R.id.fragment_vehicle_setting_ll_rouse_dormant, "field 'fragmentVehicleSettingLlRouseDormant'", LinearLayout.class);
    rouseDormantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_trace_pattern, "field 'fragmentVehicleSettingLlTracePattern' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlTracePattern = Utils.castView(view, R.id.fragment_vehicle_setting_ll_trace_pattern, "field 'fragmentVehicleSettingLlTracePattern'", LinearLayout.class);
    tracePatternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_multipoint_pass_back_parm_setting, "field 'fragmentVehicleSettingLlMultipointPassBackParmSetting' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlMultipointPassBackParmSetting = Utils.castView(view, R.id.fragment_vehicle_setting_ll_multipoint_pass_back_parm_setting, "field 'fragmentVehicleSettingLlMultipointPassBackParmSetting'", LinearLayout.class);
    multipointPassBackParmSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_weekend_mode, "field 'fragmentVehicleSettingLlDismantleAlarmSwitch' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlDismantleAlarmSwitch = Utils.castView(view, R.id.fragment_vehicle_setting_ll_weekend_mode, "field 'fragmentVehicleSettingLlDismantleAlarmSwitch'", LinearLayout.class);
    dismantleAlarmSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_gps_lacation_switch, "field 'fragmentVehicleSettingLlGpsLacationSwitch' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlGpsLacationSwitch = Utils.castView(view, R.id.fragment_vehicle_setting_ll_gps_lacation_switch, "field 'fragmentVehicleSettingLlGpsLacationSwitch'", LinearLayout.class);
    gpsLacationSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_wifi_lacation_switch, "field 'fragmentVehicleSettingLlWifiLacationSwitch' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlWifiLacationSwitch = Utils.castView(view, R.id.fragment_vehicle_setting_ll_wifi_lacation_switch, "field 'fragmentVehicleSettingLlWifiLacationSwitch'", LinearLayout.class);
    wifiLacationSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_work_pattern_search, "field 'fragmentVehicleSettingLlWorkPatternSearch' and method 'onViewClicked'");
    target.fragmentVehicleSettingLlWorkPatternSearch = Utils.castView(view, R.id.fragment_vehicle_setting_ll_work_pattern_search, "field 'fragmentVehicleSettingLlWorkPatternSearch'", LinearLayout.class);
    workPatternSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_setting_ll_anti_dismantle_mode_setting, "field 'll_anti_dismantle_mode_setting' and method 'onViewClicked'");
    target.ll_anti_dismantle_mode_setting = Utils.castView(view, R.id.fragment_vehicle_setting_ll_anti_dismantle_mode_setting, "field 'll_anti_dismantle_mode_setting'", LinearLayout.class);
    antiDismantleModeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last binding. If this id is missing, the exception leaves every earlier field already
    // assigned and their listeners attached.
    target.ll_passive_device = Utils.findRequiredViewAsType(source, R.id.fragment_vehicle_setting_ll_passive_device, "field 'll_passive_device'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be cleared through it, while this.target is set to null
    // only at the end.
    T target = this.target;
    // A null target means unbind() already ran. Calling it again throws here instead of
    // dereferencing the view fields below, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's references lets the views be collected once the activity no longer
    // shows them. Any later use of these fields then fails with a NullPointerException.
    target.fragmentVehicleSettingLlAddFence = null;
    target.textView4 = null;
    target.fragmentVehicleSettingLlOneKeyFortify = null;
    target.fragmentVehicleSettingLlPassBackInterval = null;
    target.fragmentVehicleSettingLlFuelCutAndOutage = null;
    target.fragmentVehicleSettingLlSingleCallTheRoll = null;
    target.fragmentVehicleSettingLlRestartDevice = null;
    target.ll_active_device = null;
    target.fragmentVehicleSettingLlRouseDormant = null;
    target.fragmentVehicleSettingLlTracePattern = null;
    target.fragmentVehicleSettingLlMultipointPassBackParmSetting = null;
    target.fragmentVehicleSettingLlDismantleAlarmSwitch = null;
    target.fragmentVehicleSettingLlGpsLacationSwitch = null;
    target.fragmentVehicleSettingLlWifiLacationSwitch = null;
    target.fragmentVehicleSettingLlWorkPatternSearch = null;
    target.ll_anti_dismantle_mode_setting = null;
    target.ll_passive_device = null;

    // Each listener is an anonymous class that captures the final target, so detaching it breaks
    // the link from the view to the activity. The private field is then dropped as well.
    addFenceView.setOnClickListener(null);
    addFenceView = null;
    oneKeyFortifyView.setOnClickListener(null);
    oneKeyFortifyView = null;
    passBackIntervalView.setOnClickListener(null);
    passBackIntervalView = null;
    fuelCutAndOutageView.setOnClickListener(null);
    fuelCutAndOutageView = null;
    singleCallTheRollView.setOnClickListener(null);
    singleCallTheRollView = null;
    restartDeviceView.setOnClickListener(null);
    restartDeviceView = null;
    rouseDormantView.setOnClickListener(null);
    rouseDormantView = null;
    tracePatternView.setOnClickListener(null);
    tracePatternView = null;
    multipointPassBackParmSettingView.setOnClickListener(null);
    multipointPassBackParmSettingView = null;
    dismantleAlarmSwitchView.setOnClickListener(null);
    dismantleAlarmSwitchView = null;
    gpsLacationSwitchView.setOnClickListener(null);
    gpsLacationSwitchView = null;
    wifiLacationSwitchView.setOnClickListener(null);
    wifiLacationSwitchView = null;
    workPatternSearchView.setOnClickListener(null);
    workPatternSearchView = null;
    antiDismantleModeSettingView.setOnClickListener(null);
    antiDismantleModeSettingView = null;

    // Cleared last, so a failure partway through leaves target set. Once cleared, it marks the
    // binding as spent for the null check above.
    this.target = null;
  }
}
