package com.ixvafen.zycheguanjia.ui;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.ixvafen.zycheguanjia.R;

/**
 * The box shown at a tapped chart entry: the entry's value in the layout's tvContent, written as
 * the bar values are (MyValueFormatter).
 */
public class MPChartMarkerView extends MarkerView {

    private final TextView tvContent;
    private final MyValueFormatter formatter = new MyValueFormatter();

    public MPChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(formatter.getFormattedValue(e.getY(), e, highlight.getDataSetIndex(), null));
        super.refreshContent(e, highlight);
    }
}
