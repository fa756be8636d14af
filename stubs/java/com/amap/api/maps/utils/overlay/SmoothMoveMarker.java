// Stand-in for the AMap SDK's smooth-moving marker (the real map is a native renderer). It walks a
// marker along its points on the main-looper Handler and reports the remaining distance in metres to
// its MoveListener: first the whole remaining distance, 0 at the end.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Each 40 ms tick only stores a new position and angle on the in-memory Marker, and nothing is
 * drawn, unlike the SDK, whose marker moves across the rendered map.
 */
public class SmoothMoveMarker {
    private static final long STEP_MS = 40;

    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private final List<Double> distances = new ArrayList<>();  // from the first point to point i
    private BitmapDescriptor descriptor;
    private Marker marker;
    private MoveListener moveListener;
    private int totalDuration = 10;                             // seconds for the points last set
    private double setPointsLength;
    private double travelled;
    private int index;
    private boolean moving;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            double remaining = length() - travelled;
            if (moveListener != null) {
                moveListener.move(remaining);
            }
            if (remaining <= 0) {
                moving = false;
                return;
            }
            double speed = totalDuration > 0 ? setPointsLength / (totalDuration * 1000.0) : Double.MAX_VALUE;
            travelled = Math.min(length(), travelled + speed * STEP_MS);
            place();
            handler.postDelayed(this, STEP_MS);
        }
    };

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) {
            marker.setIcon(descriptor);
        }
    }

    /** Copies the points, puts the marker (made here if needed) on the first one and resets the walk. */
    public void setPoints(List<LatLng> latLngs) {
        handler.removeCallbacks(step);
        moving = false;
        setPath(new ArrayList<>(latLngs));
        setPointsLength = length();
        if (points.isEmpty()) {
            return;
        }
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(points.get(0)).icon(descriptor));
        }
        place();
    }

    public void setTotalDuration(int seconds) {
        this.totalDuration = seconds;
    }

    public void setVisible(boolean visible) {
        if (marker != null) {
            marker.setVisible(visible);
        }
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public void startSmoothMove() {
        if (points.isEmpty() || moving) {
            return;
        }
        moving = true;
        handler.post(step);
    }

    /** Stops where the marker is; the rest of the way becomes the new path, so getIndex() restarts at 0. */
    public void stopMove() {
        handler.removeCallbacks(step);
        moving = false;
        if (points.isEmpty()) {
            return;
        }
        List<LatLng> rest = new ArrayList<>();
        rest.add(getPosition());
        rest.addAll(points.subList(Math.min(index + 1, points.size()), points.size()));
        if (travelled >= length()) {
            rest = new ArrayList<>();
            rest.add(points.get(points.size() - 1));
        }
        setPath(rest);
    }

    public void destroy() {
        stopMove();
        if (marker != null) {
            marker.destroy();
            marker = null;
        }
    }

    /** Index of the segment the marker is on, from 0 to the number of points - 2. */
    public int getIndex() {
        return index;
    }

    public LatLng getPosition() {
        return marker != null ? marker.getPosition() : (points.isEmpty() ? null : points.get(0));
    }

    public Marker getMarker() {
        return marker;
    }

    /** Clockwise heading in degrees; the marker keeps it counter-clockwise, as the SDK does. */
    public void setRotate(float rotate) {
        if (marker != null) {
            marker.setRotateAngle((360 - rotate) % 360);
        }
    }

    private void setPath(List<LatLng> path) {
        points.clear();
        points.addAll(path);
        distances.clear();
        double sum = 0;
        for (int i = 0; i < points.size(); i++) {
            if (i > 0) {
                sum += distance(points.get(i - 1), points.get(i));
            }
            distances.add(sum);
        }
        travelled = 0;
        index = 0;
    }

    private double length() {
        return distances.isEmpty() ? 0 : distances.get(distances.size() - 1);
    }

    private void place() {
        if (marker == null || points.isEmpty()) {
            return;
        }
        if (points.size() == 1) {
            marker.setPosition(points.get(0));
            return;
        }
        int i = 0;
        while (i < points.size() - 2 && distances.get(i + 1) <= travelled) {
            i++;
        }
        index = i;
        LatLng a = points.get(i);
        LatLng b = points.get(i + 1);
        double segment = distances.get(i + 1) - distances.get(i);
        double t = segment > 0 ? Math.min(1, (travelled - distances.get(i)) / segment) : 1;
        marker.setPosition(new LatLng(a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude)));
        if (segment > 0) {
            setRotate((float) bearing(a, b));
        }
    }

    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static double bearing(LatLng a, LatLng b) {
        double dx = (b.longitude - a.longitude) * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
        double dy = b.latitude - a.latitude;
        return (Math.toDegrees(Math.atan2(dx, dy)) + 360) % 360;
    }

    public interface MoveListener {
        void move(double distance);
    }
}
