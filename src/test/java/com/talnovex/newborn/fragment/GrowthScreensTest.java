/*
 * Robolectric tests of the healthy detail page and the growth chart with App.showChina switched
 * on. startMeasured writes four reference tables as JSON under 0/reference/, starts the app and
 * saves one measurement through the update_height dialog. The tests then check the level colours
 * of each record and the chart series built from the tables. showChina is a static flag, so
 * tearDown puts it back for the tests that follow.
 */
package com.talnovex.newborn.fragment;

import static com.talnovex.newborn.fragment.Screens.click;
import static com.talnovex.newborn.fragment.Screens.menu;
import static com.talnovex.newborn.fragment.Screens.shown;
import static com.talnovex.newborn.fragment.Screens.texts;
import static com.talnovex.newborn.fragment.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.talnovex.newborn.App;
import com.talnovex.newborn.MainActivity;
import com.talnovex.newborn.R;
import com.talnovex.newborn.fragment.model.reference.ReferenceModel;
import com.talnovex.newborn.fragment.model.reference.Standardodel;
import com.talnovex.newborn.manager.FileStorageManager;
import com.talnovex.newborn.utils.DateUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Jobs 16 and 17 on a Chinese device: the healthy detail from the home header and the growth
 * chart against the girls' reference tables (as the content download writes them).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GrowthScreensTest {

    /**
     * Today's day number counted from the birth date Screens.start enters; the chart places it at
     * age / 30 months.
     */
    private final int age = DateUtil.differDay(LocalDate.of(2024, 2, 10), LocalDate.now());

    @After
    public void tearDown() {
        // A static field outlives the test, so it is reset here before other tests in the same
        // process run.
        App.showChina = false;
    }

    /** A reference table: key to median, each SD step 1 (keys out of order, as JSON may be). */
    private static void table(String file, String valueUnit, String keyUnit, int... keyAndMedian) throws Exception {
        // A LinkedHashMap keeps insertion order, and the loop walks the pairs from the last one.
        // Keys 0, 12, 24 are therefore stored as 24, 12, 0, and the app has to order them itself.
        Map<Integer, Standardodel> rows = new LinkedHashMap<>();
        for (int i = keyAndMedian.length - 2; i >= 0; i -= 2) {
            Standardodel row = new Standardodel();
            // Each band is the median plus or minus 1, 2 or 3: a median of 75 gives 72 up to 78.
            float median = keyAndMedian[i + 1];
            row.setMin3sd(median - 3);
            row.setMin2sd(median - 2);
            row.setMin1sd(median - 1);
            row.setMedian(median);
            row.setMax1sd(median + 1);
            row.setMax2sd(median + 2);
            row.setMax3sd(median + 3);
            rows.put(keyAndMedian[i], row);
        }
        ReferenceModel model = new ReferenceModel();
        model.setTitle(file);
        model.setValueUnit(valueUnit);
        model.setKeyUnit(keyUnit);
        model.setList(rows);
        // The fastjson bytes are written under 0/reference/ with the table's file name, which is
        // where the app reads its reference data.
        FileStorageManager.saveDataFiles(RuntimeEnvironment.getApplication(), "0/reference/" + file,
                new ByteArrayInputStream(JSON.toJSONBytes(model)));
    }

    /** A Chinese device (growth levels), the girls' tables, the baby, and a measurement today: 100 cm (+2 SD), 12 kg (-1 SD), 48 cm head. */
    private MainActivity startMeasured() throws Exception {
        // The flag is set before the app starts so that the screens built at start see it.
        App.showChina = true;
        table("height.json", "cm", "month", 0, 50, 12, 75, 24, 97);
        table("weight.json", "kg", "month", 0, 3, 12, 9, 24, 13);
        table("headcircumference.json", "cm", "month", 0, 34, 12, 45, 24, 48);
        // The weight-for-height table is keyed by cm and gives kg: 50 to 3, 75 to 9, 100 to 12.
        table("height-weight35.json", "kg", "cm", 50, 3, 75, 9, 100, 12);
        MainActivity activity = Screens.start();
        menu(activity, R.id.update_height);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.age_edittext)).setText(String.valueOf(age));
        ((TextView) dialog.findViewById(R.id.height_edittext)).setText("100");
        ((TextView) dialog.findViewById(R.id.weight_edittext)).setText("11.5");
        ((TextView) dialog.findViewById(R.id.head_edittext)).setText("48");
        // Saving the dialog stores today's measurement next to the birth record that the profile
        // created.
        click(dialog.findViewById(R.id.save_button));
        return activity;
    }

    /**
     * The row's background must be a ColorDrawable; any other drawable makes the cast throw.
     */
    private static int colour(View row, int id) {
        return ((ColorDrawable) row.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void healthyDetailShowsTheBirthdaysSignsAndTheRecordsColouredByLevel() throws Exception {
        MainActivity activity = startMeasured();
        click(activity.findViewById(R.id.content_txt));

        assertTrue(shown(activity) instanceof HealthyDetailFragment);
        // The title is the baby's name followed by the birth date entered in Screens.start.
        assertEquals("Lily 2024-02-10", ((androidx.appcompat.widget.Toolbar) view(activity, R.id.toolbar)).getTitle());
        assertEquals(List.of("Dragon", "Aquarius", "02-10(正月初一)"), List.of(texts(view(activity, R.id.ht_zodiac)).get(0),
                texts(view(activity, R.id.ht_constellation)).get(0), texts(view(activity, R.id.ht_birthday)).get(0)));
        assertTrue(texts(view(activity, R.id.ht_age_s)).get(0).endsWith("(" + age + ")"));
        RecyclerView list = view(activity, R.id.post_rv);
        // Two records: today's measurement at the top and the birth record below it.
        assertEquals(2, list.getAdapter().getItemCount());
        View today = list.getChildAt(0);
        View birth = list.getChildAt(1);
        assertEquals(activity.getColor(R.color.higher), colour(today, R.id.height_linear));
        assertEquals(activity.getColor(R.color.thin), colour(today, R.id.weight_linear));
        assertEquals(activity.getColor(R.color.standard), colour(today, R.id.head_linear));
        assertEquals(activity.getColor(R.color.standard), colour(birth, R.id.height_linear));
        // The birth record has no head size, so its head cell is hidden.
        assertEquals(View.GONE, birth.findViewById(R.id.head_linear).getVisibility());

        // a head between 1 and 2 SD above the median is above the range, a weight 2 SD below it thin
        activity.onBackPressed();
        // A second save on the same day replaces today's values, and row 0 shows the new levels.
        menu(activity, R.id.update_height);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.weight_edittext)).setText("10.5");
        ((TextView) dialog.findViewById(R.id.head_edittext)).setText("49.5");
        click(dialog.findViewById(R.id.save_button));
        click(activity.findViewById(R.id.content_txt));
        today = ((RecyclerView) view(activity, R.id.post_rv)).getChildAt(0);
        assertEquals(activity.getColor(R.color.higher), colour(today, R.id.head_linear));
        assertEquals(activity.getColor(R.color.thin), colour(today, R.id.weight_linear));
    }

    /**
     * Flattens each data set to its label followed by "x:y" pairs. A point's data text is added
     * only when it has one, which the baby's points do.
     */
    private static List<String> series(MainActivity activity) {
        List<String> series = new ArrayList<>();
        for (ILineDataSet set : ((LineChart) view(activity, R.id.line_chart1)).getData().getDataSets()) {
            StringBuilder points = new StringBuilder(set.getLabel());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                points.append(' ').append(entry.getX()).append(':').append(entry.getY());
                if (entry.getData() != null) {
                    points.append(' ').append(entry.getData());
                }
            }
            series.add(points.toString());
        }
        return series;
    }

    @Test
    public void growthChartDrawsTheBabysValuesAgainstTheReferenceBands() throws Exception {
        MainActivity activity = startMeasured();
        click(activity.findViewById(R.id.content_txt));
        menu(activity, R.id.chart_menu);

        assertTrue(shown(activity) instanceof LineChartFragment);
        // Days become months by dividing by 30, matching the month keys of the tables; 300 days
        // would give x = 10.0.
        float x = age / 30f;
        // The height medians 50, 75 and 97 give the -2 and -1 bands (48, 49 at month 0), the
        // baby's series in third place, then the +2 and +1 bands (52, 51). The baby's series joins
        // the birth point at x 0 with today's point.
        assertEquals(List.of("较小标准 0.0:48.0 12.0:73.0 24.0:95.0", "参考标准 0.0:49.0 12.0:74.0 24.0:96.0",
                "当前指数 0.0:50.0 0天,50cm " + x + ":100.0 " + age + "天,100cm",
                "较大标准 0.0:52.0 12.0:77.0 24.0:99.0", "参考标准 0.0:51.0 12.0:76.0 24.0:98.0"), series(activity));
        menu(activity, R.id.weight_button);
        assertEquals("当前指数 0.0:3.2 0天,3.2kg " + x + ":11.5 " + age + "天,11.5kg", series(activity).get(2));
        menu(activity, R.id.head_circumference_button);
        // Only today's point appears, because the birth record has no head size.
        assertEquals("当前指数 " + x + ":48.0 " + age + "天,48cm", series(activity).get(2));
        menu(activity, R.id.proportion_button);
        // In the proportion view x is height in cm and y is weight in kg. The bands come from the
        // medians 3, 9 and 12, so 1 = 3 - 2 and 14 = 12 + 2.
        assertEquals(List.of("较小标准 50.0:1.0 75.0:7.0 100.0:10.0", "参考标准 50.0:2.0 75.0:8.0 100.0:11.0",
                "当前指数 50.0:3.2 50cm,3.2kg 100.0:11.5 100cm,11.5kg",
                "较大标准 50.0:5.0 75.0:11.0 100.0:14.0", "参考标准 50.0:4.0 75.0:10.0 100.0:13.0"), series(activity));
        // The left axis formats its values with the table's unit, so 12 reads "12.0kg".
        assertEquals("12.0kg", ((LineChart) view(activity, R.id.line_chart1)).getAxisLeft().getLabel(12));
    }
}
