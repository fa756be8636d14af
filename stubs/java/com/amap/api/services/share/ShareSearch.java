// Stand-in for the AMap web-service SDK's share search: AMap's web service is a remote server that
// cannot be had. A location share answers on the main thread with an AMap marker URI built from the
// point and its name.
package com.amap.api.services.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonSharePoint;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ShareSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnShareSearchListener listener;

    public ShareSearch(Context context) {
    }

    public void setOnShareSearchListener(OnShareSearchListener listener) {
        this.listener = listener;
    }

    public void searchLocationShareUrlAsyn(final LatLonSharePoint point) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                String name = point.getSharePointName() == null ? "" : point.getSharePointName();
                try {
                    name = URLEncoder.encode(name, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                String url = "https://uri.amap.com/marker?position=" + point.getLongitude() + "," + point.getLatitude()
                        + "&name=" + name;
                listener.onLocationShareUrlSearched(url, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface OnShareSearchListener {
        void onPoiShareUrlSearched(String url, int code);

        void onLocationShareUrlSearched(String url, int code);

        void onNaviShareUrlSearched(String url, int code);

        void onBusRouteShareUrlSearched(String url, int code);

        void onDrivingRouteShareUrlSearched(String url, int code);

        void onWalkRouteShareUrlSearched(String url, int code);
    }
}
