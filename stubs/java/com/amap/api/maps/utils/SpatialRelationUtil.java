// Stand-in for the AMap SDK's spatial helper (the SDK ships as native code): computes the point of a
// polyline nearest to a given point, on a local flat projection.
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class SpatialRelationUtil {

    /**
     * Returns the index of the nearest segment's first point and the nearest point on it; the
     * first of equally near segments wins. Null for an empty list.
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty() || point == null) {
            return null;
        }
        if (points.size() == 1) {
            return new Pair<>(0, points.get(0));
        }
        double cosLat = Math.cos(Math.toRadians(point.latitude));
        double px = point.longitude * cosLat;
        double py = point.latitude;
        int bestIndex = 0;
        LatLng best = points.get(0);
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < points.size() - 1; i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(i + 1);
            double ax = a.longitude * cosLat;
            double ay = a.latitude;
            double dx = b.longitude * cosLat - ax;
            double dy = b.latitude - ay;
            double lengthSquared = dx * dx + dy * dy;
            double t = lengthSquared == 0 ? 0 : ((px - ax) * dx + (py - ay) * dy) / lengthSquared;
            LatLng nearest;
            double nx;
            double ny;
            if (t <= 0) {
                nearest = a;
                nx = ax;
                ny = ay;
            } else if (t >= 1) {
                nearest = b;
                nx = ax + dx;
                ny = ay + dy;
            } else {
                nx = ax + t * dx;
                ny = ay + t * dy;
                nearest = new LatLng(a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude));
            }
            double distance = (px - nx) * (px - nx) + (py - ny) * (py - ny);
            if (distance < bestDistance) {
                bestDistance = distance;
                bestIndex = i;
                best = nearest;
            }
        }
        return new Pair<>(bestIndex, best);
    }
}
