/*
 * Checks both comparisons of PhysiologyDiffCallback on views with ids of 1000. Equal ids make the
 * same item, a changed duration makes the contents differ, and id 1001 is a different item.
 */
package com.talnovex.newborn.dao.physiology;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PhysiologyDiffCallbackTest {

    @Test
    public void idsPast127AreTheSameItemAndShownFieldsDecideTheContents() {
        PhysiologyDiffCallback callback = new PhysiologyDiffCallback();
        PhysiologyView oldItem = view(1000, 60);
        PhysiologyView newItem = view(1000, 60);
        assertTrue(callback.areItemsTheSame(oldItem, newItem));
        assertTrue(callback.areContentsTheSame(oldItem, newItem));
        newItem.setDuration(90);
        assertFalse(callback.areContentsTheSame(oldItem, newItem));
        assertFalse(callback.areItemsTheSame(oldItem, view(1001, 60)));
    }

    /**
     * Type name, start and end are fixed, so only id and duration vary between the views compared.
     */
    private static PhysiologyView view(int id, int duration) {
        PhysiologyView view = new PhysiologyView();
        view.setId(id);
        view.setTypeName("feed");
        view.setStartDate(10_000L);
        view.setEndDate(70_000L);
        view.setDuration(duration);
        return view;
    }
}
