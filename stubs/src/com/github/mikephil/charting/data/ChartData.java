// Stand-in for MPAndroidChart 2.x (no registry serves it): own code written from the app's calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The x values (labels) of a chart and its data sets.
 */
public abstract class ChartData<T extends DataSet<? extends Entry>> {

    private final List<String> mXVals;
    private final List<T> mDataSets = new ArrayList<>();

    public ChartData(List<String> xVals, T dataSet) {
        mXVals = xVals == null ? new ArrayList<String>() : xVals;
        if (dataSet != null) {
            mDataSets.add(dataSet);
        }
    }

    public List<String> getXVals() {
        return mXVals;
    }

    /** Number of x positions: the x values, or more if an entry lies beyond them. */
    public int getXValCount() {
        int count = mXVals.size();
        for (T set : mDataSets) {
            for (Entry e : set.getYVals()) {
                count = Math.max(count, e.getXIndex() + 1);
            }
        }
        return count;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public int getYValCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0) {
                min = Math.min(min, set.getYMin());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            if (set.getEntryCount() > 0) {
                max = Math.max(max, set.getYMax());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    /** Turns the value labels of all data sets on or off. */
    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }
}
