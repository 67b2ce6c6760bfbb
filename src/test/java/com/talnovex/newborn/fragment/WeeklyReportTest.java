/*
 * Seeds nine days of Gather rows for two of the profile's default buttons, opens the weekly report
 * from the menu and reads the LineChart back through lines. Because day formats a date the way the
 * axis labels it, expected points can be built from day offsets. The three buttons switch the
 * chart between counts, durations and volumes, and each switch is checked against the seeded
 * numbers.
 */
package com.talnovex.newborn.fragment;

import static com.talnovex.newborn.fragment.Screens.click;
import static com.talnovex.newborn.fragment.Screens.code;
import static com.talnovex.newborn.fragment.Screens.db;
import static com.talnovex.newborn.fragment.Screens.menu;
import static com.talnovex.newborn.fragment.Screens.shown;
import static com.talnovex.newborn.fragment.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.talnovex.newborn.MainActivity;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.button.ButtonInfo;
import com.talnovex.newborn.dao.gather.Gather;
import com.talnovex.newborn.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Job 18: the weekly report from the home menu, over nine days of totals: the last seven days
 * and today, one line per button, oldest first, dated by day.
 */
@RunWith(RobolectricTestRunner.class)
public class WeeklyReportTest {

    /** Each set by its label: "day:value" points, the x given as the axis labels it. */
    private static Map<String, List<String>> lines(LineChart chart) {
        // A TreeMap orders the lines by label, so keySet lists "Formula" before "Sleep".
        Map<String, List<String>> lines = new TreeMap<>();
        for (ILineDataSet set : chart.getData().getDataSets()) {
            List<String> points = new ArrayList<>();
            for (int i = 0; i < set.getEntryCount(); i++) {
                // The x value goes through the axis formatter to get the day label, and y is cast
                // to int, dropping any fraction.
                points.add(chart.getXAxis().getLabel(set.getEntryForIndex(i).getX()) + ":" + (int) set.getEntryForIndex(i).getY());
            }
            lines.put(set.getLabel(), points);
        }
        return lines;
    }

    private static String day(int daysAgo) {
        // day(0) is today and day(7) is seven days back.
        return DateUtil.simpleDateStr(DateUtil.localDateToTimestamp(LocalDate.now().minusDays(daysAgo)));
    }

    @Test
    public void theLastSevenDaysOfEachButtonByCountDurationAndVolume() throws Exception {
        MainActivity activity = Screens.start();
        // Buttons at index 2 and 1 are seeded below; the assertions expect their lines to be
        // labelled Sleep and Formula.
        List<ButtonInfo> buttons = db().getButtonInfoMapper().list(code());
        // Day d gets a count of d + 1, a duration of 600 only on even days, and a volume of 100 +
        // d; the row for d = 8 lies outside the eight shown days, so none of its values appear.
        for (int d = 8; d >= 0; d--) {
            Gather sleep = new Gather(LocalDate.now().minusDays(d));
            sleep.setUniqueCode(code());
            sleep.setType(buttons.get(2).getHcode());
            sleep.setNum(d + 1);
            sleep.setTime(d % 2 == 0 ? 600 : 0);
            db().getGatherMapper().save(sleep);
            Gather formula = new Gather(LocalDate.now().minusDays(d));
            formula.setUniqueCode(code());
            formula.setType(buttons.get(1).getHcode());
            formula.setNum(1);
            formula.setCapacity(100 + d);
            db().getGatherMapper().save(formula);
        }
        menu(activity, R.id.weekly_button);
        assertTrue(shown(activity) instanceof LineReportFormFragment);
        LineChart chart = view(activity, R.id.line_chart);

        assertEquals(List.of("Formula", "Sleep"), new ArrayList<>(lines(chart).keySet()));
        List<String> sleepCounts = new ArrayList<>();
        // Expected counts run from day(7):8 down to day(0):1.
        for (int d = 7; d >= 0; d--) {
            sleepCounts.add(day(d) + ":" + (d + 1));
        }
        assertEquals(sleepCounts, lines(chart).get("Sleep"));
        click(view(activity, R.id.button_center));
        // Only days with a nonzero duration get a point: 6, 4, 2 and 0, since day 8 is outside the
        // range and odd days have 0; formula rows carry no duration, so that line is empty.
        assertEquals(List.of(day(6) + ":600", day(4) + ":600", day(2) + ":600", day(0) + ":600"), lines(chart).get("Sleep"));
        assertEquals(List.of(), lines(chart).get("Formula"));
        click(view(activity, R.id.button_three));
        // Volumes run from 107 on the oldest shown day to 100 today, at index 7.
        assertEquals(day(7) + ":107", lines(chart).get("Formula").get(0));
        assertEquals(day(0) + ":100", lines(chart).get("Formula").get(7));
        click(view(activity, R.id.button_one));
        assertEquals(sleepCounts, lines(chart).get("Sleep"));
    }
}
