package de.zendaro.crystalapp.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Bar renderer for the history charts that draws each bar with rounded corners. The radius is a
 * third of the bar's width, and never more than half its height, so low bars stay flat ovals.
 */
public class RoundedCornerBarBarChartRenderer extends BarChartRenderer {

    public RoundedCornerBarBarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        float radius = Math.min(bar.width() / 3f, bar.height() / 2f);
        c.drawRoundRect(bar, radius, radius, paint);
    }
}
