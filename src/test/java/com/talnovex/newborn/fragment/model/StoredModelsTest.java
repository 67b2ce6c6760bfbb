/*
 * Writes app models to MMKV with encode and reads them back with decodeParcelable, checking that
 * fields survive the parcel round trip: a HomeModel holding a GrowModel and one ButtonInfo with
 * its PhysiologyModel summary, a running TimeModel, and a vaccine schedule with one given and one
 * pending dose. Each model is stored under its own key, and the profile is keyed by its generated
 * unique code.
 */
package com.talnovex.newborn.fragment.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talnovex.newborn.dao.button.ButtonInfo;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;

/**
 * What the app keeps in MMKV (as parcels) comes back whole.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredModelsTest {

    /**
     * The shared default instance, so values written here stay in the same store other tests use.
     */
    private final MMKV kv = MMKV.defaultMMKV();

    @Test
    public void profileComesBackWithItsButtonsAndTheirSummaries() {
        GrowModel grow = new GrowModel();
        grow.setName("Mia");
        grow.setHeight("50");
        grow.setWeight("3.2");
        grow.setGender(0);
        grow.setBirthday(LocalDate.now().minusDays(40));
        // The generated code is both the MMKV key and the owner code given to the ButtonInfo.
        grow.createUniqueCode();
        String code = grow.getUniqueCode();
        ButtonInfo button = new ButtonInfo(code, "feed", "1,3", "R.drawable.ic_bottle", 0, "R.drawable.drink", 0);
        PhysiologyModel summary = new PhysiologyModel(button.getHcode());
        summary.setTotalNum(2);
        summary.setCapacity(90);
        summary.setEndtTime(LocalDateTime.of(2024, 5, 6, 7, 8));
        button.setPhysiologyModel(summary);
        HomeModel home = new HomeModel();
        home.setGrowModel(grow);
        // The button is looked up again after decoding by its hcode through back.get.
        home.getCacheList().add(button);

        kv.encode(code, home);
        HomeModel back = kv.decodeParcelable(code, HomeModel.class);

        assertEquals(code, back.getGrowModel().getUniqueCode());
        assertEquals("Mia", back.getGrowModel().getName());
        assertEquals(Integer.valueOf(0), back.getGrowModel().getGender());
        // The age is derived from the birthday set 40 days back, and the assertion expects it in
        // days.
        assertEquals(Integer.valueOf(40), back.getGrowModel().getAge());
        PhysiologyModel backSummary = back.get(button.getHcode()).getPhysiologyModel();
        assertEquals(2, backSummary.getTotalNum());
        assertEquals(Integer.valueOf(90), backSummary.getCapacity());
        // A duration never set comes back null, not zero.
        assertNull(backSummary.getDuration());
        assertEquals(LocalDateTime.of(2024, 5, 6, 7, 8), backSummary.getEndtTime());
    }

    @Test
    public void runningTimerAndVaccineRecordsComeBack() {
        TimeModel timer = new TimeModel();
        // A timestamp in epoch milliseconds, large enough to need a long.
        timer.setStartDate(1_700_000_000_000L);
        timer.setBaseTime(12_345L);
        timer.setType(7);
        kv.encode("abcrunButton", timer);
        TimeModel backTimer = kv.decodeParcelable("abcrunButton", TimeModel.class);
        assertEquals(1_700_000_000_000L, backTimer.getStartDate());
        assertEquals(12_345L, backTimer.getBaseTime());
        assertEquals(7, backTimer.getType());

        VaccinesItemModel given = new VaccinesItemModel();
        given.setName("BCG");
        given.setDate("2024-01-02");
        VaccinesItemModel pending = new VaccinesItemModel();
        pending.setName("HepB");
        VaccinesModelV1 month = new VaccinesModelV1();
        // Arrays.asList keeps the order, so index 0 is the given dose and index 1 the pending one.
        month.setList(Arrays.asList(given, pending));
        VaccinesModelListV1 all = new VaccinesModelListV1();
        all.setList(Collections.singletonList(month));
        kv.encode("vaccinesv1abc", all);
        VaccinesModelV1 backMonth = kv.decodeParcelable("vaccinesv1abc", VaccinesModelListV1.class).getList().get(0);
        assertEquals("BCG", backMonth.getList().get(0).getName());
        assertEquals("2024-01-02", backMonth.getList().get(0).getDate());
        // A dose not given stays without a date.
        assertEquals("HepB", backMonth.getList().get(1).getName());
        assertNull(backMonth.getList().get(1).getDate());
    }
}
