// Stand-in for DecoView (no registry serves it): own code written from the app's calls.
package com.hookedonplay.decoviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its series as arcs on one circle, each from the top clockwise up to its current position,
 * later series over earlier ones. An event moves a series to its new position in a short animation
 * after the event's delay.
 */
public class DecoView extends View {

    private static final long MOVE_DURATION = 1000L;

    private final List<SeriesItem> mSeries = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Adds an arc; returns its index for events. */
    public int addSeries(SeriesItem item) {
        mSeries.add(item);
        invalidate();
        return mSeries.size() - 1;
    }

    /** Removes every arc and drops the events that have not run yet. */
    public void deleteAll() {
        mHandler.removeCallbacksAndMessages(null);
        mSeries.clear();
        invalidate();
    }

    public void addEvent(final DecoEvent event) {
        mHandler.postDelayed(() -> runEvent(event), event.getDelay());
    }

    private void runEvent(DecoEvent event) {
        final SeriesItem item = mSeries.get(event.getIndex());
        if (event.getColor() != null) {
            item.setColor(event.getColor());
        }
        ValueAnimator animator = ValueAnimator.ofFloat(item.getPosition(), event.getEndPosition());
        animator.setDuration(MOVE_DURATION);
        animator.addUpdateListener(animation -> {
            item.setPosition((float) animation.getAnimatedValue());
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float widest = 0f;
        for (SeriesItem item : mSeries) {
            widest = Math.max(widest, item.getLineWidth());
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = (Math.min(w, h) - widest) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        for (SeriesItem item : mSeries) {
            float sweep = item.getFraction() * 360f;
            if (sweep > 0f) {
                mPaint.setColor(item.getColor());
                mPaint.setStrokeWidth(item.getLineWidth());
                canvas.drawArc(mArcRect, -90f, sweep, false, mPaint);
            }
        }
    }
}
