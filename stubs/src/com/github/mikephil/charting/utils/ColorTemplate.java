// Stand-in for MPAndroidChart 2.x (no registry serves it): own code written from the app's calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Ready-made colour lists for data sets.
 */
public class ColorTemplate {

    /** Soft tones. */
    public static final int[] PASTEL_COLORS = {
            Color.rgb(150, 190, 225), Color.rgb(240, 180, 170), Color.rgb(180, 220, 170),
            Color.rgb(230, 210, 150), Color.rgb(200, 170, 220)
    };

    /** Bright tones. */
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(230, 60, 90), Color.rgb(250, 150, 30), Color.rgb(250, 210, 40),
            Color.rgb(70, 180, 120), Color.rgb(40, 140, 220)
    };

    private ColorTemplate() {
    }
}
