package com.talnovex.newborn.dao.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.view.View;

import com.talnovex.newborn.fragment.model.PhysiologyModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.List;

/**
 * The home grid is kept in MMKV as a parcel (HomeModel writes its buttons as a typed list): each
 * button comes back with its hcode and its summary.
 */
@RunWith(RobolectricTestRunner.class)
public class ButtonInfoParcelTest {

    @Test
    public void buttonWithItsSummarySurvivesTheParcel() {
        ButtonInfo button = new ButtonInfo("a", "feed", "1,2,3", "R.drawable.ic_breast", 2, "R.drawable.drink", 0);
        PhysiologyModel model = new PhysiologyModel(button.getHcode());
        model.setTotalNum(3);
        model.setTotalDuration(600);
        model.setEndtTime(LocalDateTime.of(2024, 5, 6, 7, 8, 9));
        model.setDuration(120);
        button.setPhysiologyModel(model);

        Parcel parcel = Parcel.obtain();
        parcel.writeTypedList(Collections.singletonList(button));
        parcel.setDataPosition(0);
        List<ButtonInfo> list = parcel.createTypedArrayList(ButtonInfo.CREATOR);
        parcel.recycle();

        ButtonInfo back = list.get(0);
        assertEquals(button.getHcode(), back.getHcode());
        assertEquals("1,2,3", back.getType());
        assertEquals(2, back.getSort());
        assertNull(back.getId());
        PhysiologyModel backModel = back.getPhysiologyModel();
        assertEquals(Integer.valueOf(button.getHcode()), backModel.getType());
        assertEquals(View.GONE, backModel.getVisibility());
        assertEquals(3, backModel.getTotalNum());
        assertEquals(600, backModel.getTotalDuration());
        assertEquals(LocalDateTime.of(2024, 5, 6, 7, 8, 9), backModel.getEndtTime());
        assertEquals(Integer.valueOf(120), backModel.getDuration());
        assertNull(backModel.getCapacity());
    }
}
