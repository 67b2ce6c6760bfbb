/*
 * Drives MainActivity through the Screens helpers. The about screen, opened from the home menu,
 * shows the version and one dialog per notes entry, and up goes back home. The day table is opened
 * by navigating straight to its destination with a createDate, age and profile code bundle. Its
 * toolbar title, age text and panel cells are then checked against those arguments.
 */
package com.talnovex.newborn.fragment;

import static com.talnovex.newborn.fragment.Screens.click;
import static com.talnovex.newborn.fragment.Screens.code;
import static com.talnovex.newborn.fragment.Screens.menu;
import static com.talnovex.newborn.fragment.Screens.shown;
import static com.talnovex.newborn.fragment.Screens.texts;
import static com.talnovex.newborn.fragment.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.talnovex.newborn.MainActivity;
import com.talnovex.newborn.R;
import com.talnovex.newborn.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Jobs 23 and 24: the about screen from the home menu, and the day table reached by its
 * destination id (nothing in the app navigates to it).
 */
@RunWith(RobolectricTestRunner.class)
public class AboutAndDayTableTest {

    @Test
    public void aboutShowsTheVersionAndItsNotesAndUpReturnsHome() {
        MainActivity activity = Screens.start();
        // Opens the about screen from the home menu.
        menu(activity, R.id.about_button);

        assertTrue(shown(activity) instanceof AboutFragment);
        assertEquals("Newborn v1", ((TextView) view(activity, R.id.version_txt)).getText().toString());
        click(view(activity, R.id.information_sharing));
        // texts lists the dialog's texts in view order: title, message, then the close button.
        assertEquals(List.of("Privacy policy", "The records and photos of your baby are kept on this phone.\n"
                        + "They are shared only with a phone on the same network that you pair with.\n", "Close"),
                texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        // Each dialog is dismissed before the next click, so only one is open at a time.
        ShadowDialog.getLatestDialog().dismiss();
        click(view(activity, R.id.other_sdk));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.OTHER_SDK_MESSAGE)));
        ShadowDialog.getLatestDialog().dismiss();
        menu(activity, android.R.id.home);
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void dayTableOpensByItsDestinationWithItsArgumentsAndShowsThePanel() {
        MainActivity activity = Screens.start();
        Bundle args = new Bundle();
        // createDate is today's start as a timestamp; the toolbar title is expected to be this
        // value formatted by DateUtil.dateStr.
        long today = DateUtil.localDateToTimestamp(LocalDate.now());
        args.putLong("createDate", today);
        args.putInt("age", 3);
        args.putString("uniqueCode", code());
        // Navigates by destination id with the arguments the day table reads.
        Navigation.findNavController(activity, R.id.content_container_main).navigate(R.id.dayTableDetailFragment, args);
        // Idles so the navigation completes before the shown fragment is read.
        Screens.idle();

        assertTrue(shown(activity) instanceof DayTableDetailFragment);
        assertEquals(DateUtil.dateStr(today), ((Toolbar) view(activity, R.id.toolbar)).getTitle());
        assertEquals("3", ((TextView) view(activity, R.id.age)).getText().toString());
        RecyclerView panel = view(activity, R.id.scrollable_panel);
        // The panel adapter holds 31 * 15 = 465 cells.
        assertEquals(31 * 15, panel.getAdapter().getItemCount());
        // Child 1 shows today as month-day in the default locale, a newline, and the weekday
        // abbreviation in US English.
        String week = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date()) + "\n"
                + new SimpleDateFormat("EEE", Locale.US).format(new Date());
        assertEquals(List.of(week), texts(panel.getChildAt(1)));
        // Child 15 is expected to hold a fixed text.
        assertEquals(List.of("200\nSUPK"), texts(panel.getChildAt(15)));
    }
}
