/*
 * Drives the app under Robolectric the way a user would, then checks what the screens show and
 * what the database and MMKV keep. Each test starts from AppHost.start(), which resets the app's
 * static singletons, so no test sees another's profiles or records. The user steps near the bottom
 * fill dialogs, tap or long-press grid buttons and run toolbar items. Each step is followed by
 * idle(), so the main looper runs the posted work before anything is asserted. wait() moves the
 * paused looper clock forward for timers and tickers. The view finders search shown dialogs, popup
 * windows and the decor view, because the app answers in snackbars, tip popups, dialogs and an
 * overlay window.
 */
package com.talnovex.newborn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.talnovex.newborn.dao.DBHelper;
import com.talnovex.newborn.dao.DaoManager;
import com.talnovex.newborn.dao.button.ButtonInfo;
import com.talnovex.newborn.dao.gather.Gather;
import com.talnovex.newborn.dao.grow.Grow;
import com.talnovex.newborn.dao.physiology.Physiology;
import com.talnovex.newborn.databinding.ButtonLayoutBinding;
import com.talnovex.newborn.fragment.model.PhysiologyModel;
import com.talnovex.newborn.manager.DialogManager;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/**
 * Jobs 1 to 11: the start and the home screen, through MainActivity and HomeFragment as the app
 * joins them, on what a user enters; then the branches they rest on.
 */
@RunWith(RobolectricTestRunner.class)
// the chronometer ticks and the spinner date picker inflates in native graphics only
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobsTest {

    // default buttons, in their order on the grid
    private static final int BREAST_MILK = 0, FORMULA = 1, SLEEP = 2, POOP = 3;
    /**
     * Birth day 40 days before today. Ages in the tests follow from it: the measurement dialog
     * proposes "40", and job5 expects the days from this date to the end of the backfilled record.
     */
    private static final LocalDate BIRTH = LocalDate.now().minusDays(40);

    /**
     * Replaced by AppHost.start() in the tests that restart the app (job9, job11), so the helpers
     * that read activity look at the newest one.
     */
    private MainActivity activity;
    /**
     * Read directly by the tests: "userIds" for the profile list, code + "runButton" for a timer
     * left running, and "GUIDE_V_HOME" for the guide's done flag.
     */
    private final MMKV kv = MMKV.defaultMMKV();

    @Before
    public void setUp() {
        // Every test begins on the home screen, with the create-profile dialog open because no
        // profile exists yet.
        activity = AppHost.start();
    }

    @Test
    public void job1_startShowsBottomBarHomeAndTheProfileDialog() {
        BottomNavigationView bar = activity.findViewById(R.id.bottom_navigation_view);
        assertTrue(bar.isShown());
        // Two bottom-bar items: home (bottom_nav_favorites) and the chart tab used in job10.
        assertEquals(2, bar.getMenu().size());
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.name_edittext).isShown());
        // The first profile dialog must not be cancelable, so a back press cannot leave the app
        // without a profile.
        assertFalse(shadowOf(dialog).isCancelable());

        // a destroyed activity lets go of the service and its binder
        ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the second activity's posted start-up work, including its service binding, run
        // before it is destroyed.
        idle();
        next.destroy();
        // Robolectric records the connections passed to unbindService; the destroyed activity's
        // own serviceConnection must be among them.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().contains(next.get().serviceConnection));
        assertNull(MainActivity.getMyBind());
    }

    @Test
    public void job2_createProfileKeepsItWithItsButtonsGridAndHeader() {
        // Saving the empty dialog must fail at the first check, the name, and show its error on
        // the name's layout rather than in a snackbar.
        dialogView(R.id.save_button).performClick();
        assertEquals(activity.getString(R.string.NOT_NULL_NAME), ((TextInputLayout) dialogView(R.id.name_outlined)).getError());
        assertNull(kv.decodeString("userIds"));

        String code = createProfile("Mia");
        // With one profile, "userIds" holds exactly that profile's code, which is why
        // createProfile can return this value.
        assertEquals(code, kv.decodeString("userIds"));
        // Five default buttons, both stored and shown on the grid.
        assertEquals(5, db().getButtonInfoMapper().list(code).size());
        assertEquals(5, grid().getAdapter().getItemCount());
        assertEquals("Mia", ((TextView) ((ViewGroup) activity.findViewById(R.id.content_txt)).getChildAt(0)).getText().toString());
        // Saving a profile also stores a growth row for the birth, at age 0, with the height typed
        // in the dialog.
        Grow birth = db().getGrowMapper().list(code).get(0);
        assertEquals(0, birth.getAge());
        assertEquals("50", birth.getHeight());
    }

    @Test
    public void profileChecksRunInTheCodesOrderAndSaveNothing() {
        // Each assertSaveSays presses save with one more field filled and expects the message of
        // the next missing one. The order is name, date, time, weight, height, gender. For
        // example, with only the name filled the snackbar reads NOT_NULL_DATE, and after every
        // step "userIds" is still absent.
        type(R.id.name_edittext, "Mia");
        assertSaveSays(R.string.NOT_NULL_DATE);
        pickDate(dialogView(R.id.birth_date_edittext), BIRTH);
        assertSaveSays(R.string.NOT_NULL_TIME);
        pickTime(dialogView(R.id.birth_time_edittext));
        assertSaveSays(R.string.NOT_NULL_WEIGHT);
        type(R.id.weight_edittext, "3.2");
        assertSaveSays(R.string.NOT_NULL_HEIGHT);
        type(R.id.height_edittext, "50");
        assertSaveSays(R.string.NOT_NULL_GENDER);
    }

    @Test
    public void job3_plainButtonRecordsRowTotalsAndSummary() throws Exception {
        String code = createProfile("Mia");
        // A plain button records at once with no dialog. Two taps give two records.
        tapTwice(POOP);
        int hcode = buttonInfo(code, POOP).getHcode();
        // get(code, hcode) gives the latest record of that button; job5 depends on this after a
        // revoke.
        Physiology last = db().getPhysiologyMapper().get(code, hcode);
        // A tap records an instant: zero duration, with start and end equal.
        assertEquals(0, last.getDuration().intValue());
        assertEquals(last.getStartDate(), last.getEndDate());
        assertEquals(2, gather(code, hcode).getNum());
        assertTrue(texts(button(POOP)).contains(activity.getString(R.string.frequency, 2)));
        // The snackbar joins the button's name (SHIT) and SAVE_SUCCESS with no separator.
        assertEquals(activity.getString(R.string.SHIT) + activity.getString(R.string.SAVE_SUCCESS), snackbar());
    }

    @Test
    public void job4_timerKeepsRunningWhenLeftAndSaveRecordsDurationAndVolume() throws Exception {
        String code = createProfile("Mia");
        // The breast-milk button opens a timer dialog with a volume field instead of recording at
        // once.
        button(BREAST_MILK).performClick();
        idle();
        wait(5);
        Dialog timer = ShadowDialog.getLatestDialog();
        // After 5 seconds of looper clock the chronometer shows "00:05".
        assertEquals("00:05", ((TextView) timer.findViewById(R.id.chronmeter)).getText().toString());
        assertEquals(6, ((ProgressBar) timer.findViewById(R.id.progreeeBar)).getProgress());
        assertTrue(timer.findViewById(R.id.feed_capactity).isShown());

        // Back closes the dialog but not the timer: MMKV keeps code + "runButton", and the home
        // tip shows the elapsed mm:ss.
        timer.onBackPressed();
        wait(2);
        assertTrue(kv.contains(code + "runButton"));
        TextView tip = activity.findViewById(R.id.baby_tip_text);
        assertTrue(tip.isShown());
        assertTrue(tip.getText().toString().matches("\\d\\d:\\d\\d"));

        // Tapping the same button again reopens the running timer rather than starting a new one.
        button(BREAST_MILK).performClick();
        idle();
        timer = ShadowDialog.getLatestDialog();
        ((EditText) timer.findViewById(R.id.feed_capactity)).setText("120");
        timer.findViewById(R.id.save_button).performClick();
        idle();
        Physiology record = db().getPhysiologyMapper().get(code, buttonInfo(code, BREAST_MILK).getHcode());
        // Duration is 5 seconds before the back press plus 2 seconds after it, which gives 7; the
        // timer kept counting while its dialog was closed.
        assertEquals(7, record.getDuration().intValue());
        assertEquals(120, record.getCapacity().intValue());
        // Saving ends the run: the MMKV key is removed and the home tip is hidden.
        assertFalse(kv.contains(code + "runButton"));
        assertFalse(tip.isShown());

        // a volume left empty is saved as none
        saveVolume(FORMULA, "");
        assertNull(db().getPhysiologyMapper().get(code, buttonInfo(code, FORMULA).getHcode()).getCapacity());
    }

    @Test
    public void job5_longPressRevokesTheLatestAndBackfillsARecord() throws Exception {
        // Revoke test: two POOP taps, then a long press and "revoke".
        String code = createProfile("Mia");
        tapTwice(POOP);
        int poop = buttonInfo(code, POOP).getHcode();
        // The list puts the earlier tap at index 1. Its end time is kept so the test can show that
        // revoke removed the later record.
        long first = db().getPhysiologyMapper().list(code).get(1).getEndDate();
        longPress(POOP, R.id.revoke);
        assertEquals(1, db().getPhysiologyMapper().list(code).size());
        assertEquals(first, db().getPhysiologyMapper().get(code, poop).getEndDate().longValue());
        // The summary count follows the revoke, from 2 down to 1.
        assertEquals(1, gather(code, poop).getNum());

        longPress(SLEEP, R.id.additional_recording);
        // Truncated to whole minutes because the picker sets only hours and minutes, so the
        // expected duration stays exactly 40 × 60 = 2400 seconds.
        LocalDateTime start = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES).minusHours(2);
        pickDateTime(R.id.start_datetime_edittext, start);
        pickDateTime(R.id.end_datetime_edittext, start.plusMinutes(40));
        dialogView(R.id.save_button).performClick();
        idle();
        Physiology backfilled = db().getPhysiologyMapper().get(code, buttonInfo(code, SLEEP).getHcode());
        assertEquals(40 * 60, backfilled.getDuration().intValue());
        // The record's age is the number of days from BIRTH to the record's end date, for example
        // 40 when the end falls today.
        assertEquals(ChronoUnit.DAYS.between(BIRTH, start.plusMinutes(40).toLocalDate()), backfilled.getAge());
    }

    @Test
    public void revokeSubtractsEachRecordsShareThenEmptiesTheSummary() throws Exception {
        String code = createProfile("Mia");
        saveVolume(FORMULA, "100");
        // Keeps the two saves in different milliseconds, as tapTwice does, so the latest record is
        // well defined.
        Thread.sleep(2);
        saveVolume(FORMULA, "50");
        int formula = buttonInfo(code, FORMULA).getHcode();
        // The summary adds the volumes: 100 + 50 = 150.
        assertEquals(150, gather(code, formula).getCapacity());

        // Revoking removes only the latest record's share. The count goes from 2 to 1 and the
        // volume from 150 − 50 to 100, and the button shows both.
        longPress(FORMULA, R.id.revoke);
        assertEquals(1, gather(code, formula).getNum());
        assertEquals(100, gather(code, formula).getCapacity());
        assertTrue(texts(button(FORMULA)).contains("100"));
        assertTrue(texts(button(FORMULA)).contains(activity.getString(R.string.frequency, 1)));

        // Revoking the last record deletes the summary row itself, so gather() returns null, while
        // the button shows a count of 0.
        longPress(FORMULA, R.id.revoke);
        assertNull(gather(code, formula));
        assertTrue(db().getPhysiologyMapper().list(code).isEmpty());
        assertTrue(texts(button(FORMULA)).contains(activity.getString(R.string.frequency, 0)));

        // nothing left to revoke: the summary stays empty
        longPress(FORMULA, R.id.revoke);
        assertTrue(texts(button(FORMULA)).contains(activity.getString(R.string.frequency, 0)));
    }

    @Test
    public void backfillChecksStartEndAndVolumeInTurn() throws Exception {
        String code = createProfile("Mia");
        // Backfilling breast milk also asks for a volume, which the SLEEP backfill in job5 did not
        // need.
        longPress(BREAST_MILK, R.id.additional_recording);
        LocalDateTime start = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES).minusHours(1);
        // Checks come in turn: start, then end, then end after start, then volume.
        assertBackfillSays(R.string.ERROR_ENTER_START_TIME);
        pickDateTime(R.id.start_datetime_edittext, start);
        assertBackfillSays(R.string.ERROR_ENTER_END_TIME);
        // An end equal to the start fails with ERROR_END_TIME_START, so the end must be strictly
        // later.
        pickDateTime(R.id.end_datetime_edittext, start);
        assertBackfillSays(R.string.ERROR_END_TIME_START);
        pickDateTime(R.id.end_datetime_edittext, start.plusMinutes(15));
        assertBackfillSays(R.string.ERROR_ENTER_CAPACITY);
        // No failed check writes a record.
        assertTrue(db().getPhysiologyMapper().list(code).isEmpty());

        type(R.id.capacity_edittext, "90");
        dialogView(R.id.save_button).performClick();
        idle();
        Physiology record = db().getPhysiologyMapper().list(code).get(0);
        // 15 minutes gives 15 × 60 = 900 seconds.
        assertEquals(15 * 60, record.getDuration().intValue());
        assertEquals(90, record.getCapacity().intValue());
    }

    @Test
    @Config(qualifiers = "zh")
    public void job6_measurementsGiveAGrowthRecordWithLevelsAndTheHeader() throws Exception {
        String code = createProfile("Mia");
        // Reference tables read from files/1/reference. Each holds a row under key "1" with five
        // bounds, from min2sd up to max2sd.
        File reference = new File(activity.getFilesDir(), "1/reference");
        reference.mkdirs();
        String row = "\"min2sd\":%s,\"min1sd\":%s,\"median\":%s,\"max1sd\":%s,\"max2sd\":%s";
        Files.writeString(new File(reference, "height.json").toPath(), "{\"list\":{\"1\":{" + String.format(row, 50.8, 52.8, 54.7, 56.7, 58.6) + "}}}");
        Files.writeString(new File(reference, "weight.json").toPath(), "{\"list\":{\"1\":{" + String.format(row, 3.4, 3.9, 4.5, 5.1, 5.8) + "}}}");
        clickMenu(R.id.update_height);
        EditText age = (EditText) dialogView(R.id.age_edittext);
        EditText date = (EditText) dialogView(R.id.date_edittext);
        // The proposed age is the days since BIRTH, which is 40.
        assertEquals("40", age.getText().toString());

        // An age past today is refused: the field goes back to 40, the date stays today, and a tip
        // shows ERROR_AGE_NOW.
        age.setText("41");
        assertEquals("40", age.getText().toString());
        assertEquals(LocalDate.now().toString(), date.getText().toString());
        assertEquals(activity.getString(R.string.ERROR_AGE_NOW), tip());

        age.setText("35");
        // The date follows the age: BIRTH plus 35 days.
        assertEquals(BIRTH.plusDays(35).toString(), date.getText().toString());
        type(R.id.height_edittext, "59");
        type(R.id.weight_edittext, "4.6");
        dialogView(R.id.save_button).performClick();
        idle();
        Grow grow = db().getGrowMapper().list(code).get(0);
        assertEquals(35, grow.getAge());
        // Expected levels for these bounds: height 59 is above max2sd 58.6 and is stored as 2;
        // weight 4.6 lies between median 4.5 and max1sd 5.1 and is stored as 0.
        assertEquals(2, grow.getHeightStandard().intValue());
        assertEquals(0, grow.getWeightStandard().intValue());
        String header = texts(activity.findViewById(R.id.content_txt)).toString();
        // The header shows the new measurements; the header text is the assertion's message if it
        // fails.
        assertTrue(header, header.contains("59") && header.contains("4.6"));

        // an age cleared and saved at once means the birth day, as when the field is left
        clickMenu(R.id.update_height);
        type(R.id.age_edittext, "");
        type(R.id.head_edittext, "35");
        dialogView(R.id.save_button).performClick();
        idle();
        List<Grow> grows = db().getGrowMapper().list(code);
        assertEquals(0, grows.get(grows.size() - 1).getAge());
        assertEquals("35", grows.get(grows.size() - 1).getHead());
    }

    @Test
    @Config(qualifiers = "zh")
    public void job7_recipesCardShowsTheDownloadedRecipesAndRefreshCycles() throws Exception {
        // Runs under the "zh" locale, like job6.
        createProfile("Mia");
        File recipes = new File(activity.getFilesDir(), "recipes");
        recipes.mkdirs();
        // Recipes are read from files/recipes/1.json. The second recipe has no "tips".
        Files.writeString(new File(recipes, "1.json").toPath(), "[{\"title\":\"Rice porridge\",\"effect\":\"Mild\",\"tips\":\"<p>Soft</p>\",\"body\":\"<p>Simmer</p>\"},"
                + "{\"title\":\"Carrot puree\",\"effect\":\"Vitamin A\",\"body\":\"<p>Steam</p>\"}]");
        clickMenu(R.id.food_button);
        assertEquals("Rice porridge", ((TextView) dialogView(R.id.card_title)).getText().toString());
        // The body's HTML is shown as text; trim leaves only the words to compare.
        assertEquals("Simmer", ((TextView) dialogView(R.id.card_body)).getText().toString().trim());
        dialogView(R.id.refresh).performClick();
        assertEquals("Carrot puree", ((TextView) dialogView(R.id.card_title)).getText().toString());
        // A recipe without tips hides the tips view.
        assertFalse(dialogView(R.id.card_tips).isShown());
        dialogView(R.id.refresh).performClick();
        // Refresh cycles: after the last recipe it returns to the first.
        assertEquals("Rice porridge", ((TextView) dialogView(R.id.card_title)).getText().toString());
    }

    @Test
    public void job8_desktopBabyTogglesTheOverlayWhichShowsTheRunningTimer() {
        // Grants the overlay permission, so the desktop-baby item can show its window.
        ShadowSettings.setCanDrawOverlays(true);
        createProfile("Mia");
        clickMenu(R.id.desktop_baby_menu);
        // The overlay is found among all window views by its layout_animation child.
        View overlay = overlay();
        assertNotNull(overlay);

        button(SLEEP).performClick();
        idle();
        // Starts a SLEEP timer and leaves it running, so the overlay has a time to show.
        ShadowDialog.getLatestDialog().onBackPressed();
        wait(1);
        TextView title = overlay.findViewById(R.id.title);
        assertTrue(title.isShown());
        // After one more second the overlay title shows the running time as mm:ss.
        assertTrue(title.getText().toString().matches("\\d\\d:\\d\\d"));

        // a new home screen still knows the overlay is shown
        PhysiologyModel badge = ((ButtonLayoutBinding) DataBindingUtil.getBinding(button(SLEEP))).getButtonInfo().getPhysiologyModel();
        // Switching tabs away and back builds a new home screen. The old button's badge was
        // captured just before, so the old screen can be watched afterwards.
        bar().setSelectedItemId(R.id.bottom_nav_chart);
        bar().setSelectedItemId(R.id.bottom_nav_favorites);
        idle();
        // The new home screen offers the "close" title, because it knows the overlay is still
        // shown.
        assertEquals(activity.getString(R.string.OPTIONS_DESKTOP_BABY_CLOSE), toolbarItem(R.id.desktop_baby_menu).getTitle().toString());
        clickMenu(R.id.desktop_baby_menu);
        assertNull(overlay());

        // the home screen left no longer ticks (its badge blinked each second); the overlay shown
        // and closed within its first second
        int left = badge.getVisibility();
        // One second later the old screen's badge has not changed.
        wait(1);
        assertEquals(left, badge.getVisibility());
        clickMenu(R.id.desktop_baby_menu);
        // Opening and closing within the same instant must leave no overlay after the next
        // second's tick.
        clickMenu(R.id.desktop_baby_menu);
        wait(1);
        assertNull(overlay());
    }

    @Test
    public void job9_guideRunsOverItsTargetsOnce() {
        createProfile("Mia");
        int steps = 0;
        // Clicks each guide step until the decor view's last child is no longer a GuideView,
        // counting the steps.
        for (View guide = guide(); guide != null; guide = guide()) {
            guide.performClick();
            idle();
            steps++;
        }
        // content, diary, measurements, settings, first button
        assertEquals(5, steps);
        // The guide stores 1 under GUIDE_V_HOME when it finishes, so a restarted app shows none.
        assertEquals(1, kv.decodeInt("GUIDE_V_HOME", 0));
        activity = AppHost.start();
        assertNull(guide());
    }

    @Test
    public void job10_chartTabOpensTheFirstProfilesStatisticsAndHomeReturns() {
        String code = createProfile("Mia");
        bar().setSelectedItemId(R.id.bottom_nav_chart);
        idle();
        assertEquals(R.id.dailyStatisticsFragment, nav().getCurrentDestination().getId());
        // The chart tab opens statistics with the first profile's code in the "uniqueCode"
        // argument.
        assertEquals(code, nav().getCurrentBackStackEntry().getArguments().getString("uniqueCode"));
        bar().setSelectedItemId(R.id.bottom_nav_favorites);
        idle();
        assertEquals(R.id.homeFragment, nav().getCurrentDestination().getId());

        bar().setSelectedItemId(R.id.bottom_nav_chart);
        idle();
        // Back from the chart tab, then selecting the chart again, must open statistics again.
        activity.onBackPressed();
        idle();
        bar().setSelectedItemId(R.id.bottom_nav_chart);
        idle();
        assertEquals(R.id.dailyStatisticsFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void job11_ruleForTheBabysAgeShowsAtServiceStartAndRunAddsItsButton() throws Exception {
        String code = createProfile("Mia");
        // Rules are read from files/<code>/event.
        File events = new File(activity.getFilesDir(), code + "/event");
        events.mkdirs();
        File bath = new File(events, "bath.json");
        // The rule's "script" is JSON stored as a string, so it is escaped twice: once for the
        // outer JSON and once for Java. Its minAge 30 is below the baby's 40 days, so the rule
        // applies.
        Files.writeString(bath.toPath(), "{\"minAge\":30,\"title\":\"Bath time\",\"describe\":\"Daily bath\",\"event\":[{\"type\":1,"
                + "\"title\":\"Add Bath\",\"script\":\"{\\\"name\\\":\\\"Bath\\\",\\\"type\\\":\\\"1,2\\\",\\\"icon\\\":\\\"bath\\\",\\\"sort\\\":5}\"}]}");
        File old = new File(events, "old.json");
        // This rule covers ages 0 to 10 days; the baby is 40 days old, so it is neither shown nor
        // deleted.
        Files.writeString(old.toPath(), "{\"minAge\":0,\"maxAge\":10,\"title\":\"Newborn\",\"event\":[]}");

        // A restart starts the service, which shows the matching rule's dialog.
        activity = AppHost.start();
        assertEquals("Bath time", ((TextView) dialogView(R.id.title)).getText().toString());
        dialogView(R.id.runScript).performClick();
        idle();
        // Running the rule deletes its file and adds the Bath button at index 5, so the grid grows
        // to 6.
        assertFalse(bath.exists());
        assertTrue(old.exists());
        assertEquals("Bath", db().getButtonInfoMapper().list(code).get(5).getName());
        assertEquals(6, grid().getAdapter().getItemCount());
        // a button's row reused for Bath, whose icon names no drawable, shows none
        RecyclerView.ViewHolder row = grid().findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) grid().getAdapter()).bindViewHolder(row, 5);
        assertNull(((ImageView) row.itemView.findViewById(R.id.icon_image)).getDrawable());

        // The rule is rewritten with no events and the app restarted, so its dialog shows again.
        Files.writeString(bath.toPath(), "{\"minAge\":30,\"title\":\"Bath time\",\"event\":[]}");
        activity = AppHost.start();
        // Deleting the rule removes its file but keeps the Bath button added earlier, so there are
        // still 6 buttons.
        dialogView(R.id.delScript).performClick();
        idle();
        assertFalse(bath.exists());
        assertEquals(6, db().getButtonInfoMapper().list(code).size());
    }

    @Test
    public void festivalCardSharesItsBodyAtItsSize() {
        createProfile("Mia");
        // Shows the festival card directly through DialogManager.
        DialogManager.showRemindFestival(activity, "Hello", "Welcome home", "Mia");
        idle();
        View body = dialogView(R.id.body_layout);
        Bitmap card = Bitmap.createBitmap(body.getWidth(), body.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the card body at its laid-out size, as the reference image.
        body.draw(new Canvas(card));
        dialogView(R.id.share_img).performClick();
        idle();
        Bitmap shared = BitmapFactory.decodeFile(new File(activity.getFilesDir(), "shareData/screenshot.png").getPath());
        int x = activity.getResources().getDimensionPixelOffset(R.dimen.dp_20);
        int y = activity.getResources().getDimensionPixelOffset(R.dimen.dp_90) / 2;
        // The shared screenshot must contain the same pixels at x = dp_20 and y = half of dp_90.
        assertTrue(Bitmap.createBitmap(shared, x, y, card.getWidth(), card.getHeight()).sameAs(card));
    }

    // ---- what a user does

    /** Fills and saves the create-profile dialog (boy); returns the profile's code. */
    private String createProfile(String name) {
        type(R.id.name_edittext, name);
        pickDate(dialogView(R.id.birth_date_edittext), BIRTH);
        pickTime(dialogView(R.id.birth_time_edittext));
        type(R.id.weight_edittext, "3.2");
        type(R.id.height_edittext, "50");
        dialogView(R.id.boy_chip).performClick();
        dialogView(R.id.save_button).performClick();
        idle();
        // Valid only while this is the only profile: "userIds" then holds just its code.
        return kv.decodeString("userIds");
    }

    private void pickDate(View field, LocalDate date) {
        // Focusing the field opens a DatePickerDialog, which is then the latest dialog.
        field.requestFocus();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so March (3) is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void pickTime(View field) {
        field.requestFocus();
        idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The birth time is fixed at 8:30; no test depends on it.
        picker.updateTime(8, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The DatimePicker a backfill field opens, set to value and confirmed. */
    private void pickDateTime(int field, LocalDateTime value) {
        View view = dialogView(field);
        view.requestFocus();
        idle();
        // The date-time picker is an AlertDialog holding a DatePicker and a TimePicker, found by
        // type in its decor view.
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        ((DatePicker) find(root, DatePicker.class)).updateDate(value.getYear(), value.getMonthValue() - 1, value.getDayOfMonth());
        TimePicker time = (TimePicker) find(root, TimePicker.class);
        time.setHour(value.getHour());
        time.setMinute(value.getMinute());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void type(int field, String text) {
        ((EditText) dialogView(field)).setText(text);
    }

    private void tapTwice(int button) throws InterruptedException {
        button(button).performClick();
        idle();
        // two taps are never in the same millisecond
        Thread.sleep(2);
        button(button).performClick();
        idle();
    }

    /**
     * Opens the button's timer dialog, types the volume and saves at once, so the recorded
     * duration is near zero.
     */
    private void saveVolume(int button, String volume) {
        button(button).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.feed_capactity)).setText(volume);
        dialog.findViewById(R.id.save_button).performClick();
        idle();
    }

    /** A long press on a grid button, then the item of its popup menu. */
    private void longPress(int button, int item) {
        button(button).performLongClick();
        idle();
        // The long press opens a popup menu, which is the newest window view.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        ListView list = (ListView) find(windows.get(windows.size() - 1), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            // Matches items by menu id, not by position, so the menu's order does not matter.
            if (((MenuItem) list.getItemAtPosition(i)).getItemId() == item) {
                list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
            }
        }
        idle();
    }

    private void clickMenu(int item) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    private static void idle() {
        // Runs everything posted to the main looper that is due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void wait(int seconds) {
        // Advances the paused looper clock, so delayed posts such as timer ticks run as if that
        // much time had passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // ---- what the app shows and keeps

    private void assertSaveSays(int message) {
        dialogView(R.id.save_button).performClick();
        idle();
        assertEquals(activity.getString(message), snackbar());
        // A refused save stores no profile.
        assertNull(kv.decodeString("userIds"));
    }

    private void assertBackfillSays(int message) {
        dialogView(R.id.save_button).performClick();
        idle();
        // Backfill errors appear in a tip popup, not in a snackbar.
        assertEquals(activity.getString(message), tip());
    }

    /** The view of the latest open dialog that has it. */
    private static View dialogView(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog and skips dismissed ones, so a field of the dialog in
        // front wins. Returns null if no dialog has the id.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i).findViewById(id);
            }
        }
        return null;
    }

    private NavController nav() {
        return NavHostFragment.findNavController(activity.getSupportFragmentManager().findFragmentById(R.id.content_container_main));
    }

    private BottomNavigationView bar() {
        return activity.findViewById(R.id.bottom_navigation_view);
    }

    private MenuItem toolbarItem(int item) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(item);
    }

    private RecyclerView grid() {
        return activity.findViewById(R.id.buttons_rv);
    }

    private View button(int position) {
        return grid().findViewHolderForAdapterPosition(position).itemView;
    }

    private static DBHelper db() {
        // The DaoManager is reset by AppHost for each test, so this is the current test's
        // database.
        return DaoManager.getInstance(RuntimeEnvironment.getApplication()).getDaoSession();
    }

    private static ButtonInfo buttonInfo(String code, int position) {
        return db().getButtonInfoMapper().list(code).get(position);
    }

    private static Gather gather(String code, int hcode) {
        // A summary row's type is the button's hcode. Returns null when no row exists, as after
        // the last revoke.
        return db().getGatherMapper().list(code).stream().filter(g -> g.getType() == hcode).findFirst().orElse(null);
    }

    private String snackbar() {
        List<String> shown = texts(find(activity.getWindow().getDecorView(), Snackbar.SnackbarLayout.class));
        // The first shown text in the snackbar, or null when no snackbar is shown.
        return shown.isEmpty() ? null : shown.get(0);
    }

    /** The text of the latest tip popup. */
    private static String tip() {
        String text = null;
        // Goes through every window and keeps overwriting, so the last window with a tip_text
        // wins.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            TextView tip = window.findViewById(R.id.tip_text);
            if (tip != null) {
                text = tip.getText().toString();
            }
        }
        return text;
    }

    private static View overlay() {
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.findViewById(R.id.layout_animation) != null) {
                return window;
            }
        }
        return null;
    }

    /** The guide overlay shown over the activity, or null. */
    private View guide() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The guide is added as the decor view's last child.
        View last = decor.getChildAt(decor.getChildCount() - 1);
        return last instanceof GuideView ? last : null;
    }

    /**
     * Depth-first, in child order; returns the first view of the type, or null.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only shown text views count, so the assertions see what a user would see.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
