/*
 * Binds the panorama view and the root layout of BaiduQuanjingActivity by id, throwing if either
 * is missing or of the wrong type. unbind nulls both fields.
 */
package com.ixvafen.zycheguanjia;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.lbsapi.panoramaview.PanoramaView;

public class BaiduQuanjingActivity_ViewBinding<T extends BaiduQuanjingActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BaiduQuanjingActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mPanoView = Utils.findRequiredViewAsType(source, R.id.panorama, "field 'mPanoView'", PanoramaView.class);
        target.activityBaiduQuanjing = Utils.findRequiredViewAsType(source, R.id.activity_baidu_quanjing, "field 'activityBaiduQuanjing'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPanoView = null;
        target.activityBaiduQuanjing = null;

        this.target = null;
    }
}
