// Stand-in for the Baidu street-view SDK's manager (Baidu's street view is a remote renderer with a
// key check): init reports permission state 0 (granted) to the listener at once.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    private final Context context;

    public BMapManager(Context context) {
        this.context = context;
    }

    public boolean init(MKGeneralListener listener) {
        if (listener != null) {
            listener.onGetPermissionState(0);
        }
        return true;
    }
}
