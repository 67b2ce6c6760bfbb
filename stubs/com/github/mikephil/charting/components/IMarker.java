// Stand-in for MPAndroidChart (com.github.mikephil.charting): what the chart shows at a tapped entry.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;

public interface IMarker {

    /**
     * Called with the tapped entry before the marker is drawn.
     */
    void refreshContent(Entry e);

    /**
     * Draws the marker for the entry at (posX, posY) of the chart.
     */
    void draw(Canvas canvas, float posX, float posY);
}
