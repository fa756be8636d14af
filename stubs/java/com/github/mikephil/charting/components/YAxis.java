// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a y axis; its
// labels are always drawn outside the chart (the position the app asks for).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    public void setPosition(YAxisLabelPosition pos) {
    }
}
