// Stand-in for MPAndroidChart 2.x (no registry serves it): own code written from the app's calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The chart view that holds the data, draws a text when there is none, and draws the description
 * (bottom right) and the legend (bottom left) around the chart that a subclass draws into the
 * content rectangle.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final ChartAnimator mAnimator = new ChartAnimator(animation -> postInvalidateOnAnimation());
    protected final Legend mLegend = new Legend();

    private String mNoDataText = "Keine Daten";
    private String mDescription = "";
    private int mDescriptionColor = Color.BLACK;
    private float mDescriptionTextSize = 9f;
    private boolean mTouchEnabled = true;

    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public void setDescription(String description) {
        mDescription = description == null ? "" : description;
        invalidate();
    }

    public void setDescriptionColor(int color) {
        mDescriptionColor = color;
    }

    /** Text size of the description in dp. */
    public void setDescriptionTextSize(float size) {
        mDescriptionTextSize = size;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Off: the chart takes no touches. */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Grows the values from 0 to their size over the given time. */
    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    /** dp to pixels. */
    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getYValCount() == 0) {
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setColor(Color.GRAY);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        float bottom = getPaddingBottom();
        if (!mDescription.isEmpty()) {
            mTextPaint.setTextSize(dp(mDescriptionTextSize));
            mTextPaint.setColor(mDescriptionColor);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - getPaddingRight() - dp(4),
                    getHeight() - bottom - mTextPaint.descent(), mTextPaint);
            bottom += mTextPaint.getFontSpacing();
        }
        if (mLegend.isEnabled()) {
            bottom += drawLegend(canvas, getHeight() - bottom);
        }
        drawChart(canvas, bottom);
    }

    /** Draws the legend row with its baseline region ending at {@code bottom}; returns its height. */
    private float drawLegend(Canvas canvas, float bottom) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        if (labels.isEmpty()) {
            return 0f;
        }
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float height = mTextPaint.getFontSpacing();
        float box = mTextPaint.getTextSize() * 0.8f;
        float x = getPaddingLeft() + dp(4);
        float baseline = bottom - mTextPaint.descent();
        for (int i = 0; i < labels.size(); i++) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(colors.get(i));
            canvas.drawRect(x, baseline - box, x + box, baseline, mRenderPaint);
            x += box + dp(4);
            canvas.drawText(labels.get(i), x, baseline, mTextPaint);
            x += mTextPaint.measureText(labels.get(i)) + dp(10);
        }
        return height;
    }

    /** The legend shows each data set that has a label, in its first colour. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                labels.add(set.getLabel());
                colors.add(set.getColor(0));
            }
        }
    }

    /**
     * Draws the data; {@code reservedBottom} pixels at the bottom are taken by the description
     * and legend.
     */
    protected abstract void drawChart(Canvas canvas, float reservedBottom);
}
