// Stand-in for the AMap SDK's circle overlay: the app only declares a field of this type.
package com.amap.api.maps.model;

public final class Circle {
}
