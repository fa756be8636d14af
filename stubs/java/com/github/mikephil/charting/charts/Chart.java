// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a chart view that
// holds its data and draws it plainly in onDraw: axes with their labels, the legend row, the
// description and, after a tap, the marker at the nearest entry. No zoom and no animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Draws a simple chart view on every onDraw: it finds the data range, lays out the content box,
 * then draws axes, data, values, legend, description and marker. Subclasses draw only the data,
 * through toPixelX/toPixelY. Layout departs from MPAndroidChart in several places, noted where
 * each happens.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    private static final int Y_LABELS = 5;

    protected T mData;
    private Description mDescription = new Description();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final DecimalFormat mDefaultFormat = new DecimalFormat("0.#");
    private IMarker mMarker;
    private Highlight mHighlight;
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF mContent = new RectF();
    protected final float mDensity;
    protected float mXMin, mXMax, mYMin, mYMax;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    /** Zooming is not offered by this stand-in. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    /** Drawn at once, without the animation. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void setExtraTopOffset(float offset) {
        mExtraTop = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottom = offset;
    }

    /** Extra x room at each end of the data, in x units. */
    protected float getXPadding() {
        return 0f;
    }

    protected abstract void drawData(Canvas canvas);

    protected float toPixelX(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    protected float toPixelY(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    private boolean hasEntries() {
        if (mData == null) {
            return false;
        }
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            if (mData.getDataSetByIndex(i).getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        // MPAndroidChart shows this text only when the data is null; here data whose sets all have
        // zero entries shows it too, where the library would draw empty axes.
        if (!hasEntries()) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(12 * mDensity);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        computeRange();
        layoutContent();
        drawAxes(canvas);
        drawData(canvas);
        drawValues(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarker(canvas);
    }

    private void computeRange() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        xMin -= getXPadding();
        xMax += getXPadding();
        if (xMax - xMin < 1e-6f) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float range = yMax - yMin;
        if (range == 0) {
            range = yMax == 0 ? 1 : Math.abs(yMax);
        }
        // Only the left axis's custom minimum is honoured; the top always gets 10% headroom. For
        // example, y values 2..12 give a range of 10 and an axis of 1..13.
        yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : yMin - range * 0.1f;
        yMax += range * 0.1f;
        if (yMax <= yMin) {
            yMax = yMin + 1;
        }
        mXMin = xMin;
        mXMax = xMax;
        mYMin = yMin;
        mYMax = yMax;
    }

    private void layoutContent() {
        float d = mDensity;
        float top = getPaddingTop() + (5 + mExtraTop) * d;
        // The legend takes a row at the top here, while MPAndroidChart's default legend sits at
        // the bottom left.
        if (mLegend.isEnabled()) {
            top += (mLegend.getTextSize() + 8) * d;
        }
        float bottom = getHeight() - getPaddingBottom() - (5 + mExtraBottom) * d;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            bottom -= (mXAxis.getTextSize() + 6) * d;
        }
        float left = getPaddingLeft() + (5 + mExtraLeft) * d;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            mPaint.setTextSize(mAxisLeft.getTextSize() * d);
            left += Math.max(mPaint.measureText(mDefaultFormat.format(mYMin)),
                    mPaint.measureText(mDefaultFormat.format(mYMax))) + 6 * d;
        }
        float right = getWidth() - getPaddingRight() - (5 + mExtraRight) * d;
        mContent.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    private void drawAxes(Canvas canvas) {
        float d = mDensity;
        mPaint.setStrokeWidth(d);
        // The right axis is never drawn, though MPAndroidChart draws it by default. The left
        // labels are 5 even steps from mYMin to mYMax, not the library's rounded intervals, so
        // they can show values such as 3.4.
        if (mAxisLeft.isEnabled()) {
            mPaint.setTextSize(mAxisLeft.getTextSize() * d);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i <= Y_LABELS; i++) {
                float v = mYMin + (mYMax - mYMin) * i / Y_LABELS;
                float py = toPixelY(v);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
                }
                if (mAxisLeft.isDrawLabelsEnabled()) {
                    mPaint.setColor(Color.DKGRAY);
                    canvas.drawText(mDefaultFormat.format(v), mContent.left - 3 * d, py + mPaint.getTextSize() / 3, mPaint);
                }
            }
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                mPaint.setColor(Color.GRAY);
                canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
            }
        }
        // X labels are always drawn below the content, while MPAndroidChart's default x axis
        // position is the top.
        if (mXAxis.isEnabled()) {
            mPaint.setTextSize(mXAxis.getTextSize() * d);
            mPaint.setTextAlign(Paint.Align.CENTER);
            float g = Math.max(mXAxis.getGranularity(), 1e-3f);
            float first = (float) Math.ceil(mXMin / g) * g;
            int count = (int) Math.floor((mXMax - first) / g) + 1;
            // For example, 30 labelled x positions with a label count of 6 give a step of 5, so
            // every fifth label is drawn.
            int step = mXAxis.getLabelCount() > 0 ? Math.max(1, (int) Math.ceil(count / (double) mXAxis.getLabelCount())) : 1;
            for (int i = 0; i < count; i += step) {
                float v = first + i * g;
                float px = toPixelX(v);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
                }
                if (mXAxis.isDrawLabelsEnabled()) {
                    String label = mXAxis.getValueFormatter() != null
                            ? mXAxis.getValueFormatter().getFormattedValue(v, mXAxis) : mDefaultFormat.format(v);
                    mPaint.setColor(Color.DKGRAY);
                    canvas.drawText(label, px, mContent.bottom + mPaint.getTextSize() + 3 * d, mPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setColor(Color.GRAY);
                canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
            }
        }
    }

    private void drawValues(Canvas canvas) {
        if (!mData.isDrawValuesEnabled()) {
            return;
        }
        IValueFormatter formatter = mData.getValueFormatter();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(mData.getValueTextSize() * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                String text = formatter != null
                        ? formatter.getFormattedValue(e.getY(), e, i, mViewPortHandler) : mDefaultFormat.format(e.getY());
                canvas.drawText(text, toPixelX(e.getX()), toPixelY(e.getY()) - 5 * mDensity, mPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        float d = mDensity;
        float formSize = mLegend.getFormSize() * d;
        float gap = 5 * d;
        mPaint.setTextSize(mLegend.getTextSize() * d);
        mPaint.setTextAlign(Paint.Align.LEFT);
        float total = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            String label = mData.getDataSetByIndex(i).getLabel();
            total += (i > 0 ? 2 * gap : 0) + (formSize > 0 ? formSize + gap : 0)
                    + (label == null ? 0 : mPaint.measureText(label));
        }
        // The row is centred across the view, unlike the library's default left alignment.
        float x = (getWidth() - total) / 2f;
        float baseline = getPaddingTop() + 5 * d + mPaint.getTextSize();
        float middle = baseline - mPaint.getTextSize() / 3;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (i > 0) {
                x += 2 * gap;
            }
            if (formSize > 0) {
                mPaint.setColor(set.getColor(0));
                if (mLegend.getForm() == Legend.LegendForm.LINE) {
                    mPaint.setStrokeWidth(3 * d);
                    canvas.drawLine(x, middle, x + formSize, middle, mPaint);
                } else {
                    canvas.drawRect(x, middle - formSize / 2, x + formSize, middle + formSize / 2, mPaint);
                }
                x += formSize + gap;
            }
            if (set.getLabel() != null) {
                mPaint.setColor(Color.BLACK);
                canvas.drawText(set.getLabel(), x, baseline, mPaint);
                x += mPaint.measureText(set.getLabel());
            }
        }
    }

    private void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || TextUtils.isEmpty(mDescription.getText())) {
            return;
        }
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(mDescription.getTextSize() * mDensity);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        MPPointF position = mDescription.getPosition();
        if (position != null) {
            canvas.drawText(mDescription.getText(), position.x, position.y, mPaint);
        } else {
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - 5 * mDensity,
                    getHeight() - getPaddingBottom() - 5 * mDensity, mPaint);
        }
    }

    private void drawMarker(Canvas canvas) {
        if (mMarker == null || mHighlight == null || mHighlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return;
        }
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        for (int j = 0; j < set.getEntryCount(); j++) {
            Entry e = set.getEntryForIndex(j);
            if (e.getX() == mHighlight.getX()) {
                mMarker.refreshContent(e, mHighlight);
                mMarker.draw(canvas, toPixelX(e.getX()), toPixelY(e.getY()));
                return;
            }
        }
    }

    /** A tap shows the marker at the entry nearest to it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMarker == null || !hasEntries()) {
            return super.onTouchEvent(event);
        }
        // Each tap highlights the nearest entry, and x distance is weighted 100 times, so the
        // nearest column wins. Tapping the highlighted entry again keeps it, where MPAndroidChart
        // clears the highlight.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float best = Float.MAX_VALUE;
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
                for (int j = 0; j < set.getEntryCount(); j++) {
                    Entry e = set.getEntryForIndex(j);
                    float dist = Math.abs(toPixelX(e.getX()) - event.getX()) * 100 + Math.abs(toPixelY(e.getY()) - event.getY());
                    if (dist < best) {
                        best = dist;
                        mHighlight = new Highlight(e.getX(), e.getY(), i);
                    }
                }
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
