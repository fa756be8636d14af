/*
 * Connects the vehicle list screen's views to a VehicleFragment. The constructor stores ten views
 * in fragment fields. It attaches a debounced listener to seven clickable views, and each listener
 * sends its click to onViewClicked(View), which must tell them apart by view id. Those seven views
 * are also kept here, so unbind() can remove their listeners after nulling the fields; a second
 * unbind() throws.
 */
package com.ixvafen.zycheguanjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.zycheguanjia.R;

public class VehicleFragment_ViewBinding<T extends VehicleFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these seven fields holds one clickable view, set in the constructor and read only in
   * unbind() to detach its listener.
   */
  private View view2131297005;

  private View view2131297006;

  private View view2131297010;

  private View view2131297011;

  private View view2131297009;

  private View view2131297007;

  private View view2131296985;

  @UiThread
  public VehicleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException with this description when the id is not
    // under source, so every view listed here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_tv_alarm, "field 'tv_alarm' and method 'onViewClicked'");
    target.tv_alarm = Utils.castView(view, R.id.fragment_vehicle_tv_alarm, "field 'tv_alarm'", TextView.class);
    view2131297005 = view;
    // Repeat clicks that arrive before the debouncing listener is re-enabled on the main thread
    // are ignored, so a fast double tap on a filter tab calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_tv_default, "field 'tv_default' and method 'onViewClicked'");
    target.tv_default = Utils.castView(view, R.id.fragment_vehicle_tv_default, "field 'tv_default'", TextView.class);
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search field is checked only as a TextView, so any TextView subclass in the layout
    // passes here.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.fragment_vehicle_et_search, "field 'et_search'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_tv_online, "field 'tv_online' and method 'onViewClicked'");
    target.tv_online = Utils.castView(view, R.id.fragment_vehicle_tv_online, "field 'tv_online'", TextView.class);
    view2131297010 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_tv_outline, "field 'tv_outline' and method 'onViewClicked'");
    target.tv_outline = Utils.castView(view, R.id.fragment_vehicle_tv_outline, "field 'tv_outline'", TextView.class);
    view2131297011 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_tv_my_attention, "field 'tv_my_attention' and method 'onViewClicked'");
    target.tv_my_attention = Utils.castView(view, R.id.fragment_vehicle_tv_my_attention, "field 'tv_my_attention'", TextView.class);
    view2131297009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_tv_device_choice, "field 'tv_device_choice' and method 'onViewClicked'");
    target.tv_device_choice = Utils.castView(view, R.id.fragment_vehicle_tv_device_choice, "field 'tv_device_choice'", TextView.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.fragment_vehicle_tv_empty, "field 'tv_empty'", TextView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.fragment_vehicle_ll_search, "field 'll_search'", LinearLayout.class);
    target.ll_add_view = Utils.findRequiredViewAsType(source, R.id.fragment_vehicle_ll_add_view, "field 'll_add_view'", LinearLayout.class);
    // The search icon is bound only for its click and has no fragment field, so unbind() clears
    // its listener but no field of the target for it.
    view = Utils.findRequiredView(source, R.id.fragment_vehicle_ll_search_icon, "method 'onViewClicked'");
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call stops here instead of dereferencing the listener fields, which the first call
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_alarm = null;
    target.tv_default = null;
    target.et_search = null;
    target.tv_online = null;
    target.tv_outline = null;
    target.tv_my_attention = null;
    target.tv_device_choice = null;
    target.tv_empty = null;
    target.ll_search = null;
    target.ll_add_view = null;

    // Listener removal runs after the fields are cleared. Each removed listener had captured
    // target, so this also lets the fragment be released.
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
    view2131297010.setOnClickListener(null);
    view2131297010 = null;
    view2131297011.setOnClickListener(null);
    view2131297011 = null;
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;

    // Nulling target last is what makes the check at the top fail on any later unbind() call.
    this.target = null;
  }
}
