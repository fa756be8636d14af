// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: draws each data set
// as a line through its points with circles, filled below when asked.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            int count = set.getEntryCount();
            if (count == 0) {
                continue;
            }
            Path path = new Path();
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                if (j == 0) {
                    path.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
                } else {
                    path.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                // Fills down to the bottom of the content area, while MPAndroidChart fills down to
                // the line its fill formatter gives.
                fill.lineTo(toPixelX(set.getEntryForIndex(count - 1).getX()), mContent.bottom);
                fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), mContent.bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            // The line width is fixed at one dp here, while MPAndroidChart takes it from the data
            // set.
            mPaint.setStrokeWidth(mDensity);
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                mPaint.setColor(set.getCircleColor(j));
                canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), 4 * mDensity, mPaint);
                mPaint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), 2 * mDensity, mPaint);
            }
        }
    }
}
