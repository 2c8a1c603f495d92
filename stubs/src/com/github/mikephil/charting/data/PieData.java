// Stand-in for MPAndroidChart 2.x (no registry serves it): own code written from the app's calls.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The x values and data set of a pie chart.
 */
public class PieData extends ChartData<PieDataSet> {

    public PieData(List<String> xVals, PieDataSet dataSet) {
        super(xVals, dataSet);
    }

    public PieDataSet getDataSet() {
        return getDataSetCount() > 0 ? getDataSetByIndex(0) : null;
    }
}
