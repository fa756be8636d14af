// Stand-in for the Baidu street-view SDK's point: x is the longitude (or Mercator x), y the latitude.
package com.baidu.lbsapi.tools;

public class Point {
    public double x;
    public double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
