/*
 * Robolectric tests of the daily statistics pager, a day's detail page and the per-day photo
 * manager, all driven through the Screens helpers. startWithTwoDays builds two days of data: it
 * taps the Poop button twice today, saves a formula Gather for yesterday straight into the
 * database and copies a photo into today's avatar folder. It then switches to the chart tab. Each
 * test calls it first, because card() reads the pager that only that tab shows. The database and
 * baby code come from db() and code(), so the data the setup writes is what the screens read back.
 */
package com.talnovex.newborn.fragment;

import static com.talnovex.newborn.fragment.Screens.click;
import static com.talnovex.newborn.fragment.Screens.code;
import static com.talnovex.newborn.fragment.Screens.db;
import static com.talnovex.newborn.fragment.Screens.shown;
import static com.talnovex.newborn.fragment.Screens.texts;
import static com.talnovex.newborn.fragment.Screens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talnovex.newborn.MainActivity;
import com.talnovex.newborn.R;
import com.talnovex.newborn.StartApp;
import com.talnovex.newborn.dao.button.ButtonInfo;
import com.talnovex.newborn.dao.gather.Gather;
import com.talnovex.newborn.dao.physiology.Physiology;
import com.talnovex.newborn.manager.FileStorageManager;
import com.talnovex.newborn.utils.DateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.List;

/**
 * Jobs 12 to 14: the bottom bar's daily statistics, a day's detail and its photos.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class DailyScreensTest {

    /**
     * A relative path, resolved against the directory the unit tests run in; it is used both as a
     * file to copy and as a picked photo.
     */
    private static final String PHOTO = "src/main/res/drawable/sample_image.png";

    /**
     * The day number the app gives today, counted by DateUtil.differDay from the birth date that
     * Screens.start enters. The card labels, the Gather age and the photo folder are all built
     * from it.
     */
    private final int today = DateUtil.differDay(LocalDate.of(2024, 2, 10), LocalDate.now());

    /** Today two poops tapped on the home grid, a photo of today; yesterday a 90 ml feed. */
    private MainActivity startWithTwoDays() throws Exception {
        MainActivity activity = Screens.start();
        ViewGroup grid = activity.findViewById(R.id.buttons_rv);
        // Every grid child whose texts include Poop is tapped twice, so today ends up with two
        // records and its card shows "2 times".
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains("Poop")) {
                click(grid.getChildAt(i));
                click(grid.getChildAt(i));
            }
        }
        // The Gather's type is taken from the second button listed for this baby, and the
        // yesterday card's assertion expects that button to be Formula.
        ButtonInfo formula = db().getButtonInfoMapper().list(code()).get(1);
        Gather gather = new Gather(LocalDate.now().minusDays(1));
        gather.setUniqueCode(code());
        // One less than today, so this record lands under yesterday's "Day" number and card.
        gather.setAge(today - 1);
        gather.setType(formula.getHcode());
        // A count of 1 and a capacity of 90 become the card's "1 times" and its two "90" texts.
        gather.setNum(1);
        gather.setCapacity(90);
        db().getGatherMapper().save(gather);
        // The copy goes under avatar/<code>/<today>/, the folder the today card's image slider
        // reads, which is why card 0 shows one image.
        FileStorageManager.saveDataFiles(activity, "avatar/" + code() + "/" + today + "/a.png", new FileInputStream(PHOTO));
        // The chart tab is opened last so that the statistics screen loads everything saved above.
        click(activity.findViewById(R.id.bottom_nav_chart));
        return activity;
    }

    /**
     * The pager's first child is its inner RecyclerView. findViewHolderForAdapterPosition gives
     * null for a position not yet laid out, so this works only for cards that are bound.
     */
    private static View card(MainActivity activity, int position) {
        ViewPager2 pages = view(activity, R.id.vp2);
        return ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void dailyStatisticsShowOneCardADayWithItsTotalsAndPhotos() throws Exception {
        MainActivity activity = startWithTwoDays();

        assertTrue(shown(activity) instanceof DailyStatisticsFragment);
        // Two days with data give two cards, today's at position 0 and yesterday's at 1.
        assertEquals(2, ((ViewPager2) view(activity, R.id.vp2)).getAdapter().getItemCount());
        List<String> todayCard = texts(card(activity, 0));
        assertEquals(List.of("Day " + today, DateUtil.dateStr(LocalDate.now()), "Poop", "2 times"), todayCard);
        assertEquals(List.of("Day " + (today - 1), DateUtil.dateStr(LocalDate.now().minusDays(1)),
                "Formula", "1 times", "90", "90"), texts(card(activity, 1)));
        // Today's card holds the one copied photo and yesterday's holds none.
        assertEquals(1, ((ViewGroup) card(activity, 0).findViewById(R.id.imageSlider)).getChildCount());
        assertEquals(0, ((ViewGroup) card(activity, 1).findViewById(R.id.imageSlider)).getChildCount());

        // img_update opens the photo manager for that card's day, and the toolbar title carries
        // that day number.
        click(card(activity, 1).findViewById(R.id.img_update));
        assertTrue(shown(activity) instanceof AgeImgManagerFragment);
        assertEquals("Photos of day " + (today - 1), ((androidx.appcompat.widget.Toolbar) view(activity, R.id.toolbar)).getTitle());
    }

    @Test
    public void dailyDetailListsThatDaysRecordsAndPhotos() throws Exception {
        MainActivity activity = startWithTwoDays();
        // more_text on today's card opens that day's detail page.
        click(card(activity, 0).findViewById(R.id.more_text));

        assertTrue(shown(activity) instanceof DailyDetailFragment);
        assertEquals(String.valueOf(today), ((android.widget.TextView) view(activity, R.id.age)).getText());
        List<Physiology> records = db().getPhysiologyMapper().list(code());
        RecyclerView list = view(activity, R.id.post_rv);
        // One row for each of today's two Poop taps; yesterday's Gather does not appear here.
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> row = texts(list.getChildAt(0));
        assertEquals("Poop", row.get(0));
        // Row 0's second text is the start time of the first record the mapper lists, formatted by
        // DateUtil.dateTimeStr, so list order and mapper order must agree.
        assertEquals(DateUtil.dateTimeStr(records.get(0).getStartDate()), row.get(1));
        assertEquals(1, ((ViewGroup) view(activity, R.id.imageSlider)).getChildCount());
    }

    @Test
    public void agePhotosAreCopiedAndListedAndASwipeDeletesRowAndFile() throws Exception {
        MainActivity activity = startWithTwoDays();
        click(card(activity, 1).findViewById(R.id.img_update));
        // The photo manager loads on the main looper, so it has to run before add_imgs_button can
        // be found.
        Screens.idle();
        click(view(activity, R.id.add_imgs_button));
        // The two paths, separated by a space, are handed in as the photos picked from the
        // gallery.
        StartApp.photos(activity, PHOTO + " src/main/res/drawable/t1.png");
        Screens.idle();

        RecyclerView list = view(activity, R.id.bt_rv);
        assertEquals(2, list.getAdapter().getItemCount());
        List<com.talnovex.newborn.dao.ageimg.AgeImage> rows = db().getAgeImageMapper().list(code(), today - 1);
        assertEquals(2, rows.size());
        // The database rows list in the opposite order to the screen: the file of row 1 is the one
        // deleted when screen position 0 is swiped below.
        File first = FileStorageManager.getDataFile(activity, rows.get(1).getFilePath());
        assertTrue(first.getPath(), first.getPath().contains("avatar/" + code() + "/" + (today - 1) + "/"));
        assertEquals(64, (int) rows.get(1).getWidth());
        assertTrue(first.exists());

        // A drag with a null target acts as a swipe on row 0. It has to remove the adapter row,
        // the database row and the copied file together.
        StartApp.drag(list.findViewHolderForAdapterPosition(0).itemView, null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, db().getAgeImageMapper().list(code(), today - 1).size());
        assertFalse(first.exists());
    }

    @Test
    public void aPhotoTurnedHalfWayRoundKeepsItsProportions() throws Exception {
        MainActivity activity = startWithTwoDays();
        click(card(activity, 1).findViewById(R.id.img_update));
        File upright = new File(activity.getCacheDir(), "upright.jpg");
        File turned = new File(activity.getCacheDir(), "turned.jpg");
        // Both files start as the same 80 by 40 image; only the second gets an orientation tag
        // afterwards.
        for (File photo : new File[]{upright, turned}) {
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // ExifInterface rewrites the orientation tag in the JPEG file in place. A 180 degree turn
        // does not swap width and height, so both rows should lay out at the same icon height.
        ExifInterface exif = new ExifInterface(turned.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_180));
        exif.saveAttributes();
        click(view(activity, R.id.add_imgs_button));
        StartApp.photos(activity, upright.getPath() + " " + turned.getPath());
        Screens.idle();

        RecyclerView list = view(activity, R.id.bt_rv);
        int height = list.getChildAt(0).findViewById(R.id.icon_image).getLayoutParams().height;
        assertEquals(height, list.getChildAt(1).findViewById(R.id.icon_image).getLayoutParams().height);
    }
}
