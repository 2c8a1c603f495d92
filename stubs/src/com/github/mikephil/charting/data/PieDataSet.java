// Stand-in for MPAndroidChart 2.x (no registry serves it): own code written from the app's calls.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The entries of a pie chart, one slice each.
 */
public class PieDataSet extends DataSet<Entry> {

    private float mSliceSpace = 0f;

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /** Gap between the slices in dp. */
    public void setSliceSpace(float space) {
        mSliceSpace = Math.max(0f, space);
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }
}
