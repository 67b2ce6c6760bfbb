// Stand-in for MPAndroidChart (com.github.mikephil.charting): a marker made of a layout, drawn
// above the tapped entry and kept inside the chart.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;

public class MarkerView extends RelativeLayout implements IMarker {

    private Chart chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(Chart chart) {
        this.chart = chart;
    }

    /**
     * Sizes the view to its content; subclasses set their content first, then call this.
     */
    @Override
    public void refreshContent(Entry e) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        float x = posX - getWidth() / 2f;
        if (chart != null) {
            x = Math.min(x, chart.getWidth() - getWidth());
        }
        int count = canvas.save();
        canvas.translate(Math.max(0, x), Math.max(0, posY - getHeight()));
        draw(canvas);
        canvas.restoreToCount(count);
    }
}
