/*
 * Binds twenty-two view fields of a HomePage_2Fragment to views found in a given layout, and gives
 * twelve of its LinearLayout rows a debounced click listener. Each listener forwards the tapped
 * view to target.onViewClicked, so one method on the fragment handles every row. The constructor
 * does all the lookup and wiring at once, and keeps each clickable view in its own field so unbind
 * can detach the listeners later. unbind nulls the fragment's fields, removes the listeners and
 * drops the target. A second unbind call throws, so the binding is good for one bind and one
 * unbind.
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvafen.zycheguanjia.R;

/**
 * T is bounded by HomePage_2Fragment, so the same binding also serves subclasses that inherit
 * these fields and onViewClicked.
 */
public class HomePage_2Fragment_ViewBinding<T extends HomePage_2Fragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null here means the bindings were already cleared,
   * which unbind checks for.
   */
  protected T target;

  /**
   * This field and the eleven like it keep each clickable view, so unbind can clear its listener
   * without searching the layout again; the names are used as they stand.
   */
  private View view2131296886;

  private View view2131296888;

  private View view2131296883;

  private View view2131296882;

  private View view2131296885;

  private View view2131296879;

  private View view2131296887;

  private View view2131296881;

  private View view2131296880;

  private View view2131296884;

  private View view2131296878;

  private View view2131296877;

  /**
   * source must contain every listed id with the right type; a required lookup that finds nothing,
   * or a view of another class, stops the constructor with an exception whose message uses the
   * quoted field description.
   */
  @UiThread
  public HomePage_2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found, cast into the fragment field,
    // stored for unbind, and then given a listener.
    View view;
    // Display-only views are found and cast in a single call, since no listener or later reference
    // is needed for them.
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.activity_financial_service_convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.tv_vehicle_count = Utils.findRequiredViewAsType(source, R.id.fragment_home_page_2_tv_vehicle_count, "field 'tv_vehicle_count'", TextView.class);
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.fragment_home_page_2_tv_online, "field 'tv_online'", TextView.class);
    // Clickable rows are looked up in two steps because the same View is both cast into a field
    // and kept raw for the listener; the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.fragment_home_page_2_ll_online, "field 'll_online' and method 'onViewClicked'");
    target.ll_online = Utils.castView(view, R.id.fragment_home_page_2_ll_online, "field 'll_online'", LinearLayout.class);
    // Stored before the listener is set, so unbind can always reach every view that was given a
    // listener.
    view2131296886 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling doClick, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, so the fragment can tell the twelve rows apart by view id
        // in one method.
        target.onViewClicked(p0);
      }
    });
    target.tv_outline = Utils.findRequiredViewAsType(source, R.id.fragment_home_page_2_tv_outline, "field 'tv_outline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_home_page_2_ll_outline, "field 'll_outline' and method 'onViewClicked'");
    target.ll_outline = Utils.castView(view, R.id.fragment_home_page_2_ll_outline, "field 'll_outline'", LinearLayout.class);
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_page_2_ll_monthly_table, "field 'll_monthly_table' and method 'onViewClicked'");
    target.ll_monthly_table = Utils.castView(view, R.id.fragment_home_page_2_ll_monthly_table, "field 'll_monthly_table'", LinearLayout.class);
    view2131296883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_page_2_ll_mileage, "field 'll_mileage' and method 'onViewClicked'");
    target.ll_mileage = Utils.castView(view, R.id.fragment_home_page_2_ll_mileage, "field 'll_mileage'", LinearLayout.class);
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_page_2_ll_oil_consumption, "field 'll_oil_consumption' and method 'onViewClicked'");
    target.ll_oil_consumption = Utils.castView(view, R.id.fragment_home_page_2_ll_oil_consumption, "field 'll_oil_consumption'", LinearLayout.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_page_2_ll_driving_behavior, "field 'll_driving_behavior' and method 'onViewClicked'");
    target.ll_driving_behavior = Utils.castView(view, R.id.fragment_home_page_2_ll_driving_behavior, "field 'll_driving_behavior'", LinearLayout.class);
    view2131296879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_outage = Utils.findRequiredViewAsType(source, R.id.fragment_home_page_2_tv_outage, "field 'tv_outage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_home_page_2_ll_outage, "field 'll_outage' and method 'onViewClicked'");
    target.ll_outage = Utils.castView(view, R.id.fragment_home_page_2_ll_outage, "field 'll_outage'", LinearLayout.class);
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_long_stop = Utils.findRequiredViewAsType(source, R.id.fragment_home_page_2_tv_long_stop, "field 'tv_long_stop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_home_page_2_ll_long_stop, "field 'll_long_stop' and method 'onViewClicked'");
    target.ll_long_stop = Utils.castView(view, R.id.fragment_home_page_2_ll_long_stop, "field 'll_long_stop'", LinearLayout.class);
    view2131296881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_erya = Utils.findRequiredViewAsType(source, R.id.fragment_home_page_2_tv_erya, "field 'tv_erya'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_home_page_2_ll_erya, "field 'll_erya' and method 'onViewClicked'");
    target.ll_erya = Utils.castView(view, R.id.fragment_home_page_2_ll_erya, "field 'll_erya'", LinearLayout.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_no_connect = Utils.findRequiredViewAsType(source, R.id.fragment_home_page_2_tv_no_connect, "field 'tv_no_connect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_home_page_2_ll_no_connect, "field 'll_no_connect' and method 'onViewClicked'");
    target.ll_no_connect = Utils.castView(view, R.id.fragment_home_page_2_ll_no_connect, "field 'll_no_connect'", LinearLayout.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_displacementNo = Utils.findRequiredViewAsType(source, R.id.fragment_home_page_2_tv_displacementNo, "field 'tv_displacementNo'", TextView.class);
    // The field name here does not follow the ll_ pattern of the other rows; the quoted
    // description must name the real field, or error messages would point to the wrong member.
    view = Utils.findRequiredView(source, R.id.fragment_home_page_2_ll_displacementNo, "field 'fragmentHomePage2LlDisplacementNo' and method 'onViewClicked'");
    target.fragmentHomePage2LlDisplacementNo = Utils.castView(view, R.id.fragment_home_page_2_ll_displacementNo, "field 'fragmentHomePage2LlDisplacementNo'", LinearLayout.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_disassembleNo = Utils.findRequiredViewAsType(source, R.id.fragment_home_page_2_tv_disassembleNo, "field 'tv_disassembleNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_home_page_2_ll_disassembleNo, "field 'fragmentHomePage2LlDisassembleNo' and method 'onViewClicked'");
    target.fragmentHomePage2LlDisassembleNo = Utils.castView(view, R.id.fragment_home_page_2_ll_disassembleNo, "field 'fragmentHomePage2LlDisassembleNo'", LinearLayout.class);
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, instead of failing with a NullPointerException
    // on the already cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the fragment from holding views of a layout that is being
    // torn down.
    target.convenientBanner = null;
    target.tv_vehicle_count = null;
    target.tv_online = null;
    target.ll_online = null;
    target.tv_outline = null;
    target.ll_outline = null;
    target.ll_monthly_table = null;
    target.ll_mileage = null;
    target.ll_oil_consumption = null;
    target.ll_driving_behavior = null;
    target.tv_outage = null;
    target.ll_outage = null;
    target.tv_long_stop = null;
    target.ll_long_stop = null;
    target.tv_erya = null;
    target.ll_erya = null;
    target.tv_no_connect = null;
    target.ll_no_connect = null;
    target.tv_displacementNo = null;
    target.fragmentHomePage2LlDisplacementNo = null;
    target.tv_disassembleNo = null;
    target.fragmentHomePage2LlDisassembleNo = null;

    // The listeners capture target, so they are removed before the view fields are dropped;
    // otherwise a live view could keep the fragment reachable.
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;

    // Cleared last, so the check at the top of unbind rejects any later call.
    this.target = null;
  }
}
