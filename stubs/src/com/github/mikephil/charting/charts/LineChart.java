// Stand-in for MPAndroidChart 2.x (no registry serves it): own code written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Draws each data set as a line (straight or curved, optionally filled down to zero, with circles
 * at the points) from the first to the last x index.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lines run edge to edge: index 0 at the left, the last index at the right. */
    @Override
    public float getXPixel(float xIndex) {
        int last = Math.max(1, getXCount() - 1);
        return mViewPortHandler.contentLeft() + xIndex / last * mViewPortHandler.contentWidth();
    }

    @Override
    protected void drawData(Canvas canvas) {
        float phase = mAnimator.getPhaseY();
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getYVals();
            int n = entries.size();
            if (n == 0) {
                continue;
            }
            float[] xs = new float[n];
            float[] ys = new float[n];
            for (int i = 0; i < n; i++) {
                xs[i] = getXPixel(entries.get(i).getXIndex());
                ys[i] = getYPixel(entries.get(i).getVal() * phase);
            }

            Path path = new Path();
            path.moveTo(xs[0], ys[0]);
            float k = set.isDrawCubicEnabled() ? set.getCubicIntensity() : 0f;
            for (int i = 1; i < n; i++) {
                if (k == 0f) {
                    path.lineTo(xs[i], ys[i]);
                } else {
                    // control points follow the direction through the neighbouring points
                    int before = Math.max(0, i - 2);
                    int after = Math.min(n - 1, i + 1);
                    path.cubicTo(xs[i - 1] + (xs[i] - xs[before]) * k, ys[i - 1] + (ys[i] - ys[before]) * k,
                            xs[i] - (xs[after] - xs[i - 1]) * k, ys[i] - (ys[after] - ys[i - 1]) * k,
                            xs[i], ys[i]);
                }
            }

            if (set.isDrawFilledEnabled()) {
                float base = getYPixel(Math.max(getYChartMin(), Math.min(0f, getYChartMax())));
                Path fill = new Path(path);
                fill.lineTo(xs[n - 1], base);
                fill.lineTo(xs[0], base);
                fill.close();
                int color = set.getColor(0);
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(Color.argb(85, Color.red(color), Color.green(color), Color.blue(color)));
                canvas.drawPath(fill, mRenderPaint);
            }

            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
            mRenderPaint.setColor(set.getColor(0));
            canvas.drawPath(path, mRenderPaint);

            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < n; i++) {
                    // Each circle here takes the data set's colour at that point's index and is
                    // drawn solid, while MPAndroidChart colours circles from the set's separate
                    // circle colours.
                    mRenderPaint.setColor(set.getColor(i));
                    canvas.drawCircle(xs[i], ys[i], dp(3f), mRenderPaint);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float phase = mAnimator.getPhaseY();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            for (Entry e : set.getYVals()) {
                String text = set.getFormattedValue(e.getVal(), e, s, mViewPortHandler);
                canvas.drawText(text, getXPixel(e.getXIndex()), getYPixel(e.getVal() * phase) - dp(5), mTextPaint);
            }
        }
    }
}
