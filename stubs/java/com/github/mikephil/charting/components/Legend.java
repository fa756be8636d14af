// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the legend,
// drawn as one centred row at the top (the only layout the app asks for).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    public enum LegendDirection {
        LEFT_TO_RIGHT, RIGHT_TO_LEFT
    }

    public enum LegendForm {
        SQUARE, LINE
    }

    private LegendForm mForm = LegendForm.SQUARE;
    private float mFormSize = 8f;

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
    }

    public void setOrientation(LegendOrientation value) {
    }

    public void setDrawInside(boolean value) {
    }

    public void setDirection(LegendDirection value) {
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getFormSize() {
        return mFormSize;
    }
}
