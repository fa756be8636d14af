/*
 * Binds the pop-up bubble's child views onto a GetAddressMapActivity.ViewHolder: the constructor
 * finds each required view by id inside the source view and stores it in the holder's fields, and
 * unbind later sets those fields back to null. Construction must come before unbind, and unbind
 * can run only once, since a second call finds target already null and throws.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daasuu.bl.BubbleLayout;

@SuppressWarnings("unchecked")
public class GetAddressMapActivity$ViewHolder_ViewBinding<T extends GetAddressMapActivity.ViewHolder> implements Unbinder {
    /**
     * Holder whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    @UiThread
    public GetAddressMapActivity$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is not found under source or the view is not of
        // the given class; the quoted field name goes into that failure message.
        target.tv_longtitude = Utils.findRequiredViewAsType(source, R.id.activity_get_address_map_pop_layout_tv_longtitude, "field 'tv_longtitude'", TextView.class);
        target.tv_lattitude = Utils.findRequiredViewAsType(source, R.id.activity_get_address_map_pop_layout_tv_lattitude, "field 'tv_lattitude'", TextView.class);
        target.tv_position = Utils.findRequiredViewAsType(source, R.id.activity_get_address_map_pop_layout_tv_position, "field 'tv_position'", TextView.class);
        target.btn_commit = Utils.findRequiredViewAsType(source, R.id.activity_get_address_map_pop_layout_btn_commit, "field 'btn_commit'", Button.class);
        target.btn_dismiss = Utils.findRequiredViewAsType(source, R.id.activity_get_address_map_pop_layout_btn_dismiss, "field 'btn_dismiss'", Button.class);
        target.activityGetAddressMapPopLayout = Utils.findRequiredViewAsType(source, R.id.activity_get_address_map_pop_layout, "field 'activityGetAddressMapPopLayout'", BubbleLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_longtitude = null;
        target.tv_lattitude = null;
        target.tv_position = null;
        target.btn_commit = null;
        target.btn_dismiss = null;
        target.activityGetAddressMapPopLayout = null;

        // Dropping the reference marks these bindings as released, so the check at the top of the
        // next unbind call throws.
        this.target = null;
    }
}
