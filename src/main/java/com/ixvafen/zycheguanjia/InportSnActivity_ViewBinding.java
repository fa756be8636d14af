/*
 * Binds InportSnActivity's five views by id and wires the commit button and the scan text to
 * onViewClicked through debouncing click listeners. The two click-bound views are kept in their
 * own fields so unbind can remove their listeners after clearing the target's view fields. unbind
 * can run only once, and a second call throws.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

@SuppressWarnings("unchecked")
public class InportSnActivity_ViewBinding<T extends InportSnActivity> implements Unbinder {
  protected T target;

  /**
   * Commit button view, kept so unbind can remove its click listener.
   */
  private View view2131296391;

  /**
   * Scan text view, kept for the same reason.
   */
  private View view2131296394;

  @UiThread
  public InportSnActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_sn = Utils.findRequiredViewAsType(source, R.id.activity_inport_sn_et_sn, "field 'et_sn'", EditText.class);
    // findRequiredView followed by castView lets the same view be stored in the field and also
    // given a listener; the message names both the field and the method for the failure text.
    view = Utils.findRequiredView(source, R.id.activity_inport_sn_btn_commit, "field 'btn_commit' and method 'onViewClicked'");
    target.btn_commit = Utils.castView(view, R.id.activity_inport_sn_btn_commit, "field 'btn_commit'", Button.class);
    view2131296391 = view;
    // DebouncingOnClickListener ignores a repeated click that arrives right after an accepted one,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityInportSn = Utils.findRequiredViewAsType(source, R.id.activity_inport_sn, "field 'activityInportSn'", LinearLayout.class);
    target.et_install_position = Utils.findRequiredViewAsType(source, R.id.activity_inport_sn_et_install_position, "field 'et_install_position'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_inport_sn_tv_scan, "field 'activityInportSnTvScan' and method 'onViewClicked'");
    target.activityInportSnTvScan = Utils.castView(view, R.id.activity_inport_sn_tv_scan, "field 'activityInportSnTvScan'", TextView.class);
    view2131296394 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_sn = null;
    target.btn_commit = null;
    target.activityInportSn = null;
    target.et_install_position = null;
    target.activityInportSnTvScan = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // into the released activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296394.setOnClickListener(null);
    view2131296394 = null;

    this.target = null;
  }
}
