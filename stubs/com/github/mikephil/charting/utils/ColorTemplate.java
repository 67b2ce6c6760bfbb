// Stand-in for MPAndroidChart (com.github.mikephil.charting): colour sets for lines.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * These colours differ from MPAndroidChart's sets of the same names.
 */
public class ColorTemplate {

    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(230, 150, 150), Color.rgb(230, 200, 130), Color.rgb(160, 210, 130),
            Color.rgb(130, 190, 220), Color.rgb(180, 150, 220)
    };

    public static final int[] MATERIAL_COLORS = {
            Color.rgb(0, 150, 136), Color.rgb(229, 57, 53), Color.rgb(251, 140, 0),
            Color.rgb(30, 136, 229)
    };

    public static final int[] COLORFUL_COLORS = {
            Color.rgb(198, 40, 40), Color.rgb(46, 125, 50), Color.rgb(21, 101, 192),
            Color.rgb(239, 108, 0), Color.rgb(106, 27, 154)
    };
}
