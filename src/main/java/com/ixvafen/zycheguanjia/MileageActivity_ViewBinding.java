/*
 * Connects a MileageActivity's view fields to the views under source and sends clicks on the
 * search icon to onViewClicked. The constructor looks up each id with the required variants, which
 * throw if the view is missing or has the wrong type. A layout that lacks one of these ids
 * therefore fails at binding instead of later. unbind undoes this: it nulls the fields, removes
 * the click listener and clears target, so a second call throws.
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

public class MileageActivity_ViewBinding<T extends MileageActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View searchIconView;

    @UiThread
    public MileageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.lv_listview = Utils.findRequiredViewAsType(source, R.id.activity_mileage_lv_listview, "field 'lv_listview'", ListView.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.activity_mileage_tv_empty, "field 'tv_empty'", TextView.class);
        target.activityMileage = Utils.findRequiredViewAsType(source, R.id.activity_mileage, "field 'activityMileage'", RelativeLayout.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.activity_mileage_et_search, "field 'et_search'", EditText.class);
        // A plain lookup followed by castView is used here because the same View is needed both
        // for the field and for attaching the click listener.
        View view = Utils.findRequiredView(source, R.id.activity_mileage_ll_search_icon, "field 'll_search_icon' and method 'onViewClicked'");
        target.ll_search_icon = Utils.castView(view, R.id.activity_mileage_ll_search_icon, "field 'll_search_icon'", LinearLayout.class);
        searchIconView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.activity_mileage_ll_search, "field 'll_search'", LinearLayout.class);
        target.tv_device_choice = Utils.findRequiredViewAsType(source, R.id.activity_mileage_tv_device_choice, "field 'tv_device_choice'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so it can only be null here if unbind has
        // already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lv_listview = null;
        target.tv_empty = null;
        target.activityMileage = null;
        target.et_search = null;
        target.ll_search_icon = null;
        target.ll_search = null;
        target.tv_device_choice = null;

        searchIconView.setOnClickListener(null);
        searchIconView = null;

        this.target = null;
    }
}
