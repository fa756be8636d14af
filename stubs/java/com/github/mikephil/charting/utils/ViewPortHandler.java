// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: passed to
// IValueFormatter; the app's formatters do not read it, so it holds nothing.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
