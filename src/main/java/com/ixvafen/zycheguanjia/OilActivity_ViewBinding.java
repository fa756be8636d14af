/*
 * Binds the fuel list screen's views into the activity and routes the search icon's click to
 * onViewClicked. The constructor looks up eight views by id and keeps the search icon view so
 * unbind can remove its listener. unbind nulls every field and can run only once.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

public class OilActivity_ViewBinding<T extends OilActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the search icon.
   */
  private View llSearchIconClick;

  @UiThread
  public OilActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.lv_listview = Utils.findRequiredViewAsType(source, R.id.activity_oil_lv_listview, "field 'lv_listview'", ListView.class);
    target.xrv_XRefreshView = Utils.findRequiredViewAsType(source, R.id.activity_oil_xrv_XRefreshView, "field 'xrv_XRefreshView'", XRefreshView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.activity_oil_tv_empty, "field 'tv_empty'", TextView.class);
    target.activityOil = Utils.findRequiredViewAsType(source, R.id.activity_oil, "field 'activityOil'", RelativeLayout.class);
    target.tv_device_choice = Utils.findRequiredViewAsType(source, R.id.activity_oid_tv_device_choice, "field 'tv_device_choice'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.activity_oid_et_search, "field 'et_search'", EditText.class);
    // Looked up as a plain view first because it serves both as the icon field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.activity_oid_ll_search_icon, "field 'll_search_icon' and method 'onViewClicked'");
    target.ll_search_icon = Utils.castView(view, R.id.activity_oid_ll_search_icon, "field 'll_search_icon'", LinearLayout.class);
    llSearchIconClick = view;
    // The debouncing listener passes the clicked view on to the activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.activity_oid_ll_search, "field 'll_search'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lv_listview = null;
    target.xrv_XRefreshView = null;
    target.tv_empty = null;
    target.activityOil = null;
    target.tv_device_choice = null;
    target.et_search = null;
    target.ll_search_icon = null;
    target.ll_search = null;

    // Removing the listener drops its reference to the activity, which it captures for the click
    // callback.
    llSearchIconClick.setOnClickListener(null);
    llSearchIconClick = null;

    this.target = null;
  }
}
