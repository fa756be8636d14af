/*
 * Connects the settings screen's views to a SettingFragment. The constructor looks up nine
 * required views under source and stores each in its fragment field. Five of them are clickable
 * rows that also get a debounced listener forwarding to onViewClicked(View); those rows are kept
 * here too, so that unbind() can later detach their listeners before clearing every field once.
 */
package com.ixvafen.zycheguanjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvafen.zycheguanjia.R;

public class SettingFragment_ViewBinding<T extends SettingFragment> implements Unbinder {
  protected T target;

  /**
   * Holds one clickable row; it is set in the constructor and read only in unbind() to remove its
   * listener. The four fields below do the same for the other rows.
   */
  private View view2131296946;

  private View view2131296945;

  private View view2131296948;

  private View view2131296949;

  private View view2131296950;

  @UiThread
  public SettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException that names the field when the id is missing from source or
    // the view has another type, so a layout that drops one of these ids fails at bind time.
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.fragment_setting_tv_username, "field 'tv_username'", TextView.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.fragment_setting_tv_point, "field 'tv_point'", TextView.class);
    // The row is fetched as a plain View because one reference is used three times: cast into the
    // fragment field, kept for unbind(), and given the listener.
    view = Utils.findRequiredView(source, R.id.fragment_setting_ll_modify_pwd, "field 'll_modify_pwd' and method 'onViewClicked'");
    target.ll_modify_pwd = Utils.castView(view, R.id.fragment_setting_ll_modify_pwd, "field 'll_modify_pwd'", LinearLayout.class);
    view2131296946 = view;
    // The debouncing listener ignores a repeat click that arrives before it is re-enabled on the
    // main thread, so a fast double tap calls onViewClicked once. All five rows call the same
    // method, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_setting_ll_jpush_setting, "field 'll_jpush_setting' and method 'onViewClicked'");
    target.ll_jpush_setting = Utils.castView(view, R.id.fragment_setting_ll_jpush_setting, "field 'll_jpush_setting'", LinearLayout.class);
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_setting_ll_personal_position, "field 'll_personal_position' and method 'onViewClicked'");
    target.ll_personal_position = Utils.castView(view, R.id.fragment_setting_ll_personal_position, "field 'll_personal_position'", LinearLayout.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_setting_ll_setting, "field 'll_setting' and method 'onViewClicked'");
    target.ll_setting = Utils.castView(view, R.id.fragment_setting_ll_setting, "field 'll_setting'", LinearLayout.class);
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The switch gets no listener; taps are handled through its enclosing row ll_switch.
    target.st_switch = Utils.findRequiredViewAsType(source, R.id.fragment_setting_st_switch, "field 'st_switch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.fragment_setting_ll_switch, "field 'll_switch' and method 'onViewClicked'");
    target.ll_switch = Utils.castView(view, R.id.fragment_setting_ll_switch, "field 'll_switch'", LinearLayout.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_switch_ll = Utils.findRequiredViewAsType(source, R.id.fragment_setting_ll_switch_ll, "field 'll_switch_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() stops here rather than calling setOnClickListener on the listener fields,
    // which were nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_username = null;
    target.tv_point = null;
    target.ll_modify_pwd = null;
    target.ll_jpush_setting = null;
    target.ll_personal_position = null;
    target.ll_setting = null;
    target.st_switch = null;
    target.ll_switch = null;
    target.ll_switch_ll = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // fragment reachable after unbind.
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;

    this.target = null;
  }
}
