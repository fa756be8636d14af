// Stand-in for the AMap navigation engine (a device-bound engine that cannot run here): the app only
// names the type.
package com.amap.api.navi;

public class AMapNavi {
}
