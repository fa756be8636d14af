/*
 * Chart axis formatter that turns each numeric axis value into a label by truncating it to an int
 * and using that as an index into the supplied list.
 */
package com.ixvafen.zycheguanjia.ui;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * X轴的显示格式：MPAndroidChart中X轴的值是数字，这里用数值作为下标，
 * 从字符串列表 mStrs 中取出对应的名称来显示
 * */
public class StringAxisValueFormatter implements IAxisValueFormatter {

    private List<String> mStrs;

    public StringAxisValueFormatter(List<String> strs) {
        this.mStrs=strs;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // For example, 2.7 becomes index 2; any index outside the list makes List.get throw
        // IndexOutOfBoundsException.
        return mStrs.get((int)value);
    }
}
