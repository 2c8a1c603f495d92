// Stand-in for MPAndroidChart 2.x (no registry serves it): own code written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * A chart with an x axis and a left and right y axis. It maps x indexes and values to pixels, draws
 * the grid, axis labels and limit lines, and leaves the data to {@link #drawData(Canvas)} and
 * {@link #drawValues(Canvas)}. The range comes from the left axis.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground = true;

    private float mYMin;
    private float mYMax;
    private float mYStep;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    /** A light grey background behind the content area. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Lowest value of the drawn range. */
    public float getYChartMin() {
        computeRange();
        return mYMin;
    }

    /** Highest value of the drawn range. */
    public float getYChartMax() {
        computeRange();
        return mYMax;
    }

    /** Range from the left axis' fixed values, else from 0 or the data to a little above the data. */
    private void computeRange() {
        float dataMin = mData == null ? 0f : mData.getYMin();
        float dataMax = mData == null ? 0f : mData.getYMax();
        mYMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinValue() : Math.min(0f, dataMin);
        mYMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaxValue() : Math.max(0f, dataMax);
        if (!mAxisLeft.isAxisMaxCustom()) {
            mYMax += (mYMax - mYMin) * 0.1f;
        }
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
        // label step: the smallest of 1, 2, 5 times a power of ten that gives at most 5 steps
        float raw = (mYMax - mYMin) / 5f;
        float power = (float) Math.pow(10, Math.floor(Math.log10(raw)));
        mYStep = raw <= power ? power : raw <= 2 * power ? 2 * power : raw <= 5 * power ? 5 * power : 10 * power;
    }

    /** The values that get a grid line and label: the multiples of the step within the range. */
    private float[] yLabelValues() {
        int first = (int) Math.ceil(mYMin / mYStep - 0.001f);
        int last = (int) Math.floor(mYMax / mYStep + 0.001f);
        float[] values = new float[Math.max(0, last - first + 1)];
        for (int k = 0; k < values.length; k++) {
            values[k] = (first + k) * mYStep;
        }
        return values;
    }

    /** Number of x positions. */
    protected int getXCount() {
        return Math.max(1, mData == null ? 0 : mData.getXValCount());
    }

    /** Width of the slot of one x index. */
    public float getXSlotWidth() {
        return mViewPortHandler.contentWidth() / getXCount();
    }

    /** Pixel x of an x index: the middle of its slot. */
    public float getXPixel(float xIndex) {
        return mViewPortHandler.contentLeft() + (xIndex + 0.5f) * getXSlotWidth();
    }

    /** Pixel y of a value. */
    public float getYPixel(float value) {
        return mViewPortHandler.contentBottom()
                - (value - mYMin) / (mYMax - mYMin) * mViewPortHandler.contentHeight();
    }

    @Override
    protected void drawChart(Canvas canvas, float reservedBottom) {
        computeRange();
        boolean yLabels = mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled();
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();

        // room for the labels
        float left = getPaddingLeft() + dp(8);
        if (yLabels) {
            mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
            float widest = 0f;
            for (float v : yLabelValues()) {
                widest = Math.max(widest, mTextPaint.measureText(mAxisLeft.getFormattedLabel(v)));
            }
            left += widest + dp(4);
        }
        float xLabelRoom = 0f;
        if (xLabels) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            float widest = 0f;
            for (String label : mData.getXVals()) {
                widest = Math.max(widest, mTextPaint.measureText(label));
            }
            double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
            xLabelRoom = (float) (Math.abs(Math.sin(angle)) * widest
                    + Math.abs(Math.cos(angle)) * mTextPaint.getFontSpacing()) + dp(4);
        }
        boolean xOnTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float valueRoom = 0f;
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.isDrawValuesEnabled()) {
                valueRoom = Math.max(valueRoom, dp(set.getValueTextSize()) + dp(4));
            }
        }
        float top = getPaddingTop() + dp(8) + valueRoom + (xOnTop ? xLabelRoom : 0f);
        float bottom = reservedBottom + dp(4) + (xOnTop ? 0f : xLabelRoom);
        mViewPortHandler.restrainViewPort(left, top, getPaddingRight() + dp(8), bottom);

        float cl = mViewPortHandler.contentLeft();
        float cr = mViewPortHandler.contentRight();
        float ct = mViewPortHandler.contentTop();
        float cb = mViewPortHandler.contentBottom();

        if (mDrawGridBackground) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mViewPortHandler.getContentRect(), mRenderPaint);
        }

        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(0.5f));
        if (mAxisLeft.isEnabled()) {
            mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
            mTextPaint.setColor(mAxisLeft.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            for (float v : yLabelValues()) {
                float y = getYPixel(v);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mRenderPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(cl, y, cr, y, mRenderPaint);
                }
                if (yLabels) {
                    canvas.drawText(mAxisLeft.getFormattedLabel(v), cl - dp(4), y + mTextPaint.getTextSize() / 3f, mTextPaint);
                }
            }
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                mRenderPaint.setColor(Color.GRAY);
                canvas.drawLine(cl, ct, cl, cb, mRenderPaint);
            }
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mRenderPaint.setColor(Color.GRAY);
            canvas.drawLine(cr, ct, cr, cb, mRenderPaint);
        }

        if (mXAxis.isEnabled()) {
            float axisY = xOnTop ? ct : cb;
            if (mXAxis.isDrawAxisLineEnabled()) {
                mRenderPaint.setColor(Color.GRAY);
                canvas.drawLine(cl, axisY, cr, axisY, mRenderPaint);
            }
            List<String> xVals = mData.getXVals();
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setColor(mXAxis.getTextColor());
            for (int i = 0; i < xVals.size(); i += mXAxis.getLabelsToSkip() + 1) {
                float x = getXPixel(i);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mRenderPaint.setColor(Color.LTGRAY);
                    canvas.drawLine(x, ct, x, cb, mRenderPaint);
                }
                if (xLabels) {
                    drawXLabel(canvas, xVals.get(i), x, xOnTop ? axisY - dp(4) : axisY + dp(4), xOnTop);
                }
            }
        }

        drawData(canvas);
        drawLimitLines(canvas);
        drawValues(canvas);
    }

    /** One x label, rotated by the axis' angle, hanging from (x, y) below or above the axis. */
    private void drawXLabel(Canvas canvas, String label, float x, float y, boolean above) {
        float angle = mXAxis.getLabelRotationAngle();
        canvas.save();
        canvas.translate(x, y);
        if (angle != 0f) {
            // a rotated label runs away from the axis, starting at it
            canvas.rotate(above ? -angle : angle);
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, 0f, mTextPaint.getTextSize() / 3f, mTextPaint);
        } else {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(label, 0f, above ? -mTextPaint.descent() : -mTextPaint.ascent(), mTextPaint);
        }
        canvas.restore();
    }

    private void drawLimitLines(Canvas canvas) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(1f));
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            float y = getYPixel(line.getLimit());
            mRenderPaint.setColor(line.getLineColor());
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mRenderPaint);
            drawLimitLabel(canvas, line, mViewPortHandler.contentLeft() + dp(2), y - dp(2));
        }
        for (LimitLine line : mXAxis.getLimitLines()) {
            float x = getXPixel(line.getLimit());
            mRenderPaint.setColor(line.getLineColor());
            canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mRenderPaint);
            drawLimitLabel(canvas, line, x + dp(2), mViewPortHandler.contentTop() + dp(line.getTextSize()));
        }
    }

    private void drawLimitLabel(Canvas canvas, LimitLine line, float x, float y) {
        if (!line.getLabel().isEmpty()) {
            mTextPaint.setTextSize(dp(line.getTextSize()));
            mTextPaint.setColor(line.getTextColor());
            canvas.drawText(line.getLabel(), x, y, mTextPaint);
        }
    }

    /** Draws the entries into the content rectangle. */
    protected abstract void drawData(Canvas canvas);

    /** Draws the value labels of the data sets that have them on. */
    protected abstract void drawValues(Canvas canvas);
}
