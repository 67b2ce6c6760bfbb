// Stand-in for MPAndroidChart (com.github.mikephil.charting): a plain line chart. It keeps what
// it is given and draws every data set as a plain line against one shared range, with the
// axes' labels, the legend, the description, and the marker at a tapped entry. No animation or
// zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart {

    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * Starts true here; MPAndroidChart leaves the grid background off until
     * setDrawGridBackground(true) is called.
     */
    private boolean drawGridBackground = true;
    private IMarker marker;
    private LineData data;
    private Entry highlighted;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    // the data's bounds and the plot area, worked out by computeBounds()
    private float minX, maxX, minY, maxY;
    private float left, top, right, bottom;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    /**
     * No animation: the data shows at once.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /**
     * No zoom in the plain chart.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /**
     * Works out the data's bounds and the plot area; false when there is nothing to draw.
     */
    private boolean computeBounds() {
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
        if (data != null) {
            for (ILineDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        if (minX > maxX) {
            return false;
        }
        // a single value gets a range of its own
        if (maxX == minX) {
            maxX = minX + Math.max(1, Math.ulp(minX));
        }
        if (maxY == minY) {
            maxY = minY + Math.max(1, Math.ulp(minY));
        }
        left = axisLeft.isEnabled() ? textSize * 6 : textSize;
        right = getWidth() - (axisRight.isEnabled() ? textSize * 6 : textSize);
        top = textSize * 3;
        bottom = getHeight() - textSize * 3;
        return true;
    }

    private float px(Entry e) {
        return left + (e.getX() - minX) / (maxX - minX) * (right - left);
    }

    private float py(Entry e) {
        return bottom - (e.getY() - minY) / (maxY - minY) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!computeBounds()) {
            return;
        }
        paint.setTextSize(textSize);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        float density = getResources().getDisplayMetrics().density;
        float legendX = left;
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setTypeface(data.getValueTypeface());
            Entry previous = null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (previous != null) {
                    canvas.drawLine(px(previous), py(previous), px(e), py(e), paint);
                }
                if (set.isDrawCirclesEnabled()) {
                    canvas.drawCircle(px(e), py(e), 3 * density, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(String.valueOf(e.getY()), px(e), py(e) - textSize / 2, paint);
                }
                previous = e;
            }
            if (legend.isEnabled() && set.getLabel() != null) {
                paint.setTypeface(legend.getTypeface());
                canvas.drawRect(legendX, textSize, legendX + textSize, textSize * 2, paint);
                canvas.drawText(set.getLabel(), legendX + textSize * 1.5f, textSize * 2, paint);
                legendX += textSize * 2.5f + paint.measureText(set.getLabel());
            }
        }
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        float xLabelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom + textSize * 1.2f : top - textSize * 0.3f;
        drawLabels(canvas, xAxis, minX, maxX, left, right, xLabelY, false);
        paint.setTextAlign(Paint.Align.RIGHT);
        drawLabels(canvas, axisLeft, minY, maxY, bottom, top, left - textSize / 2, true);
        paint.setTextAlign(Paint.Align.LEFT);
        drawLabels(canvas, axisRight, minY, maxY, bottom, top, right + textSize / 2, true);
        if (description.isEnabled() && description.getText() != null) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTypeface(description.getTypeface());
            canvas.drawText(description.getText(), right, getHeight() - textSize / 2, paint);
        }
        paint.setTextAlign(Paint.Align.LEFT);
        if (marker != null && highlighted != null) {
            marker.draw(canvas, px(highlighted), py(highlighted));
        }
    }

    /**
     * Draws the axis' label count labels from min to max, a step of at least its granularity
     * apart, placed from position from to position to along the axis, at position at across it.
     */
    private void drawLabels(Canvas canvas, AxisBase axis, float min, float max, float from, float to, float at, boolean vertical) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setTypeface(axis.getTypeface());
        float step = Math.max((max - min) / Math.max(1, axis.getLabelCount() - 1), axis.getGranularity());
        for (int i = 0; i < axis.getLabelCount() && i * step <= (max - min) * 1.001f; i++) {
            float value = min + i * step;
            float along = from + (value - min) / (max - min) * (to - from);
            String label = axis.getLabel(value);
            if (vertical) {
                canvas.drawText(label, at, along + textSize / 3, paint);
            } else {
                canvas.drawText(label, along, at, paint);
            }
        }
    }

    /**
     * A tap shows the marker at the nearest entry.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each tap picks the entry nearest in x plus y pixels over all data sets and keeps the
        // marker there until new data is set, whereas MPAndroidChart clears the highlight when the
        // same value is tapped again.
        if (event.getAction() == MotionEvent.ACTION_UP && marker != null && computeBounds()) {
            float best = Float.MAX_VALUE;
            for (ILineDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float distance = Math.abs(px(e) - event.getX()) + Math.abs(py(e) - event.getY());
                    if (distance < best) {
                        best = distance;
                        highlighted = e;
                    }
                }
            }
            marker.refreshContent(highlighted);
            invalidate();
        }
        return true;
    }
}
