/*
 * Checks how HeightWeightUtil.fillStandard rates the height and weight of a Grow against small
 * reference tables that each test first writes into app storage. Every row holds a median and an
 * SD, so each expected level can be worked out by hand from that row's band limits.
 */
package com.talnovex.newborn.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.talnovex.newborn.dao.grow.Grow;
import com.talnovex.newborn.manager.FileStorageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HeightWeightUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the seven band limits, from median minus 3 SD to median plus 3 SD; row(50, 2) gives
     * 44, 46, 48, 50, 52, 54 and 56.
     */
    private static String row(float median, float sd) {
        return "{\"min3sd\":" + (median - 3 * sd) + ",\"min2sd\":" + (median - 2 * sd) + ",\"min1sd\":" + (median - sd)
                + ",\"median\":" + median + ",\"max1sd\":" + (median + sd) + ",\"max2sd\":" + (median + 2 * sd)
                + ",\"max3sd\":" + (median + 3 * sd) + "}";
    }

    /**
     * Wraps the keyed rows in the table document and writes it to 1/reference/<name> in app data.
     */
    private void table(String name, String rows) throws IOException {
        String json = "{\"title\":\"t\",\"valueUnit\":\"cm\",\"keyUnit\":\"month\",\"list\":{" + rows + "}}";
        FileStorageManager.saveDataFiles(context, "1/reference/" + name,
                new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
    }

    @Before
    public void boyTables() throws IOException {
        table("height.json", "\"0\":" + row(50, 2) + ",\"2\":" + row(58, 2));
        table("height-weight35.json", "\"50\":" + row(3.2f, 0.4f));
    }

    /**
     * Leaves head and the other fields null and rates the object in place, so the levels are read
     * back from the same instance.
     */
    private Grow filled(int years, int months, String height, String weight) throws IOException {
        Grow grow = new Grow(0, height, weight, null, null);
        HeightWeightUtil.fillStandard(context, years, months, 0, 1, grow);
        return grow;
    }

    @Test
    public void heightLevelsFollowTheRowOfTheAge() throws IOException {
        // Month 1 has no row: the row of month 0 applies. Inside one SD (ends included) is 0.
        assertEquals(Integer.valueOf(0), filled(0, 1, "52", null).getHeightStandard());
        // 47 lies between min2sd 46 and min1sd 48 of the month 0 row.
        assertEquals(Integer.valueOf(-1), filled(0, 1, "47", null).getHeightStandard());
        // 45.9 is below 46 but above min3sd 44.
        assertEquals(Integer.valueOf(-2), filled(0, 1, "45.9", null).getHeightStandard());
        // 54 is exactly max2sd, which still counts as level 1.
        assertEquals(Integer.valueOf(1), filled(0, 1, "54", null).getHeightStandard());
        assertEquals(Integer.valueOf(2), filled(0, 1, "54.1", null).getHeightStandard());
        // Two months uses its own row.
        assertEquals(Integer.valueOf(-2), filled(0, 2, "52", null).getHeightStandard());
    }

    @Test
    public void weightForHeightIsRatedByWholeCentimetresAndMissingTablesLeaveLevelsUnset() throws IOException {
        // 50.7 cm uses the row keyed 50, the only one, and 3.9 kg lies between its max1sd 3.6 and
        // max2sd 4.0, giving 1.
        Grow grow = filled(0, 0, "50.7", "3.9");
        assertEquals(Integer.valueOf(1), grow.getStandard());
        // No weight table downloaded, no head given.
        assertNull(grow.getWeightStandard());
        assertNull(grow.getHeadStandard());
        // No weight, no overall level.
        assertNull(filled(0, 0, "50", null).getStandard());
    }
}
