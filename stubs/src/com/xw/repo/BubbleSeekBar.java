// Stand-in for BubbleSeekBar (no registry serves it): own code written from the app's calls.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar over 0..10 with a mark at each whole number. While the thumb is dragged, a bubble
 * above it shows the value; on release the thumb snaps to the nearest whole number. The bubble is
 * drawn inside this view.
 */
public class BubbleSeekBar extends View {

    private static final float MIN = 0f;
    private static final float MAX = 10f;

    private float mProgress = MIN;
    private boolean mDragging;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mAccentColor;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue value = new TypedValue();
        mAccentColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : Color.rgb(63, 81, 181);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the value, kept within 0..10. */
    public void setProgress(float progress) {
        mProgress = Math.max(MIN, Math.min(MAX, progress));
        invalidate();
    }

    /** The value rounded to a whole number. */
    public int getProgress() {
        return Math.round(mProgress);
    }

    /**
     * Called while a scrolling container moves the bar. The bubble is drawn in this view, so it
     * moves along; it is drawn again at the thumb's new place.
     */
    public void correctOffsetWhenContainerOnScrolling() {
        invalidate();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private float trackLeft() {
        return getPaddingLeft() + dp(12);
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - dp(12);
    }

    private float trackY() {
        return getHeight() - getPaddingBottom() - dp(16);
    }

    private float thumbX() {
        return trackLeft() + (mProgress - MIN) / (MAX - MIN) * (trackRight() - trackLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize((int) dp(64) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = trackY();
        float left = trackLeft();
        float right = trackRight();
        float x = thumbX();

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(2));
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(x, y, right, y, mPaint);
        mPaint.setStrokeWidth(dp(3));
        mPaint.setColor(mAccentColor);
        canvas.drawLine(left, y, x, y, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        for (int i = (int) MIN; i <= (int) MAX; i++) {
            float markX = left + (i - MIN) / (MAX - MIN) * (right - left);
            mPaint.setColor(i <= mProgress ? mAccentColor : Color.LTGRAY);
            canvas.drawCircle(markX, y, dp(2), mPaint);
        }
        mPaint.setColor(mAccentColor);
        canvas.drawCircle(x, y, dp(mDragging ? 10 : 7), mPaint);

        // the value: in a bubble above the thumb while dragging, else small above it
        String text = Integer.toString(Math.round(mProgress));
        if (mDragging) {
            float bubbleRadius = dp(16);
            float bubbleY = y - dp(12) - bubbleRadius;
            canvas.drawCircle(x, bubbleY, bubbleRadius, mPaint);
            mPaint.setColor(Color.WHITE);
            mPaint.setTextSize(dp(14));
            canvas.drawText(text, x, bubbleY + mPaint.getTextSize() / 3f, mPaint);
        } else {
            mPaint.setTextSize(dp(12));
            canvas.drawText(text, x, y - dp(14), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mDragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setProgressFromX(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    setProgressFromX(event.getX());
                }
                setProgress(Math.round(mProgress));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void setProgressFromX(float x) {
        float width = trackRight() - trackLeft();
        if (width > 0f) {
            setProgress(MIN + (x - trackLeft()) / width * (MAX - MIN));
        }
    }
}
