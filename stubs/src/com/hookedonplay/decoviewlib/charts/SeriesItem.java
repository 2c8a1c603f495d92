// Stand-in for DecoView's SeriesItem (no registry serves it): own code written from the app's calls.
package com.hookedonplay.decoviewlib.charts;

/**
 * One arc of a DecoView, with its colour, range, line width and the position it is drawn up to.
 */
public class SeriesItem {

    private int mColor;
    private final float mMinValue;
    private final float mMaxValue;
    private float mPosition;
    private final float mLineWidth;

    private SeriesItem(Builder builder) {
        mColor = builder.mColor;
        mMinValue = builder.mMinValue;
        mMaxValue = builder.mMaxValue;
        mPosition = builder.mInitialValue;
        mLineWidth = builder.mLineWidth;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    /** The value the arc is drawn up to. */
    public float getPosition() {
        return mPosition;
    }

    public void setPosition(float position) {
        mPosition = position;
    }

    /** Width of the arc in pixels. */
    public float getLineWidth() {
        return mLineWidth;
    }

    /** Share of the full circle that the arc covers now, 0..1. */
    public float getFraction() {
        if (mMaxValue <= mMinValue) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (mPosition - mMinValue) / (mMaxValue - mMinValue)));
    }

    public static class Builder {

        private final int mColor;
        private float mMinValue = 0f;
        private float mMaxValue = 100f;
        private float mInitialValue = 0f;
        private float mLineWidth = 30f;

        public Builder(int color) {
            mColor = color;
        }

        /** The values at the start and the end of the circle, and the position drawn at first. */
        public Builder setRange(float minValue, float maxValue, float initialValue) {
            mMinValue = minValue;
            mMaxValue = maxValue;
            mInitialValue = initialValue;
            return this;
        }

        public Builder setLineWidth(float lineWidth) {
            mLineWidth = lineWidth;
            return this;
        }

        public SeriesItem build() {
            return new SeriesItem(this);
        }
    }
}
