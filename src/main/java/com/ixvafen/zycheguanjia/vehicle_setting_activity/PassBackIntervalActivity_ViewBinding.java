/*
 * Wires the views of the pass-back interval screen into fields of a PassBackIntervalActivity and
 * links its commit button to the activity's click handler, using ButterKnife's Unbinder contract.
 * The constructor looks up every view in the given source view by resource id, casts it and stores
 * it straight into the target's fields. The commit button is the only view that gets a listener,
 * and its reference is kept in a field of this class. unbind() reverses the work: it nulls each
 * field on the target, removes the button listener, and drops the target. After that the object
 * cannot be used again.
 */
package com.ixvafen.zycheguanjia.vehicle_setting_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.zycheguanjia.R;

/**
 * The type parameter lets the same binding serve PassBackIntervalActivity or any subclass of it.
 * The binding writes straight into the target's fields, so those fields must be visible from this
 * package and must not be private.
 */
public class PassBackIntervalActivity_ViewBinding<T extends PassBackIntervalActivity> implements Unbinder {
  /**
   * The activity being bound. It is set once in the constructor and set to null in unbind(). That
   * null value is the only marker that the bindings were cleared, and unbind() checks it to reject
   * a second call.
   */
  protected T target;

  /**
   * Keeps the commit button after the constructor ends so unbind() can detach its click listener.
   * Without this reference the listener, and through it the target, would stay reachable from the
   * view.
   */
  private View view2131296543;

  /**
   * Must run on the main thread, because it reads the view hierarchy and attaches a listener. The
   * source is normally the activity's inflated content view, and every id looked up below must
   * exist inside it.
   */
  @UiThread
  public PassBackIntervalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing from source or the view is not
    // of the given class. The quoted text names the field so the error message says which binding
    // failed. One missing view therefore aborts the whole constructor, and the fields after it
    // stay unset.
    target.et_pass_back_interval = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_et_pass_back_interval, "field 'et_pass_back_interval'", EditText.class);
    target.ll_pass_back_interval = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_pass_back_interval, "field 'll_pass_back_interval'", LinearLayout.class);
    // The commit button is found first as a plain View and cast afterwards, not fetched with
    // findRequiredViewAsType. The same view is needed twice, once as the typed bt_commit field and
    // once as the target of the listener. Its description names both uses so a failure reports
    // both.
    view = Utils.findRequiredView(source, R.id.activity_pass_back_interval_bt_commit, "field 'bt_commit' and method 'onViewClicked'");
    target.bt_commit = Utils.castView(view, R.id.activity_pass_back_interval_bt_commit, "field 'bt_commit'", Button.class);
    // Stored before the listener is attached, so the view saved for unbind() is the same one that
    // receives the listener.
    view2131296543 = view;
    // A DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread. A fast double tap therefore reaches onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no arguments, so the clicked view is not passed on. The activity has
        // to read any input it needs from its own bound fields, such as et_pass_back_interval.
        target.onViewClicked();
      }
    });
    // The root layout of the screen. It is bound like any other field so the activity can show or
    // hide whole sections from it.
    target.activityPassBackInterval = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval, "field 'activityPassBackInterval'", LinearLayout.class);
    // rb_outage and rb_recover are bound on their own and also sit inside radioGroup. The activity
    // can then read a choice either from the group or from each button's checked state.
    target.rb_outage = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_rb_outage, "field 'rb_outage'", RadioButton.class);
    target.rb_recover = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_rb_recover, "field 'rb_recover'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_rg, "field 'radioGroup'", RadioGroup.class);
    target.ll_fuel_cut_and_outage = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_fuel_cut_and_outage, "field 'll_fuel_cut_and_outage'", LinearLayout.class);
    target.tv_remind = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_tv_remind, "field 'tv_remind'", TextView.class);
    // The sleep and wake option pair and its container group come next. The containers bound after
    // them let the activity toggle whole blocks of the form.
    target.rb_dormant = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_rb_dormant, "field 'rb_dormant'", RadioButton.class);
    target.rb_rouse = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_rb_rouse, "field 'rb_rouse'", RadioButton.class);
    target.rg_rouse_dormant = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_rg_rouse_dormant, "field 'rg_rouse_dormant'", RadioGroup.class);
    target.et_rouse_dormant_pass_back_interval = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_et_rouse_dormant_pass_back_interval, "field 'et_rouse_dormant_pass_back_interval'", EditText.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_iv_search, "field 'iv_search'", ImageView.class);
    target.ll_rouse_dormant_pass_back_interval = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_rouse_dormant_pass_back_interval, "field 'll_rouse_dormant_pass_back_interval'", LinearLayout.class);
    target.ll_rouse_dormant = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_rouse_dormant, "field 'll_rouse_dormant'", LinearLayout.class);
    // Spinners are bound like the other views. Adapters and selection listeners are not set here
    // and must be attached by the activity after binding.
    target.sp_rouse_dormant_pass_back_interval = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_sp_rouse_dormant_pass_back_interval, "field 'sp_rouse_dormant_pass_back_interval'", Spinner.class);
    // The trace-pattern section binds an open/close radio pair, its group, and the text boxes and
    // spinners that hold its parameters. It also binds the nested layouts for the time span and
    // the track span.
    target.rb_trace_pattern_open = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_rb_trace_pattern_open, "field 'rb_trace_pattern_open'", RadioButton.class);
    target.rb_trace_pattern_close = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_rb_trace_pattern_close, "field 'rb_trace_pattern_close'", RadioButton.class);
    target.rg_trace_pattern = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_rg_trace_pattern, "field 'rg_trace_pattern'", RadioGroup.class);
    target.et_trace_pattern_pass_back_interval = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_et_trace_pattern_pass_back_interval, "field 'et_trace_pattern_pass_back_interval'", EditText.class);
    target.sp_trace_pattern_pass_back_interval = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_sp_trace_pattern_pass_back_interval, "field 'sp_trace_pattern_pass_back_interval'", Spinner.class);
    target.sp_trace_pattern_trace_time = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_sp_trace_pattern_trace_time, "field 'sp_trace_pattern_trace_time'", Spinner.class);
    target.et_trace_pattern_trace_time = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_et_trace_pattern_trace_time, "field 'et_trace_pattern_trace_time'", EditText.class);
    target.ll_trace_pattern_param_layout = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_trace_pattern_param_layout, "field 'll_trace_pattern_param_layout'", LinearLayout.class);
    target.ll_trace_pattern = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_trace_pattern, "field 'll_trace_pattern'", LinearLayout.class);
    target.ll_trace_pattern_param_layout_ll_time_span = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_trace_pattern_param_layout_ll_time_span, "field 'll_trace_pattern_param_layout_ll_time_span'", LinearLayout.class);
    target.ll_trace_pattern_param_layout_ll_track_span = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_trace_pattern_param_layout_ll_track_span, "field 'll_trace_pattern_param_layout_ll_track_span'", LinearLayout.class);
    // The multipoint-parameter block follows the same layout: an input box, its container, and an
    // open/close radio pair with its group.
    target.et_multipoint_param_setting = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_et_multipoint_param_setting, "field 'et_multipoint_param_setting'", EditText.class);
    target.ll_multipoint_param_setting = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_multipoint_param_setting, "field 'll_multipoint_param_setting'", LinearLayout.class);
    target.rb_multipoint_param_open = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_rb_multipoint_param_open, "field 'rb_multipoint_param_open'", RadioButton.class);
    target.rb_multipoint_param_close = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_rb_multipoint_param_close, "field 'rb_multipoint_param_close'", RadioButton.class);
    target.rg_multipoint_param = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_rg_multipoint_param, "field 'rg_multipoint_param'", RadioGroup.class);
    target.ll_multipoint_param = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_multipoint_param, "field 'll_multipoint_param'", LinearLayout.class);
    // The currency block adds two result text views, one for the result and one for the cached
    // result, each with its own container layout.
    target.rb_currency_open = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_rb_currency_open, "field 'rb_currency_open'", RadioButton.class);
    target.rb_currency_close = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_rb_currency_close, "field 'rb_currency_close'", RadioButton.class);
    target.rg_currency = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_rg_currency, "field 'rg_currency'", RadioGroup.class);
    target.ll_currency = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_currency, "field 'll_currency'", LinearLayout.class);
    target.ll_currency_rb = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_currency_rb, "field 'll_currency_rb'", LinearLayout.class);
    target.tv_currency_result = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_tv_currency_result, "field 'tv_currency_result'", TextView.class);
    target.ll_currency_result = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_currency_result, "field 'll_currency_result'", LinearLayout.class);
    target.tv_currency_result_cache = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_tv_currency_result_cache, "field 'tv_currency_result_cache'", TextView.class);
    target.ll_currency_result_cache = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_currency_result_cache, "field 'll_currency_result_cache'", LinearLayout.class);
    // A second trace-time spinner, bound separately from sp_trace_pattern_trace_time. The two
    // fields hold different views and must not be mixed up.
    target.sp_trace_pattern_trace_time2 = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_sp_trace_pattern_trace_time2, "field 'sp_trace_pattern_trace_time2'", Spinner.class);
    // The weekend-mode block binds a container, one text input and seven checkboxes. All seven
    // checkbox ids must be in the layout, or the constructor throws.
    target.ll_weekend_mode = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_weekend_mode, "field 'll_weekend_mode'", LinearLayout.class);
    target.ll_weekend_mode_et_time = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_weekend_mode_et_time, "field 'll_weekend_mode_et_time'", EditText.class);
    target.ll_weekend_mode_cb1 = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_weekend_mode_cb1, "field 'll_weekend_mode_cb1'", CheckBox.class);
    target.ll_weekend_mode_cb2 = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_weekend_mode_cb2, "field 'll_weekend_mode_cb2'", CheckBox.class);
    target.ll_weekend_mode_cb3 = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_weekend_mode_cb3, "field 'll_weekend_mode_cb3'", CheckBox.class);
    target.ll_weekend_mode_cb4 = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_weekend_mode_cb4, "field 'll_weekend_mode_cb4'", CheckBox.class);
    target.ll_weekend_mode_cb5 = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_weekend_mode_cb5, "field 'll_weekend_mode_cb5'", CheckBox.class);
    target.ll_weekend_mode_cb6 = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_weekend_mode_cb6, "field 'll_weekend_mode_cb6'", CheckBox.class);
    target.ll_weekend_mode_cb7 = Utils.findRequiredViewAsType(source, R.id.activity_pass_back_interval_ll_weekend_mode_cb7, "field 'll_weekend_mode_cb7'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails with this exception instead of clearing things twice, because the target
    // was set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null drops the activity's references to views from the old hierarchy.
    // Any later use of one of these fields in the activity will throw a NullPointerException.
    target.et_pass_back_interval = null;
    target.ll_pass_back_interval = null;
    target.bt_commit = null;
    target.activityPassBackInterval = null;
    target.rb_outage = null;
    target.rb_recover = null;
    target.radioGroup = null;
    target.ll_fuel_cut_and_outage = null;
    target.tv_remind = null;
    target.rb_dormant = null;
    target.rb_rouse = null;
    target.rg_rouse_dormant = null;
    target.et_rouse_dormant_pass_back_interval = null;
    target.iv_search = null;
    target.ll_rouse_dormant_pass_back_interval = null;
    target.ll_rouse_dormant = null;
    target.sp_rouse_dormant_pass_back_interval = null;
    target.rb_trace_pattern_open = null;
    target.rb_trace_pattern_close = null;
    target.rg_trace_pattern = null;
    target.et_trace_pattern_pass_back_interval = null;
    target.sp_trace_pattern_pass_back_interval = null;
    target.sp_trace_pattern_trace_time = null;
    target.et_trace_pattern_trace_time = null;
    target.ll_trace_pattern_param_layout = null;
    target.ll_trace_pattern = null;
    target.ll_trace_pattern_param_layout_ll_time_span = null;
    target.ll_trace_pattern_param_layout_ll_track_span = null;
    target.et_multipoint_param_setting = null;
    target.ll_multipoint_param_setting = null;
    target.rb_multipoint_param_open = null;
    target.rb_multipoint_param_close = null;
    target.rg_multipoint_param = null;
    target.ll_multipoint_param = null;
    target.rb_currency_open = null;
    target.rb_currency_close = null;
    target.rg_currency = null;
    target.ll_currency = null;
    target.ll_currency_rb = null;
    target.tv_currency_result = null;
    target.ll_currency_result = null;
    target.tv_currency_result_cache = null;
    target.ll_currency_result_cache = null;
    target.sp_trace_pattern_trace_time2 = null;
    target.ll_weekend_mode = null;
    target.ll_weekend_mode_et_time = null;
    target.ll_weekend_mode_cb1 = null;
    target.ll_weekend_mode_cb2 = null;
    target.ll_weekend_mode_cb3 = null;
    target.ll_weekend_mode_cb4 = null;
    target.ll_weekend_mode_cb5 = null;
    target.ll_weekend_mode_cb6 = null;
    target.ll_weekend_mode_cb7 = null;

    // The listener is removed before the saved view is released. Otherwise the button would keep
    // the anonymous listener, and through it the target, alive.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;

    // Cleared last, so the check at the top of unbind() only trips once every step above has
    // finished.
    this.target = null;
  }
}
