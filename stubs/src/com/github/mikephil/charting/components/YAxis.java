// Stand-in for MPAndroidChart 2.x (no registry serves it): own code written from the app's calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * A y axis with an optional fixed range and a label formatter. Its limit lines stand at a value.
 */
public class YAxis extends AxisBase {

    private boolean mCustomMin = false;
    private boolean mCustomMax = false;
    private float mAxisMinValue;
    private float mAxisMaxValue;
    private YAxisValueFormatter mValueFormatter;

    /** Fixes the lowest value of the axis; without it the axis starts at 0 or the lowest entry. */
    public void setAxisMinValue(float min) {
        mCustomMin = true;
        mAxisMinValue = min;
    }

    /** Fixes the highest value of the axis; without it the axis ends a little above the highest entry. */
    public void setAxisMaxValue(float max) {
        mCustomMax = true;
        mAxisMaxValue = max;
    }

    public boolean isAxisMinCustom() {
        return mCustomMin;
    }

    public boolean isAxisMaxCustom() {
        return mCustomMax;
    }

    public float getAxisMinValue() {
        return mAxisMinValue;
    }

    public float getAxisMaxValue() {
        return mAxisMaxValue;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public YAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    /** The label text for a value on this axis. */
    public String getFormattedLabel(float value) {
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(value, this);
        }
        return DataSet.formatNumber(value);
    }
}
