// Stand-in for the AMap SDK's marker (the real map is a native renderer). showInfoWindow asks the
// map's InfoWindowAdapter for the window at once.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;

/**
 * Setters only store values and nothing is redrawn, unlike the SDK, and the snippet and anchor
 * given in the options are not kept.
 */
public final class Marker {
    private final AMap map;
    private final String id;
    private final String title;
    private LatLng position;
    private BitmapDescriptor icon;
    private Object object;
    private float rotateAngle;
    private boolean visible = true;

    public Marker(AMap map, String id, MarkerOptions options) {
        this.map = map;
        this.id = id;
        this.title = options.getTitle();
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** The image the marker is drawn with (one, as set). */
    public ArrayList<BitmapDescriptor> getIcons() {
        ArrayList<BitmapDescriptor> icons = new ArrayList<>();
        icons.add(icon);
        return icons;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    /** Counter-clockwise degrees, as in the SDK. */
    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return map.isInfoWindowShown(this);
    }

    public void remove() {
        map.removeOverlay(this);
    }

    public void destroy() {
        map.removeOverlay(this);
    }
}
