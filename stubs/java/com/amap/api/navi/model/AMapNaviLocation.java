// Stand-in for the AMap navigation engine's location (the engine cannot run here): the app only names
// the type in a callback.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
