package com.talnovex.newborn.fragment;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.talnovex.newborn.R;

/**
 * The chart marker: shows the tapped entry's label (its data, e.g. "45天,52.3cm"), or its value
 * for the reference lines, which carry no label.
 */
public class MyMarkerView extends MarkerView {

    private final TextView markerTxt;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        markerTxt = findViewById(R.id.marker_txt);
    }

    @Override
    public void refreshContent(Entry e) {
        markerTxt.setText(e.getData() != null ? e.getData().toString() : String.valueOf(e.getY()));
        super.refreshContent(e);
    }
}
