// Stand-in for MPAndroidChart 2.x (no registry serves it): own code written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;
import java.util.Locale;

/**
 * A slice per entry, sized by its share of the total and coloured by the data set, starting at the
 * top and going clockwise, with an optional hole in the middle, value labels and the x value as
 * slice text. It shows no highlight on taps.
 */
public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues = false;
    private int mTransparentCircleAlpha = 100;
    private boolean mDrawHole = true;
    private boolean mDrawSliceText = true;
    private boolean mDrawSlicesUnderHole = false;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Value labels show the slice's percentage of the total instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /** Does nothing: this stand-in highlights no slice on a tap. */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /** Alpha (0..255) of the white ring drawn around the hole. */
    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** Writes each slice's x value on it. */
    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    /** With the hole on: the hole is left unpainted, so the slices show through it. */
    public void setDrawSlicesUnderHole(boolean enabled) {
        mDrawSlicesUnderHole = enabled;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            int x = set.getYVals().get(i).getXIndex();
            labels.add(x < mData.getXVals().size() ? mData.getXVals().get(x) : "");
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected void drawChart(Canvas canvas, float reservedBottom) {
        PieDataSet set = mData.getDataSet();
        float total = 0f;
        for (Entry e : set.getYVals()) {
            total += Math.abs(e.getVal());
        }
        if (total == 0f) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingRight() - left;
        float height = getHeight() - reservedBottom - top;
        float radius = Math.max(0f, Math.min(width, height) / 2f - dp(4));
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float holeRadius = mDrawHole ? radius * 0.5f : 0f;

        // gap between slices as an angle at the rim
        float gap = radius > 0f ? (float) Math.toDegrees(dp(set.getSliceSpace()) / radius) : 0f;
        float phase = mAnimator.getPhaseY();
        List<Entry> entries = set.getYVals();
        float angle = -90f;
        float[] mids = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getVal()) / total * 360f * phase;
            mids[i] = angle + sweep / 2f;
            if (sweep > gap) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, mRenderPaint);
            }
            angle += sweep;
        }

        if (mDrawHole) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            if (mTransparentCircleAlpha > 0) {
                mRenderPaint.setColor(Color.argb(mTransparentCircleAlpha, 255, 255, 255));
                canvas.drawCircle(cx, cy, holeRadius * 1.1f, mRenderPaint);
            }
            if (!mDrawSlicesUnderHole) {
                mRenderPaint.setColor(Color.WHITE);
                canvas.drawCircle(cx, cy, holeRadius, mRenderPaint);
            }
        }

        // labels in the middle of the ring (or of the radius without a hole)
        float labelRadius = (radius + holeRadius) / 2f;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            double rad = Math.toRadians(mids[i]);
            float x = cx + (float) Math.cos(rad) * labelRadius;
            float y = cy + (float) Math.sin(rad) * labelRadius;
            if (set.isDrawValuesEnabled()) {
                String text;
                if (set.getValueFormatter() != null) {
                    float value = mUsePercentValues ? Math.abs(e.getVal()) / total * 100f : e.getVal();
                    text = set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler);
                } else if (mUsePercentValues) {
                    text = String.format(Locale.getDefault(), "%.1f %%", Math.abs(e.getVal()) / total * 100f);
                } else {
                    text = set.getFormattedValue(e.getVal(), e, 0, mViewPortHandler);
                }
                mTextPaint.setColor(set.getValueTextColor());
                canvas.drawText(text, x, y, mTextPaint);
            }
            if (mDrawSliceText && e.getXIndex() < mData.getXVals().size()) {
                mTextPaint.setColor(Color.WHITE);
                canvas.drawText(mData.getXVals().get(e.getXIndex()), x, y + mTextPaint.getFontSpacing(), mTextPaint);
            }
        }
    }
}
