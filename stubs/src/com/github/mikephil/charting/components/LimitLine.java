// Stand-in for MPAndroidChart 2.x (no registry serves it): own code written from the app's calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * A line across the chart at a value (y axis) or x index (x axis), with an optional label.
 */
public class LimitLine extends ComponentBase {

    private final float mLimit;
    private int mLineColor = Color.RED;
    private String mLabel = "";

    public LimitLine(float limit) {
        mLimit = limit;
    }

    public float getLimit() {
        return mLimit;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public int getLineColor() {
        return mLineColor;
    }

    public void setLabel(String label) {
        mLabel = label == null ? "" : label;
    }

    public String getLabel() {
        return mLabel;
    }
}
