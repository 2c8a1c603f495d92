// Stand-in for DecoView's DecoEvent (no registry serves it): own code written from the app's calls.
package com.hookedonplay.decoviewlib.events;

/**
 * After a delay, moves a series of a DecoView to a new position, optionally giving it a new colour.
 */
public class DecoEvent {

    private final float mEndPosition;
    private final int mIndex;
    private final long mDelay;
    private final Integer mColor;

    private DecoEvent(Builder builder) {
        mEndPosition = builder.mEndPosition;
        mIndex = builder.mIndex;
        mDelay = builder.mDelay;
        mColor = builder.mColor;
    }

    public float getEndPosition() {
        return mEndPosition;
    }

    public int getIndex() {
        return mIndex;
    }

    public long getDelay() {
        return mDelay;
    }

    /** The new colour, or null to keep the series' colour. */
    public Integer getColor() {
        return mColor;
    }

    public static class Builder {

        private final float mEndPosition;
        private int mIndex = 0;
        private long mDelay = 0L;
        private Integer mColor;

        public Builder(float endPosition) {
            mEndPosition = endPosition;
        }

        /** The series to move, as returned by DecoView.addSeries. */
        public Builder setIndex(int index) {
            mIndex = index;
            return this;
        }

        public Builder setDelay(long delayMillis) {
            mDelay = delayMillis;
            return this;
        }

        public Builder setColor(int color) {
            mColor = color;
            return this;
        }

        public DecoEvent build() {
            return new DecoEvent(this);
        }
    }
}
