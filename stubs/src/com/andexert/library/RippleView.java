// Stand-in for the ripple library's RippleView (no registry serves it): own code written from the app's calls.
package com.andexert.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that answers a press with a circle of rv_color that grows and fades over
 * rv_rippleDuration, from its centre (rv_centered) or from the touch point, kept rv_ripplePadding
 * inside its edges.
 * <p>
 * A press is a click on this view or on its parent: Lollipin's keyboard button is the parent and
 * takes the clicks itself. The parent's clicks are seen through its accessibility delegate, as
 * View.performClick sends TYPE_VIEW_CLICKED right after calling the click listener. After each
 * press the listener's onRippleAnimationEnd is called at once, where Lollipin checks the PIN; the
 * circle goes on growing on screen.
 */
public class RippleView extends RelativeLayout {

    private final boolean mCentered;
    private final int mDuration;
    private final float mRipplePadding;
    private final int mColor;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RippleAnimationListener mListener;
    private float mTouchX = -1f;
    private float mTouchY = -1f;
    private float mRippleX;
    private float mRippleY;
    /** Progress of the running ripple, 0..1; no ripple while below 0. */
    private float mRippleProgress = -1f;
    private ValueAnimator mAnimator;

    private final AccessibilityDelegate mParentClickWatcher = new AccessibilityDelegate() {
        @Override
        public void sendAccessibilityEvent(View host, int eventType) {
            super.sendAccessibilityEvent(host, eventType);
            if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                onPress();
            }
        }
    };

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RippleView, 0, 0);
        mCentered = a.getBoolean(R.styleable.RippleView_rv_centered, false);
        mDuration = a.getInteger(R.styleable.RippleView_rv_rippleDuration, 400);
        mRipplePadding = a.getDimension(R.styleable.RippleView_rv_ripplePadding, 0f);
        mColor = a.getColor(R.styleable.RippleView_rv_color, Color.WHITE);
        a.recycle();
        mPaint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
    }

    public void setRippleAnimationListener(RippleAnimationListener listener) {
        mListener = listener;
        watchParentClicks();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        watchParentClicks();
    }

    private void watchParentClicks() {
        if (getParent() instanceof View) {
            ((View) getParent()).setAccessibilityDelegate(mParentClickWatcher);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchX = event.getX();
            mTouchY = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        onPress();
        return handled;
    }

    /** Starts the ripple and tells the listener. */
    private void onPress() {
        boolean fromCentre = mCentered || mTouchX < 0f;
        mRippleX = fromCentre ? getWidth() / 2f : mTouchX;
        mRippleY = fromCentre ? getHeight() / 2f : mTouchY;
        mTouchX = -1f;
        mTouchY = -1f;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(mDuration);
        mAnimator.addUpdateListener(animation -> {
            mRippleProgress = animation.getAnimatedFraction() < 1f ? (float) animation.getAnimatedValue() : -1f;
            invalidate();
        });
        mAnimator.start();
        if (mListener != null) {
            mListener.onRippleAnimationEnd();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRippleProgress < 0f) {
            return;
        }
        float maxRadius = Math.max(0f, Math.max(getWidth(), getHeight()) / 2f - mRipplePadding);
        mPaint.setColor(mColor);
        mPaint.setAlpha((int) (90 * (1f - mRippleProgress)));
        canvas.save();
        canvas.clipRect(mRipplePadding, mRipplePadding, getWidth() - mRipplePadding, getHeight() - mRipplePadding);
        canvas.drawCircle(mRippleX, mRippleY, maxRadius * mRippleProgress, mPaint);
        canvas.restore();
    }
}
