/*
 * Drives the vaccination schedule screen through MainActivity with App.showChina set, and checks
 * both the rows on screen and the schedule the fragment stores in MMKV under "vaccinesv1" plus the
 * profile code. open navigates from the menu, row scrolls the RecyclerView to a month group and
 * returns its bound view, and tick, group and doses change or read single doses. The tests cover
 * the first-run guide, ticking and unticking doses, plan dates, calendar reminders and photos,
 * reloading after a restart, and how a given dose takes its alternatives out of later groups.
 */
package com.talnovex.newborn.fragment;

import static com.talnovex.newborn.fragment.Screens.click;
import static com.talnovex.newborn.fragment.Screens.code;
import static com.talnovex.newborn.fragment.Screens.menu;
import static com.talnovex.newborn.fragment.Screens.shown;
import static com.talnovex.newborn.fragment.Screens.texts;
import static com.talnovex.newborn.fragment.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.talnovex.newborn.App;
import com.talnovex.newborn.AppHost;
import com.talnovex.newborn.MainActivity;
import com.talnovex.newborn.R;
import com.talnovex.newborn.StartApp;
import com.talnovex.newborn.fragment.model.VaccinesItemModel;
import com.talnovex.newborn.fragment.model.VaccinesModelListV1;
import com.talnovex.newborn.fragment.model.VaccinesModelV1;
import com.talnovex.newborn.manager.FileStorageManager;
import com.talnovex.newborn.utils.DateUtil;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;

/**
 * Job 19 on a Chinese device: the vaccination schedule from the home menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class VaccinesTest {

    /**
     * Formatted with DateUtil.dateStr, so it can be compared with the date a ticked dose stores
     * and the row shows.
     */
    private static final String TODAY = DateUtil.dateStr(LocalDate.now());

    @After
    public void tearDown() {
        // The flag is static and open sets it, so it is cleared after each test to keep it from
        // reaching later tests in the same JVM.
        App.showChina = false;
    }

    /**
     * Sets the flag before the menu click so the screen opens under it, and fails at once if the
     * menu led to another fragment; it returns its argument so a fresh Screens.start() or
     * AppHost.start() can be passed straight in.
     */
    private static MainActivity open(MainActivity activity) {
        App.showChina = true;
        menu(activity, R.id.vaccines_button);
        assertTrue(shown(activity) instanceof VaccinesFragment);
        return activity;
    }

    private static List<VaccinesModelV1> stored() {
        // Decoded again on each call, so group and doses always read what the fragment last wrote
        // rather than a copy held by the test.
        return MMKV.defaultMMKV().decodeParcelable("vaccinesv1" + code(), VaccinesModelListV1.class).getList();
    }

    /** The row of a month group (72 first, 0 last). */
    private static View row(MainActivity activity, int month) {
        // The 14 month groups in adapter order; indexOf maps a month to its position, e.g. month 8
        // gives position 6 and month 0 gives 13.
        List<Integer> months = List.of(72, 48, 36, 24, 18, 9, 8, 6, 5, 4, 3, 2, 1, 0);
        RecyclerView list = view(activity, R.id.bt_rv);
        // Scrolling and then idling lets the holder be laid out and bound, because
        // findViewHolderForAdapterPosition gives null for a position not on screen.
        list.scrollToPosition(months.indexOf(month));
        Screens.idle();
        return list.findViewHolderForAdapterPosition(months.indexOf(month)).itemView;
    }

    /**
     * Clicks every dose whose label starts with name, so one call can tick several doses in a
     * group; a second call on the same name clicks the box again and unticks it.
     */
    private static void tick(MainActivity activity, int month, String name) {
        ViewGroup doses = row(activity, month).findViewById(R.id.vaccines_layout);
        for (int i = 0; i < doses.getChildCount(); i++) {
            // Each child of vaccines_layout is a ViewGroup whose first child is the dose's
            // CheckBox.
            CheckBox dose = (CheckBox) ((ViewGroup) doses.getChildAt(i)).getChildAt(0);
            if (dose.getText().toString().startsWith(name)) {
                click(dose);
            }
        }
    }

    private static VaccinesModelV1 group(int month) {
        for (VaccinesModelV1 group : stored()) {
            if (group.getMonth() == month) {
                return group;
            }
        }
        // A month with no stored group gives null, which doses would then dereference.
        return null;
    }

    private static List<String> doses(int month) {
        List<String> doses = new ArrayList<>();
        for (VaccinesItemModel dose : group(month).getList()) {
            // A given dose reads as its name, a space and its date, e.g. name + " " + TODAY; a
            // pending dose has a null date and reads as the bare name.
            doses.add(dose.getName() + (dose.getDate() == null ? "" : " " + dose.getDate()));
        }
        return doses;
    }

    private static GuideView guide(MainActivity activity) {
        // The guide is added directly to the window's decor view, so only its direct children are
        // searched; null means no guide is showing.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideView) {
                return (GuideView) decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void scheduleDosesPlanDateReminderPhotoAndGuideAreKeptAcrossARestart() throws Exception {
        MainActivity activity = open(Screens.start());
        // The guide has five steps, each showing two texts; each click moves to the next, and
        // after the fifth it is gone.
        for (int step = 0; step < 5; step++) {
            assertTrue(texts(guide(activity)).toString(), texts(guide(activity)).size() == 2);
            click(guide(activity));
        }
        assertNull(guide(activity));
        assertEquals(14, stored().size());
        assertEquals("2024-08-10", group(6).getPlanDate());
        assertEquals("2024-02-10", texts(row(activity, 0).findViewById(R.id.plan_date_txt)).get(0));

        // Ticking both month-0 doses dates them both and finishes the group; unticking the second
        // below clears only its date and the group's finish flag.
        tick(activity, 0, "乙肝疫苗第一剂");
        tick(activity, 0, "卡介苗");
        assertEquals(List.of("乙肝疫苗第一剂 " + TODAY, "卡介苗 " + TODAY), doses(0));
        assertTrue(group(0).isFinish());
        assertTrue(texts(row(activity, 0)).contains(TODAY));
        tick(activity, 0, "卡介苗");
        assertEquals(List.of("乙肝疫苗第一剂 " + TODAY, "卡介苗"), doses(0));
        assertFalse(group(0).isFinish());

        click(row(activity, 8).findViewById(R.id.plan_layout));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 9 here is October and the stored plan date
        // is "2024-10-05".
        picker.updateDate(2024, 9, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2024-10-05", group(8).getPlanDate());

        // The reminder writes a calendar event, so both calendar permissions are granted before
        // the click.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        click(row(activity, 8).findViewById(R.id.remind_img));
        assertEquals(1, AppHost.Calendar.events.size());
        // The event starts at 09:00 on the plan date picked above, and its description names the
        // group's doses.
        assertEquals(DateUtil.localDateTimeToTimestamp(LocalDateTime.of(2024, 10, 5, 9, 0)),
                (long) AppHost.Calendar.events.get(0).getAsLong(CalendarContract.Events.DTSTART));
        assertTrue(AppHost.Calendar.events.get(0).getAsString(CalendarContract.Events.DESCRIPTION).contains("麻腮风疫苗(MMR)第一剂"));
        assertNotNull(group(8).getRemindId());
        // A second click on the same reminder removes the event it added, so the count returns to
        // 1 and month 6 keeps no reminder id.
        click(row(activity, 6).findViewById(R.id.remind_img));
        click(row(activity, 6).findViewById(R.id.remind_img));
        assertEquals(1, AppHost.Calendar.events.size());
        assertNull(group(6).getRemindId());

        click(row(activity, 8).findViewById(R.id.avatar));
        StartApp.photos(activity, "src/main/res/drawable/t2.png");
        // The photo is stored under a path relative to the app's data files, named by profile code
        // and month, and FileStorageManager resolves it to the file.
        assertEquals("vaccines/" + code() + "/8.jpg", group(8).getAvatar());
        assertTrue(FileStorageManager.getDataFile(activity, group(8).getAvatar()).exists());

        // A new activity over the same storage: the guide stays dismissed, and the ticked dose,
        // plan date and reminder state come back from what was stored.
        activity = open(AppHost.start());
        Screens.idle();
        assertNull(guide(activity));
        assertTrue(texts(row(activity, 0)).contains("乙肝疫苗第一剂"));
        assertTrue(texts(row(activity, 0)).contains(TODAY));
        assertEquals("2024-10-05", texts(row(activity, 8).findViewById(R.id.plan_date_txt)).get(0));
        assertTrue(row(activity, 8).findViewById(R.id.remind_img).isSelected());
    }

    /** The centre of the picture the row's avatar shows, once Glide has loaded it. */
    private static int avatar(MainActivity activity, int month, boolean rebind) throws Exception {
        // Rebinding makes the adapter load the avatar again from the stored path rather than keep
        // the drawable already shown.
        if (rebind) {
            ((RecyclerView) view(activity, R.id.bt_rv)).getAdapter().notifyDataSetChanged();
        }
        ImageView avatar = row(activity, month).findViewById(R.id.avatar);
        // Reads the Glide request the adapter started on this ImageView, whose completion the loop
        // waits for.
        Request load = new DrawableImageViewTarget(avatar).getRequest();
        // Polls up to 500 times at 20 ms, about 10 s, idling the main looper each time so Glide's
        // main-thread callbacks can set the drawable.
        for (int i = 0; i < 500 && !load.isComplete(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) avatar.getDrawable()).getBitmap();
        // The centre pixel serves as a fingerprint of which picture is shown.
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    /**
     * Native graphics give the loaded bitmaps real pixels, so the two photos can be told apart.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReplacedPhotoIsShownWhenItsRowIsBoundAgain() throws Exception {
        MainActivity activity = open(Screens.start());
        click(row(activity, 8).findViewById(R.id.avatar));
        StartApp.photos(activity, "src/main/res/drawable/t2.png");
        // Both photos are stored at the same month-8 path; the second read is taken without a
        // rebind, and the last rebind checks that the row shows the new picture and not one loaded
        // earlier for that path.
        int first = avatar(activity, 8, true);
        click(row(activity, 8).findViewById(R.id.avatar));
        StartApp.photos(activity, "src/main/res/drawable/sample_image.png");
        int second = avatar(activity, 8, false);
        assertNotEquals(first, second);
        assertEquals(second, avatar(activity, 8, true));
    }

    @Test
    public void leftAtOnceTheScheduleShowsItsGuideOnlyWhenOpenedAgain() {
        MainActivity activity = Screens.start();
        App.showChina = true;
        // The menu is clicked and the looper idled once, then back is pressed before the screen
        // settles; the guide must not appear over the home screen, yet must show when the schedule
        // is opened again.
        shadowOf(activity).clickMenuItem(R.id.vaccines_button);
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        Screens.idle();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertNull(guide(activity));
        assertNotNull(guide(open(activity)));
    }

    @Test
    public void aDoseTakesItsAlternativeOutOfThePlanAndItsGroupCanFinishWithoutIt() throws Exception {
        MainActivity activity = open(Screens.start());
        tick(activity, 8, "乙脑减毒活疫苗(JE-L)");
        tick(activity, 8, "麻腮风疫苗(MMR)");
        // Doses keep their stored order, so MMR comes first though it was ticked second; with both
        // given the group finishes.
        assertEquals(List.of("麻腮风疫苗(MMR)第一剂 " + TODAY, "乙脑减毒活疫苗(JE-L)第一剂 " + TODAY), doses(8));
        assertTrue(group(8).isFinish());
        // After the live JE-L dose, the later groups list only the JE-L and other doses, with no
        // inactivated JE-I doses left in the plan.
        assertEquals(List.of("乙脑减毒活疫苗(JE-L)第二剂", "甲肝灭活疫苗(HepA-I)第二剂"), doses(24));
        assertEquals(List.of("白破疫苗(DT)", "A群C群流脑多糖疫苗(MPSV-AC)第二剂"), doses(72));

        tick(activity, 18, "甲肝灭活疫苗(HepA-I)");
        // Ticking a dose dates only that dose in month 18; month 24's list stays as before, and
        // its row shows no JE-I third dose.
        assertEquals(List.of("百白破疫苗(DTaP)第四剂", "麻腮风疫苗(MMR)第二剂", "甲肝灭活疫苗(HepA-I)第一剂 " + TODAY), doses(18));
        assertEquals(List.of("乙脑减毒活疫苗(JE-L)第二剂", "甲肝灭活疫苗(HepA-I)第二剂"), doses(24));
        assertFalse(texts(row(activity, 24)).toString(), texts(row(activity, 24)).contains("乙脑灭活疫苗(JE-I)第三剂"));
    }
}
