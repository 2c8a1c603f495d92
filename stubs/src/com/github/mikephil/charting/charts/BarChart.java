// Stand-in for MPAndroidChart 2.x (no registry serves it): own code written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.renderer.BarChartRenderer;

/**
 * A bar per entry, drawn by its {@link BarChartRenderer} (replaceable with {@link #setRenderer}),
 * with the value label above each bar.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private BarChartRenderer mRenderer;
    private boolean mDrawBarShadow = false;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public void setRenderer(BarChartRenderer renderer) {
        mRenderer = renderer;
        invalidate();
    }

    /** A grey bar over the full height behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    @Override
    protected void drawData(Canvas canvas) {
        mRenderer.drawData(canvas);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        mRenderer.drawValues(canvas);
    }
}
