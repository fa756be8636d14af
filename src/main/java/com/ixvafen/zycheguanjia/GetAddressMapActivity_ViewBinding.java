/*
 * Fills GetAddressMapActivity's mMapView with the required TextureMapView found in the source view
 * and clears it on unbind. The constructor must run first, and a second unbind throws because
 * target is already null.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;

@SuppressWarnings("unchecked")
public class GetAddressMapActivity_ViewBinding<T extends GetAddressMapActivity> implements Unbinder {
    protected T target;

    @UiThread
    public GetAddressMapActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mMapView = Utils.findRequiredViewAsType(source, R.id.activity_get_address_map_tmv, "field 'mMapView'", TextureMapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mMapView = null;

        this.target = null;
    }
}
