// Stand-in for MPAndroidChart 2.x (no registry serves it): own code written from the app's calls.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The x values and data set of a line chart.
 */
public class LineData extends ChartData<LineDataSet> {

    public LineData(List<String> xVals, LineDataSet dataSet) {
        super(xVals, dataSet);
    }
}
