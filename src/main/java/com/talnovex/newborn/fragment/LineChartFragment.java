/*
 * Shows a child's recorded growth measurements against reference bands in a line chart, in
 * landscape orientation. onCreateView reads the record key from the navigation arguments, takes
 * the gender from the HomeModel stored in MMKV under that key, and loads that key's Grow rows
 * ordered by age. onStart sets up the chart and draws the height view, and each menu item redraws
 * with another reference file and measurement. Drawing runs buildEntries → startGrowthCurve →
 * setChartData → generateLineData, sharing the chart field and the loaded list, so initChart must
 * run before any curve is drawn.
 */
package com.talnovex.newborn.fragment;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.fastjson.JSON;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.dao.grow.Grow;
import com.talnovex.newborn.databinding.FragmentChartBinding;
import com.talnovex.newborn.fragment.model.HomeModel;
import com.talnovex.newborn.fragment.model.reference.ReferenceModel;
import com.talnovex.newborn.fragment.model.reference.Standardodel;
import com.talnovex.newborn.manager.FileStorageManager;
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
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * 折线图
 */
public class LineChartFragment extends BaseFragment {
    /**
     * Regular typeface applied to data-point value labels; it is loaded again from assets on every
     * generateLineData call.
     */
    private Typeface tf;

    FragmentChartBinding binding;
    LineChart chart;

    /**
     * Gender code from the stored HomeModel; it is the first folder of each reference file path,
     * so the bands loaded depend on it.
     */
    Integer gender;

    /**
     * Grow rows for the current record, ordered by ascending age; filled once in onCreateView and
     * read by every buildEntries call.
     */
    List<Grow> list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentChartBinding.inflate(inflater, container, false);
        initActionBar();
        LineChartFragmentArgs args = LineChartFragmentArgs.fromBundle(getArguments());

        // The HomeModel must already be stored in MMKV under the record key, because the gender
        // lookup below dereferences it without a check.
        HomeModel homeModel = MMKV.defaultMMKV().decodeParcelable(args.getUniqueCode(), HomeModel.class);
        gender = homeModel.getGrowModel().getGender();
        // Rows come back sorted by age, so the age-based series are built in increasing x order.
        list = DaoManager.getInstance(getContext()).getDaoSession().getGrowMapper().list(args.getUniqueCode(), "age asc");
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the chart restores portrait, pairing with the landscape request made in
        // onResume.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    void initActionBar() {
        @SuppressLint("RestrictedApi")
        Toolbar toolbar = binding.include.toolbar;
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true);
        Objects.requireNonNull(((AppCompatActivity) getActivity()).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitle(R.string.CHART);
    }

    @Override
    public void onStart() {
        super.onStart();
        ToolbarUtil.immersive(getActivity(), false);
        // initChart must come first because it assigns the chart field that setChartData writes
        // to; height is the view shown on entry.
        initChart();
        startGrowthCurve("height.json", buildEntries(0));

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Each chart button pairs a reference file with the buildEntries type for the same
        // measurement; the up button pops the navigation stack instead.
        switch (item.getItemId()) {
            case android.R.id.home:
                NavHostFragment.findNavController(this).navigateUp();
                break;
            case R.id.head_circumference_button: {
                startGrowthCurve("headcircumference.json", buildEntries(3));
                break;
            }
            case R.id.height_button: {
                startGrowthCurve("height.json", buildEntries(0));
                break;
            }
            case R.id.proportion_button: {
                startGrowthCurve("height-weight35.json", buildEntries(2));
                break;
            }
            case R.id.weight_button: {
                startGrowthCurve("weight.json", buildEntries(1));
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * 根据不同的类型 封装计算的坐标节点
     *
     * @param chartType 类型
     */
    private List<Entry> buildEntries(int chartType) {
        // Rows missing the needed measurement are skipped rather than plotted as zero, so the
        // result is empty when no row has it.
        List<Entry> nowList = new ArrayList<>();
        switch (chartType) {
            case 0: { //组装身高的节点集合
                for (Grow grow : this.list) {
                    if (null != grow.getHeight()) {
                        // X is age in days divided by 30, so a row aged 90 days with height 61.5
                        // gives Entry(3.0, 61.5) tagged "90天,61.5cm"; Float.parseFloat throws
                        // NumberFormatException if the stored text is not a number.
                        nowList.add(new Entry(grow.getAge() / 30f, Float.parseFloat(grow.getHeight()), grow.getAge() + "天," + grow.getHeight() + "cm"));
                    }
                }
                break;
            }
            case 1: { //组装体重的节点集合
                for (Grow grow : this.list) {
                    if (null != grow.getWeight()) {
                        nowList.add(new Entry(grow.getAge() / 30f, Float.parseFloat(grow.getWeight()), grow.getAge() + "天," + grow.getWeight() + "kg"));
                    }
                }
                break;
            }
            case 2: { //组装身高体重比的节点集合
                for (Grow grow : this.list) {
                    // Both height and weight must be present, because this view plots weight
                    // against height rather than against age.
                    if (null != grow.getHeight() & null != grow.getWeight()) {
                        // For height 70 and weight 8.2 this yields Entry(70.0, 8.2), so the x axis
                        // here is the height value.
                        nowList.add(new Entry(Float.parseFloat(grow.getHeight()), Float.parseFloat(grow.getWeight()), grow.getHeight() + "cm," + grow.getWeight() + "kg"));
                    }
                }
                break;
            }
            case 3: { //组装头围的节点集合
                for (Grow grow : this.list) {
                    if (null != grow.getHead()) {
                        nowList.add(new Entry(grow.getAge() / 30f, Float.parseFloat(grow.getHead()), grow.getAge() + "天," + grow.getHead() + "cm"));
                    }
                }
                break;
            }
        }
        return nowList;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first leaves only the chart_menu items, whatever the menu held before.
        menu.clear();
        inflater.inflate(R.menu.chart_menu, menu);
    }


    private void initChart() {
        chart = binding.lineChart1;
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        chart.animateX(2000);
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Light.ttf");
        Legend legend = chart.getLegend();
        legend.setTypeface(tf);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(tf);
        // The label count is a hint (force is false), so the axis may show fewer labels to keep
        // even steps.
        leftAxis.setLabelCount(10, false);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(20, false);

        chart.setPinchZoom(true);
    }


    /**
     * Replaces the description and the whole data set on each call, so switching views keeps
     * nothing from the previous one; the unit names and title come from the reference file.
     */
    private void setChartData(Map<Integer, Standardodel> standards, final String valueUnit, final String keyUnit, final String name, List<Entry> nowList) {

        Description description = new Description();
        description.setText(name);
        chart.setDescription(description);
        LineData lineData = generateLineData(standards, nowList);

        chart.setData(lineData);


        chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // Each label appends unit text: the upper-cased unit name is passed to
                // UrlManager.getStringResources and its result is used as a string resource id.
                return value + getString(UrlManager.getStringResources(getContext(), valueUnit.toUpperCase()));
            }
        });

        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                // The x value is truncated to an int before the unit is added, so 3.7 is labelled
                // "3" followed by the unit text.
                return (int) value + getString(UrlManager.getStringResources(getContext(), keyUnit.toUpperCase()));
            }
        });

        // setData does not redraw by itself, so the new data would not appear without this call.
        chart.invalidate();

    }


    /**
     * 根据不同的位置 切换不同的数据
     *
     * @param fileName 参考数据文件名
     * @param entries  当前指数的节点集合
     */
    private void startGrowthCurve(String fileName, List<Entry> entries) {
        // Reference files sit in a per-gender folder; gender 1 with height.json gives the path
        // "1/reference/height.json".
        File referenceFile = FileStorageManager.getDataFile(getContext(), gender + "/reference/" + fileName);
        // When the file is absent nothing is drawn and the chart keeps its previous content.
        if (referenceFile.exists()) {
            try (FileInputStream fis = new FileInputStream(referenceFile)) {
                // The file is read into one buffer sized by available() and then parsed as a
                // ReferenceModel.
                int length = fis.available();
                byte[] buffer = new byte[length];
                fis.read(buffer);
                ReferenceModel referenceModel = JSON.parseObject(buffer, ReferenceModel.class);
                setChartData(referenceModel.getList(), referenceModel.getValueUnit(), referenceModel.getKeyUnit(), referenceModel.getTitle(), entries);
            } catch (IOException e) {
                // An IO error is only logged, leaving the chart as it was.
                e.printStackTrace();
            }
        }
    }


    /**
     * Turns the reference table into one line per standard-deviation band and adds the measured
     * series built by buildEntries.
     */
    protected LineData generateLineData(Map<Integer, Standardodel> standards, List<Entry> nowList) {
        // The TreeMap puts keys in ascending order, as the chart expects entries sorted by x,
        // whatever order the input map had.
        Map<Integer, Standardodel> map = new TreeMap<Integer, Standardodel>(new Comparator<Integer>() {
            @Override
            public int compare(Integer key1, Integer key2) {
                return key1 - key2;
            }
        });
        map.putAll(standards);
        tf = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");
        ArrayList<ILineDataSet> sets = new ArrayList<>();

        List<Entry> entriesMin3sd = new ArrayList<>();
        List<Entry> entriesMin2sd = new ArrayList<>();
        List<Entry> entriesMin1sd = new ArrayList<>();
        List<Entry> entriesMax3sd = new ArrayList<>();
        List<Entry> entriesMax2sd = new ArrayList<>();
        List<Entry> entriesMax1sd = new ArrayList<>();

        // Each key is the shared x value for all six band lines; key 3 with a min2sd of 57.1 gives
        // Entry(3, 57.1) on that line.
        for (Map.Entry<Integer, Standardodel> entry : map.entrySet()) {
            Integer key = entry.getKey();
            Standardodel standardodel = entry.getValue();
            entriesMin3sd.add(new Entry(key, standardodel.getMin3sd().floatValue()));
            entriesMin2sd.add(new Entry(key, standardodel.getMin2sd().floatValue()));
            entriesMin1sd.add(new Entry(key, standardodel.getMin1sd().floatValue()));
            entriesMax3sd.add(new Entry(key, standardodel.getMax3sd().floatValue()));
            entriesMax2sd.add(new Entry(key, standardodel.getMax2sd().floatValue()));
            entriesMax1sd.add(new Entry(key, standardodel.getMax1sd().floatValue()));
        }
        LineDataSet lineDataSet1 = new LineDataSet(entriesMin3sd, "最小标准");
        LineDataSet lineDataSet2 = new LineDataSet(entriesMin2sd, "较小标准");
        LineDataSet lineDataSet3 = new LineDataSet(entriesMin1sd, "参考标准");
        LineDataSet lineDataSet4 = new LineDataSet(entriesMax3sd, "最大标准");
        LineDataSet lineDataSet5 = new LineDataSet(entriesMax2sd, "较大标准");
        LineDataSet lineDataSet6 = new LineDataSet(entriesMax1sd, "参考标准");
        LineDataSet lineDataSet7 = new LineDataSet(nowList, "当前指数");

        lineDataSet1.setLineWidth(1f);
        lineDataSet2.setLineWidth(1f);
        lineDataSet3.setLineWidth(1f);
        lineDataSet4.setLineWidth(1f);
        lineDataSet5.setLineWidth(1f);
        lineDataSet6.setLineWidth(1f);
        lineDataSet7.setLineWidth(1f);

        lineDataSet1.setDrawCircles(false);
        lineDataSet2.setDrawCircles(false);
        lineDataSet3.setDrawCircles(false);
        lineDataSet4.setDrawCircles(false);
        lineDataSet5.setDrawCircles(false);
        lineDataSet6.setDrawCircles(false);
        lineDataSet7.setDrawCircles(true);
        lineDataSet7.setDrawValues(true);

        lineDataSet1.setColor(ColorTemplate.VORDIPLOM_COLORS[0]);
        lineDataSet2.setColor(ColorTemplate.MATERIAL_COLORS[2]);
        lineDataSet3.setColor(ColorTemplate.MATERIAL_COLORS[1]);
        lineDataSet4.setColor(ColorTemplate.MATERIAL_COLORS[0]);
        lineDataSet5.setColor(ColorTemplate.MATERIAL_COLORS[2]);
        lineDataSet6.setColor(ColorTemplate.MATERIAL_COLORS[1]);
        lineDataSet7.setColor(ColorTemplate.MATERIAL_COLORS[3]);

        lineDataSet2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet3.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet5.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet6.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet7.setAxisDependency(YAxis.AxisDependency.RIGHT);
        // The chart draws these five sets in this order: the two bands on each side and the
        // measured line.
        sets.add(lineDataSet2);
        sets.add(lineDataSet3);
        sets.add(lineDataSet7);
        sets.add(lineDataSet5);
        sets.add(lineDataSet6);

        LineData data = new LineData(sets);
        // Only the measured set draws its values, so this typeface affects just those labels.
        data.setValueTypeface(tf);
        return data;
    }


    @Override
    String getFragmentName() {
        // Fixed name reported to the base class.
        return "LineChartFragment";
    }
}
