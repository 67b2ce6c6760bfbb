/*
 * Draws line charts of the GatherView records returned for the uniqueCode navigation argument.
 * onCreateView queries the records once, groups them by type into map and reverses each group's
 * order. onStart then sets up the chart and draws the NUM view. Each chart button calls loadChart
 * with another ButtonInfoEnum, which turns every type group into one LineDataSet of createDate
 * against the chosen value. It hands the sets to setChartData for axis labels and redraw.
 * initChart must run before loadChart, because chart is only assigned there.
 */
package com.talnovex.newborn.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.dao.button.ButtonInfoEnum;
import com.talnovex.newborn.dao.gather.GatherView;
import com.talnovex.newborn.databinding.FragmentReportFormBinding;
import com.talnovex.newborn.utils.DateUtil;
import com.talnovex.newborn.utils.ToolbarUtil;
import com.talnovex.newborn.utils.UrlManager;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineReportFormFragment extends BaseFragment implements View.OnClickListener {

    FragmentReportFormBinding binding;

    /**
     * Records grouped by GatherView.getType(). Every list holds at least one record, because a
     * list is only created when a record is added to it. It is built once in onCreateView and read
     * by every loadChart call.
     */
    Map<Integer, List<GatherView>> map;

    /**
     * Assigned from binding.lineChart in initChart. setChartData dereferences it, so it stays null
     * until onStart has run initChart.
     */
    LineChart chart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReportFormBinding.inflate(inflater, container, false);
        initActionBar();
        // The record query below is keyed by the uniqueCode argument.
        LineReportFormFragmentArgs args = LineReportFormFragmentArgs.fromBundle(getArguments());
        String uniqueCode = args.getUniqueCode();
        // An empty result leaves map empty, and loadChart then passes an empty set list to the
        // chart.
        List<GatherView> list = DaoManager.getInstance(getContext()).getDaoSession().getGatherMapper().listByDate(uniqueCode);
        map = new HashMap<>();
        // Groups records by type and keeps the query order within each group. Example: records a,
        // b, c with types 1, 2, 1 give map {1: [a, c], 2: [b]}.
        for(GatherView v: list){
            List<GatherView> group = map.get(v.getType());
            if(group == null){
                group  = new ArrayList<>();
            }
            group.add(v);
            map.put(v.getType(), group);
        }
        // Reverses each group in place, so entries are later built in the opposite of the query's
        // order.
        for (Map.Entry<Integer, List<GatherView>> entry: map.entrySet() ) {
            Collections.reverse(entry.getValue());
        }
        binding.setOnClickListener(this::onClick);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        ToolbarUtil.immersive(getActivity(), false);
        // Runs on every start, so coming back to this fragment rebuilds the chart and resets it to
        // the count view, whichever button was last pressed.
        initChart();
        loadChart(ButtonInfoEnum.NUM);
    }

    /**
     * Makes the included toolbar the activity's action bar with an up arrow. setHasOptionsMenu
     * lets onOptionsItemSelected receive its home press. The casts require the host to be an
     * AppCompatActivity.
     */
    void initActionBar(){
        MaterialToolbar bar = binding.include.toolbar;
        ((AppCompatActivity)getActivity()).setSupportActionBar(bar);
        setHasOptionsMenu(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow navigates up in the nav graph. Super's result is returned for every item,
        // including home.
        if(item.getItemId() == android.R.id.home){
            NavHostFragment.findNavController(this).navigateUp();
        }
        return(super.onOptionsItemSelected(item));
    }


    /**
     * Rebuilds all data sets for the chosen measure and replaces the chart's data. The three cases
     * differ only in the value read, the point text, the unit key and the title. NUM keeps every
     * record, while TIME and CAPACTITY drop records whose value is zero or less.
     */
    private void loadChart(ButtonInfoEnum buttonInfoEnum){
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        switch (buttonInfoEnum){
            case NUM:{
                int colorIndex = 0;
                // Colours come from colorIndex % COLORFUL_COLORS.length, with colorIndex counted
                // from 1. The first type takes index 1, and index 0 is used only when colorIndex
                // reaches the array length. HashMap order decides which type gets which colour.
                for (Map.Entry<Integer, List<GatherView>> entry: map.entrySet()) {
                    colorIndex++;
                    List<GatherView> list = entry.getValue();
                    ArrayList<Entry> entries = new ArrayList<Entry>();
                    for (GatherView v: list) {
                        // x is the record's createDate and y its count. The third argument stores
                        // the point's text as the Entry's data, built from the type name, age, the
                        // DAY string, the count and the NUM string.
                        entries.add(new Entry(Float.valueOf(v.getCreateDate()), Float.valueOf(v.getNum()), v.getTypeName()+":"+v.getAge()+getString(R.string.DAY)+","+v.getNum() +getString(R.string.NUM)));
                    }
                    // list.get(0) cannot fail, since every group holds at least one record. Its
                    // type name becomes the line's label.
                    LineDataSet dataSet = new LineDataSet(entries, list.get(0).getTypeName());
                    dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                    dataSet.setColor(ColorTemplate.COLORFUL_COLORS[colorIndex % ColorTemplate.COLORFUL_COLORS.length]);
                    dataSet.setDrawCircles(false);
                    dataSet.setLineWidth(1f);
                    sets.add(dataSet);
                }
                // setChartData upper-cases the unit key to find the left axis unit string.
                setChartData(sets,"num","day",getString(R.string.FREQUENCY));
                break;
            }
            case TIME:{
                int colorIndex = 0;
                for (Map.Entry<Integer, List<GatherView>> entry: map.entrySet()) {
                    colorIndex++;
                    List<GatherView> list = entry.getValue();
                    ArrayList<Entry> entries = new ArrayList<Entry>();
                    for (GatherView v: list) {
                        // Only positive durations become points. A group whose records all have
                        // time 0 still yields an empty data set with a label.
                        if(v.getTime() >0)
                            entries.add(new Entry(Float.valueOf(v.getCreateDate()), Float.valueOf(v.getTime()), v.getTypeName()+":"+v.getAge()+"天,"+v.getTime() +"秒"));
                    }
                    LineDataSet dataSet = new LineDataSet(entries, list.get(0).getTypeName());
                    dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                    dataSet.setColor(ColorTemplate.COLORFUL_COLORS[colorIndex % ColorTemplate.COLORFUL_COLORS.length]);
                    dataSet.setDrawCircles(false);
                    dataSet.setLineWidth(1f);
                    sets.add(dataSet);
                }
                setChartData(sets,"SECOND","day",getString(R.string.TIME));
                break;
            }
            case CAPACTITY:{
                int colorIndex = 0;
                for (Map.Entry<Integer, List<GatherView>> entry: map.entrySet()) {
                    colorIndex++;
                    List<GatherView> list = entry.getValue();
                    ArrayList<Entry> entries = new ArrayList<Entry>();
                    for (GatherView v: list) {
                        // Same filter as TIME, applied to capacity: zero or negative capacities
                        // are left off the line.
                        if(v.getCapacity()>0)
                            entries.add(new Entry(Float.valueOf(v.getCreateDate()), Float.valueOf(v.getCapacity()), v.getTypeName()+":"+v.getAge()+"天,"+v.getCapacity() +"毫升"));
                    }
                    LineDataSet dataSet = new LineDataSet(entries, list.get(0).getTypeName());
                    dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                    dataSet.setColor(ColorTemplate.COLORFUL_COLORS[colorIndex % ColorTemplate.COLORFUL_COLORS.length]);
                    dataSet.setDrawCircles(false);
                    dataSet.setLineWidth(1f);

                    sets.add(dataSet);
                }
                setChartData(sets,"MILL","day",getString(R.string.CAPACITY));
                break;
            }
        }

    }

    /**
     * Sets up the chart on each start: a 1000 ms x animation, the marker view, and the asset font
     * for the legend and left axis. Typeface.createFromAsset throws if the font asset is missing.
     */
    private void initChart() {
        chart = binding.lineChart;
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.animateX(1000);
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        // Set the marker to the chart
        mv.setChartView(chart);
        chart.setMarker(mv);

        Typeface tf =  Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Light.ttf");
        // modify the legend ...
        Legend legend = chart.getLegend();
        legend.setTypeface(tf);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(tf);
        // Granularity 1 keeps left axis steps at whole numbers, which matches the int cast in
        // setChartData's axis formatter.
        leftAxis.setGranularity(1f);
        // Asks for about 10 left axis labels. false lets the library place labels rather than
        // forcing exactly 10.
        leftAxis.setLabelCount(10,false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        // 轴向设置
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(7, false);
        //这里的作用是控制缩小的时候相邻x之间的跨度最小为一天
        xAxis.setGranularity(24*60*60*1000f);

        chart.setPinchZoom(true);
    }

    /**
     * Replaces the description, data and both axis formatters, then invalidates so the chart
     * redraws. The left formatter captures unit, so its labels follow the latest loadChart call.
     */
    private void setChartData(ArrayList<ILineDataSet> iLineDataSets, String unit, String xunit, String title) {
        Description description = new Description();
        description.setText(title);
        chart.setDescription(description);
        LineData data = generateLineData(iLineDataSets);
        chart.setData(data);
        chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Example: a left axis value of 12.7 shows as 12 followed by the string resource
                // found for the upper-cased unit key.
                return ((int)value)+getString(UrlManager.getStringResources(getContext(), unit.toUpperCase()));
            }
        });
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // A float keeps these timestamps only to 2^17 ms (about 2 min), so a day's start
                // can come back a minute early: round back to the 5 minutes it lies on.
                return DateUtil.simpleDateStr(Math.round(value / 300_000d) * 300_000L);
            }
        });
        chart.invalidate();
    }

    /**
     * Wraps the sets in one LineData. It is protected, so a subclass can override how chart data
     * is built.
     */
    protected LineData generateLineData(ArrayList<ILineDataSet> iLineDataSets) {

        return new LineData(iLineDataSets);
    }


    @Override
    public void onClick(View v) {
        // button_one shows counts, button_center durations and button_three capacities; any other
        // id does nothing.
        switch (v.getId()){
            case R.id.button_center:{
                loadChart(ButtonInfoEnum.TIME);
                break;
            }
            case R.id.button_one:{
                loadChart(ButtonInfoEnum.NUM);
                break;
            }
            case R.id.button_three:{
                loadChart(ButtonInfoEnum.CAPACTITY);
                break;
            }
        }
    }

    @Override
    String getFragmentName() {
        return "LineReportFormFragment";
    }
}
