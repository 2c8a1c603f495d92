// Stand-in for MPAndroidChart 2.x (no registry serves it): own code written from the app's calls.
package com.github.mikephil.charting.components;

/**
 * The legend row under a chart (a colour box and label per data set, or per slice of a pie chart),
 * drawn while enabled.
 */
public class Legend extends ComponentBase {
}
