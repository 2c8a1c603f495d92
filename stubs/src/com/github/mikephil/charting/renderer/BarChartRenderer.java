// Stand-in for MPAndroidChart 2.x (no registry serves it): own code written from the app's calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the bars of a {@link BarChart} from the zero line to their (animated) value, side by side
 * when there are several data sets, and the value labels above them. Subclasses change the bar's
 * shape in {@link #drawBar}.
 */
public class BarChartRenderer {

    /** Share of an x slot left free between the bars. */
    private static final float BAR_SPACE = 0.2f;

    protected final BarChart mChart;
    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The rectangle of an entry of data set {@code setIndex}. */
    protected RectF getBarRect(BarEntry entry, int setIndex) {
        int sets = mChart.getData().getDataSetCount();
        float slot = mChart.getXSlotWidth();
        float barWidth = slot * (1f - BAR_SPACE) / sets;
        float left = mChart.getXPixel(entry.getXIndex()) - slot * (1f - BAR_SPACE) / 2f + setIndex * barWidth;
        float zero = Math.max(mChart.getYChartMin(), Math.min(0f, mChart.getYChartMax()));
        float y0 = mChart.getYPixel(zero);
        float y1 = mChart.getYPixel(zero + (entry.getVal() - zero) * mAnimator.getPhaseY());
        return new RectF(left, Math.min(y0, y1), left + barWidth, Math.max(y0, y1));
    }

    public void drawData(Canvas c) {
        if (mChart.getData() == null) {
            return;
        }
        for (int s = 0; s < mChart.getData().getDataSetCount(); s++) {
            BarDataSet set = mChart.getData().getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                RectF bar = getBarRect(set.getYVals().get(i), s);
                if (mChart.isDrawBarShadowEnabled()) {
                    mRenderPaint.setColor(Color.rgb(230, 230, 230));
                    c.drawRect(bar.left, mViewPortHandler.contentTop(), bar.right, mViewPortHandler.contentBottom(), mRenderPaint);
                }
                mRenderPaint.setColor(set.getColor(i));
                drawBar(c, bar, mRenderPaint);
            }
        }
    }

    /** Draws one bar; a plain rectangle here. */
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        c.drawRect(bar, paint);
    }

    public void drawValues(Canvas c) {
        if (mChart.getData() == null) {
            return;
        }
        float density = mChart.getResources().getDisplayMetrics().density;
        for (int s = 0; s < mChart.getData().getDataSetCount(); s++) {
            BarDataSet set = mChart.getData().getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setTextSize(set.getValueTextSize() * density);
            mValuePaint.setColor(set.getValueTextColor());
            for (BarEntry entry : set.getYVals()) {
                String text = set.getFormattedValue(entry.getVal(), entry, s, mViewPortHandler);
                RectF bar = getBarRect(entry, s);
                float y = entry.getVal() >= 0 ? bar.top - 4 * density : bar.bottom - mValuePaint.ascent() + 4 * density;
                c.drawText(text, bar.centerX(), y, mValuePaint);
            }
        }
    }
}
