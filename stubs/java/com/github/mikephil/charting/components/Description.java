// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the description
// text, drawn right-aligned at its position (pixels) or at the chart's bottom right.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.MPPointF;

public class Description extends ComponentBase {
    private String mText = "";
    private MPPointF mPosition;

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    public void setPosition(float x, float y) {
        mPosition = new MPPointF(x, y);
    }

    public MPPointF getPosition() {
        return mPosition;
    }
}
