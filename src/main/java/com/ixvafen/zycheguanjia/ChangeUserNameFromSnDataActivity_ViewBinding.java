/*
 * Connects ChangeUserNameFromSnDataActivity to its layout by finding each @BindView view in
 * source, checking its type and storing it in the activity's field. The modify, unbind and dismiss
 * buttons are also wired to onViewClicked. unbind reverses both steps and drops the target, so the
 * object serves exactly one bind and one unbind. A required view that is missing or of the wrong
 * type fails construction with an exception naming the field.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeUserNameFromSnDataActivity_ViewBinding<T extends ChangeUserNameFromSnDataActivity> implements Unbinder {
  protected T target;

  /**
   * Each button is kept here so unbind can detach its click listener.
   */
  private View view2131296326;

  private View view2131296325;

  private View view2131296324;

  /**
   * Meant for the UI thread. target is final so the anonymous listeners can call back into it.
   */
  @UiThread
  public ChangeUserNameFromSnDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_alarm = Utils.findRequiredViewAsType(source, R.id.activity_change_user_name_from_sn_data_tv_alarm, "field 'tv_alarm'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.activity_change_user_name_from_sn_data_tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_carNumber = Utils.findRequiredViewAsType(source, R.id.activity_change_user_name_from_sn_data_tv_carNumber, "field 'tv_carNumber'", TextView.class);
    // Lookup and cast are split because the same view backs both a field and the click method, and
    // the error text names both.
    view = Utils.findRequiredView(source, R.id.activity_change_user_name_from_sn_data_btn_modify, "field 'activityChangeUserNameFromSnDataBtnModify' and method 'onViewClicked'");
    target.activityChangeUserNameFromSnDataBtnModify = Utils.castView(view, R.id.activity_change_user_name_from_sn_data_btn_modify, "field 'activityChangeUserNameFromSnDataBtnModify'", Button.class);
    view2131296326 = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so a quick double
    // tap reaches onViewClicked, and therefore sends a request, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_change_user_name_from_sn_data_btn_jiebang, "field 'activityChangeUserNameFromSnDataBtnJiebang' and method 'onViewClicked'");
    target.activityChangeUserNameFromSnDataBtnJiebang = Utils.castView(view, R.id.activity_change_user_name_from_sn_data_btn_jiebang, "field 'activityChangeUserNameFromSnDataBtnJiebang'", Button.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_change_user_name_from_sn_data_btn_dismiss, "field 'activityChangeUserNameFromSnDataBtnDismiss' and method 'onViewClicked'");
    target.activityChangeUserNameFromSnDataBtnDismiss = Utils.castView(view, R.id.activity_change_user_name_from_sn_data_btn_dismiss, "field 'activityChangeUserNameFromSnDataBtnDismiss'", Button.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityChangeUserNameFromSnData = Utils.findRequiredViewAsType(source, R.id.activity_change_user_name_from_sn_data, "field 'activityChangeUserNameFromSnData'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.activity_change_user_name_from_sn_data_lv, "field 'lv'", ListView.class);
  }

  /**
   * Clears every bound field and removes the three listeners so the buttons no longer reference
   * the activity. target is nulled last, so any second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_alarm = null;
    target.tv_userName = null;
    target.tv_carNumber = null;
    target.activityChangeUserNameFromSnDataBtnModify = null;
    target.activityChangeUserNameFromSnDataBtnJiebang = null;
    target.activityChangeUserNameFromSnDataBtnDismiss = null;
    target.activityChangeUserNameFromSnData = null;
    target.lv = null;

    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296324.setOnClickListener(null);
    view2131296324 = null;

    this.target = null;
  }
}
