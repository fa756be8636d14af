// Stand-in for the Baidu street-view SDK's general listener (the street view is a remote renderer):
// the permission state the manager reports after init.
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int iError);
}
