// Stand-in for the Baidu street-view SDK's coordinate converter (the SDK is Baidu's street-view
// renderer). GCJ-02 to BD-09 uses the standard formula; the Mercator step uses the spherical Web
// Mercator, close to Baidu's own projection.
package com.baidu.lbsapi.tools;

public class CoordinateConverter {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private static final double EARTH_RADIUS = 6378137.0;

    public static Point converter(COOR_TYPE type, Point point) {
        double x = point.x;
        double y = point.y;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new Point(z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006);
    }

    public static Point LLConverter2MC(double lng, double lat) {
        double x = Math.toRadians(lng) * EARTH_RADIUS;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2)) * EARTH_RADIUS;
        return new Point(x, y);
    }

    public enum COOR_TYPE {
        COOR_TYPE_GCJ02
    }
}
