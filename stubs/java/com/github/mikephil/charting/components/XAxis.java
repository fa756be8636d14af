// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the x axis; its
// labels are always drawn below the chart (the position the app asks for).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    public void setPosition(XAxisPosition pos) {
    }
}
