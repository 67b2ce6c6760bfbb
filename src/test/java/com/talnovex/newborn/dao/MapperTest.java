/*
 * Exercises the app's database mappers under Robolectric. Each test calls AppHost.newProcess,
 * opens a session through DaoManager, makes the mapper calls the screens and the sync make, and
 * asserts on the rows read back. Every mapper call goes through the DBHelper held in the field. A
 * test that rebuilds the database file must reassign that field before its next call. Small static
 * factories build each kind of row, setting only the fields a test varies.
 */
package com.talnovex.newborn.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.talnovex.newborn.AppHost;
import com.talnovex.newborn.dao.ageimg.AgeImage;
import com.talnovex.newborn.dao.button.ButtonInfo;
import com.talnovex.newborn.dao.button.ButtonInfoEnum;
import com.talnovex.newborn.dao.devicesync.DeviceSync;
import com.talnovex.newborn.dao.diary.DiaryContent;
import com.talnovex.newborn.dao.diary.DiaryInfo;
import com.talnovex.newborn.dao.gather.Gather;
import com.talnovex.newborn.dao.gather.GatherView;
import com.talnovex.newborn.dao.grow.Grow;
import com.talnovex.newborn.dao.mapper.DeviceSyncMapper;
import com.talnovex.newborn.dao.mapper.GatherMapper;
import com.talnovex.newborn.dao.mapper.PhysiologyMapper;
import com.talnovex.newborn.dao.physiology.Physiology;
import com.talnovex.newborn.utils.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.LocalDate;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The mappers through DaoManager and DBHelper, on the app's database, as the screens and the sync
 * call them.
 */
@RunWith(RobolectricTestRunner.class)
public class MapperTest {

    /**
     * Session used by every mapper call in a test; setUp assigns it and the upgrade test reassigns
     * it after reopening the file, so it must always point at the open database.
     */
    private DBHelper db;

    /**
     * Runs before each test so each test starts with its own open session.
     */
    @Before
    public void setUp() throws Exception {
        // The instance is first obtained here with the application; tearDown and the upgrade test
        // later use the no-argument getInstance on that same instance.
        AppHost.newProcess();
        db = DaoManager.getInstance(RuntimeEnvironment.getApplication()).getDaoSession();
    }

    @After
    public void tearDown() {
        // Releases the database opened in setUp so the next test's session starts from a closed
        // file.
        DaoManager.getInstance().closeDataBase();
    }

    @Test
    public void initButtonGivesEachProfileItsFiveButtonsAndTheManagerAddsOne() throws Exception {
        // Two profiles, "a" and "b", each get the default set of buttons.
        db.getButtonInfoMapper().initButton("a");
        db.getButtonInfoMapper().initButton("b");
        List<ButtonInfo> a = db.getButtonInfoMapper().list("a");
        List<ButtonInfo> b = db.getButtonInfoMapper().list("b");
        assertEquals(5, a.size());
        assertEquals(5, b.size());
        // Ten distinct hcodes across five plus five buttons means hcodes never repeat between
        // profiles, not only within one.
        Set<Integer> hcodes = new HashSet<>();
        for (ButtonInfo info : a) hcodes.add(info.getHcode());
        for (ButtonInfo info : b) hcodes.add(info.getHcode());
        assertEquals(10, hcodes.size());
        // breast milk first by sort: count, time and volume
        assertTrue(a.get(0).check(ButtonInfoEnum.CAPACTITY.getValue()));
        // check tests a ButtonInfoEnum value against the button; the fifth default (index 4) is
        // expected to lack TIME.
        assertFalse(a.get(4).check(ButtonInfoEnum.TIME.getValue()));

        // the button manager's new button: only name, type, sort, status and profile are set
        ButtonInfo added = new ButtonInfo();
        added.setName("bath");
        added.setType("1,2");
        added.setSort(5);
        added.setStatus(true);
        added.setUniqueCode("a");
        // update on a button with no hcode yet stores it as a new row and returns a positive
        // count.
        assertTrue(db.getButtonInfoMapper().update(added) > 0);
        // Sort 5 places the new button after the five defaults, so list puts it at index 5.
        assertEquals("bath", db.getButtonInfoMapper().list("a").get(5).getName());
        assertEquals(added.getHcode(), db.getButtonInfoMapper().get(added.getHcode(), "a").getHcode());

        // a synced button already here (same hcode) is refused, as the sync receiver expects
        ButtonInfo again = new ButtonInfo("a", "bath", "1", "R.drawable.ic_default_button", 6, "R.drawable.run", 0);
        // Reuses the hcode just stored for profile "a", so the row conflicts with the existing
        // one.
        again.setHcode(added.getHcode());
        // The conflict is reported as -1 from insert, not as an exception.
        assertEquals(-1, db.getButtonInfoMapper().insert(again));
    }

    @Test
    public void gatherSaveMergesADaysTotalsAndSubtractGatherTakesThemBack() throws Exception {
        GatherMapper mapper = db.getGatherMapper();
        LocalDate today = LocalDate.now();
        // Every helper record carries num 1, so each save adds one to the day's count for its
        // type.
        mapper.save(gather(today, "a", 7, 60, 0));
        mapper.save(gather(today, "a", 7, 30, 90));
        mapper.save(gather(today, "a", 8, 0, 0));
        mapper.save(gather(today, "b", 7, 10, 0));
        // Two type 7 saves for "a" merge into one row: num 1+1=2, time 60+30=90, capacity 0+90=90.
        // Type 8 keeps its own row, and profile "b"'s save is not counted, so "a" has two rows
        // today.
        List<Gather> day = mapper.getByDate("a", today);
        assertEquals(2, day.size());
        assertEquals(2, day.get(0).getNum());
        assertEquals(90, day.get(0).getTime());
        assertEquals(90, day.get(0).getCapacity());

        // the daily statistics read the totals with their button's name
        ButtonInfo button = new ButtonInfo("a", "feed", "1,2,3", "R.drawable.ic_breast", 0, "R.drawable.drink", 0);
        // hcode 7 equals the gather type, which is what links the total to this button's name in
        // list.
        button.setHcode(7);
        db.getButtonInfoMapper().insert(button);
        List<GatherView> views = mapper.list("a", 0L);
        assertEquals("feed", views.get(0).getTypeName());
        assertEquals(2, views.get(0).getNum());

        // revoke: one record less, then the last one removes the row
        assertEquals(1, mapper.subtractGather(gather(today, "a", 7, 30, 90)));
        // Taking back the 30/90 record leaves num 2-1=1, time 90-30=60 and capacity 90-90=0.
        Gather left = mapper.getByDate("a", today).get(0);
        assertEquals(1, left.getNum());
        assertEquals(60, left.getTime());
        assertEquals(0, left.getCapacity());
        // Taking back the last type 7 record removes that row; only the type 8 row is left for the
        // day.
        assertEquals(1, mapper.subtractGather(gather(today, "a", 7, 60, 0)));
        assertEquals(1, mapper.getByDate("a", today).size());
        // With no type 7 row left, subtractGather changes nothing and returns 0.
        assertEquals(0, mapper.subtractGather(gather(today, "a", 7, 60, 0)));
    }

    /**
     * Builds a one-record Gather for a day; num is fixed at 1 so save and subtractGather each move
     * the count by exactly one.
     */
    private static Gather gather(LocalDate date, String uniqueCode, int type, int time, int capacity) {
        Gather gather = new Gather(date);
        gather.setUniqueCode(uniqueCode);
        gather.setType(type);
        gather.setNum(1);
        gather.setTime(time);
        gather.setCapacity(capacity);
        return gather;
    }

    @Test
    public void growSaveKeepsOneRecordPerBabyAndAgeTheNewestWins() throws Exception {
        // Each first save for a baby is expected to return a positive value.
        assertTrue(db.getGrowMapper().save(grow("a", 100L, "50")) > 0);
        // a second baby's birth record does not replace the first one's
        assertTrue(db.getGrowMapper().save(grow("b", 200L, "48")) > 0);
        assertEquals("50", db.getGrowMapper().list("a").get(0).getHeight());
        assertEquals("48", db.getGrowMapper().list("b").get(0).getHeight());

        // For the same baby and age, a newer createDate (300 > 100) replaces the row and save
        // returns 1. An older one (150 < 300) is ignored with 0.
        assertEquals(1, db.getGrowMapper().save(grow("a", 300L, "51")));
        assertEquals(0, db.getGrowMapper().save(grow("a", 150L, "49")));
        List<Grow> a = db.getGrowMapper().list("a");
        // Both calls leave a single row for "a", holding the newest height "51".
        assertEquals(1, a.size());
        assertEquals("51", a.get(0).getHeight());
    }

    @Test
    public void anEarlierInstallsDatabaseKeepsEachBabysRecordAtTheSameAge() throws Exception {
        // a file made before: the grow index on age alone, version 1
        DaoManager.getInstance().closeDataBase();
        // The file is deleted and rebuilt by hand so the next session finds an old schema to
        // upgrade.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("app.db");
        file.delete();
        try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            // Only onCreate is called, on the given database, so the helper needs no context or
            // name here. It lays down the current schema first.
            new DBHelper(null, null, null, 1).onCreate(old);
            old.execSQL("DROP INDEX IDX_GROW_TABLE_AGE");
            // The age index is replaced with the old unique index on age alone, which would refuse
            // a second baby's record at the same age.
            old.execSQL("CREATE UNIQUE INDEX IDX_GROW_TABLE_AGE ON grow_table (age)");
            // Stores version 1 in the file so that, when the session reopens it, the helper
            // compares this stored version with its own.
            old.setVersion(1);
        }
        // Reassigns the field so the following calls use the reopened, upgraded file.
        db = DaoManager.getInstance().getDaoSession();
        assertTrue(db.getGrowMapper().save(grow("a", 100L, "50")) > 0);
        assertTrue(db.getGrowMapper().save(grow("b", 200L, "48")) > 0);
        // Baby "b"'s record at the same age as "a"'s is stored and read back, so the upgrade
        // replaced the age-only unique index.
        assertEquals("48", db.getGrowMapper().list("b").get(0).getHeight());
    }

    private static Grow grow(String uniqueCode, long createDate, String height) {
        // All records built here share one age, so they differ only by profile, createDate and
        // height.
        Grow grow = new Grow(0, height, "3.2", "34", "birth");
        grow.setUniqueCode(uniqueCode);
        grow.setCreateDate(createDate);
        return grow;
    }

    @Test
    public void physiologyGetDelAndListDate() throws Exception {
        PhysiologyMapper mapper = db.getPhysiologyMapper();
        mapper.insert(physiology(1000L, 3, 10_000L, 10_060L));
        mapper.insert(physiology(1000L, 3, 20_000L, 20_030L));
        mapper.insert(physiology(2000L, 4, 30_000L, 30_010L));

        // get returns the latest record of a type for the profile: start 30_000 is the largest of
        // the three.
        assertEquals(30_000L, (long) mapper.get("a", 7).getStartDate());
        // del matches on createTime, which the helper sets to the end time, so 30_010 removes the
        // third record. The next get then falls back to start 20_000.
        assertEquals(1, mapper.del("a", 30_010L, 7));
        assertEquals(20_000L, (long) mapper.get("a", 7).getStartDate());
        assertEquals(0, mapper.del("a", 30_010L, 7));
        // A type with no records gives null rather than an exception.
        assertNull(mapper.get("a", 8));

        // the sync rebuild of a day's totals reads that day's records, latest first
        List<Physiology> day = mapper.listDate("a", 1000L);
        // createDate 1000 covers the first two records only; profile "b" has none on that day.
        assertEquals(2, day.size());
        assertEquals(20_000L, (long) day.get(0).getStartDate());
        assertEquals(0, mapper.listDate("b", 1000L).size());
    }

    private static Physiology physiology(long createDate, int age, long start, long end) {
        Physiology physiology = new Physiology();
        physiology.setUniqueCode("a");
        physiology.setCreateDate(createDate);
        physiology.setCreateTime(end);
        physiology.setAge(age);
        physiology.setType(7);
        physiology.setStartDate(start);
        physiology.setEndDate(end);
        // The cast applies to the difference before dividing. For 10_000 to 10_060 this gives 60 /
        // 1000 = 0.
        physiology.setDuration((int) (end - start) / 1000);
        return physiology;
    }

    @Test
    public void diaryInfoAndContentAreSavedReadUpdatedAndDeletedTogether() throws Exception {
        DiaryInfo info = diary("first");
        // After insert, info's id is what links the content row to its diary.
        db.getDiaryInfoMapper().insert(info);
        DiaryContent content = new DiaryContent();
        content.setDiaryId(info.getId());
        content.setContent("<p>one</p>");
        db.getDiaryContentMapper().insert(content);
        db.getDiaryInfoMapper().insert(diary("second"));
        // list returns diaries newest first, so "second" is at index 0.
        assertEquals("second", db.getDiaryInfoMapper().list("a").get(0).getTitle());

        // reopened and edited, as the editor saves an existing diary
        DiaryInfo edited = diary("first, edited");
        edited.setId(info.getId());
        // The where clause is passed as a raw SQL string built from the id.
        db.getDiaryInfoMapper().update(edited, " id = " + info.getId());
        content.setContent("<p>two</p>");
        db.getDiaryContentMapper().update(content, " diaryId = " + info.getId());
        // The edited diary keeps its place behind "second", at index 1.
        assertEquals("first, edited", db.getDiaryInfoMapper().list("a").get(1).getTitle());
        assertEquals("<p>two</p>", db.getDiaryContentMapper().get(info.getId()).getContent());

        // Info and content are deleted by separate calls; delByDiaryId reports the one content row
        // it removed.
        db.getDiaryInfoMapper().delById(info.getId());
        assertEquals(1, db.getDiaryContentMapper().delByDiaryId(info.getId()));
        assertEquals(1, db.getDiaryInfoMapper().list("a").size());
        assertNull(db.getDiaryContentMapper().get(info.getId()));

        // template is NOT NULL: a diary without one is not stored
        DiaryInfo noTemplate = diary("none");
        noTemplate.setTemplate(null);
        // The NOT NULL refusal comes back as -1 from insert.
        assertEquals(-1, db.getDiaryInfoMapper().insert(noTemplate));
    }

    private static DiaryInfo diary(String title) {
        DiaryInfo info = new DiaryInfo();
        info.setUniqueCode("a");
        info.setCreateDate(System.currentTimeMillis());
        info.setTemplate("template.html");
        info.setStyle("bulma.min.css");
        info.setTitle(title);
        return info;
    }

    @Test
    public void deviceSyncSaveAndUpdate() throws Exception {
        DeviceSyncMapper mapper = db.getDeviceSyncMapper();
        // p1 is paired and p2 is not. Both start with sync false, auto true, a name and no sync
        // time.
        mapper.save(device("p1", true));
        mapper.save(device("p2", false));

        // the end of a sync stores its time on a paired device only
        DeviceSync done = new DeviceSync();
        done.setDeviceId("p1");
        done.setSyncTime(5000L);
        done.setSync(false);
        // save with only deviceId, syncTime and sync set updates a paired device's row and returns
        // 1.
        assertEquals(1, mapper.save(done));
        done.setDeviceId("p2");
        // The unpaired p2 is left untouched: save returns 0 and its syncTime stays null.
        assertEquals(0, mapper.save(done));
        assertEquals(5000L, (long) mapper.get("p1").getSyncTime());
        assertNull(mapper.get("p2").getSyncTime());

        // a local change flags every device for sync and leaves the rest of each row
        DeviceSync changed = new DeviceSync();
        changed.setSync(true);
        // update with only sync set changes both rows and returns 2. The checks below show that
        // pair, auto, syncTime and name keep their earlier values.
        assertEquals(2, mapper.update(changed));
        DeviceSync p1 = mapper.get("p1");
        DeviceSync p2 = mapper.get("p2");
        assertTrue(p1.getSync() && p2.getSync());
        assertTrue(p1.getPair() && !p2.getPair());
        assertTrue(p1.getAuto() && p2.getAuto());
        assertEquals(5000L, (long) p1.getSyncTime());
        assertEquals("name-p2", p2.getDeviceName());
    }

    private static DeviceSync device(String deviceId, boolean pair) {
        DeviceSync deviceSync = new DeviceSync();
        deviceSync.setDeviceId(deviceId);
        deviceSync.setDeviceName("name-" + deviceId);
        deviceSync.setPair(pair);
        deviceSync.setSync(false);
        deviceSync.setAuto(true);
        return deviceSync;
    }

    @Test
    public void ageImageListByProfileAndAge() throws Exception {
        db.getAgeImageMapper().insert(image("a", 3, "avatar/a/3/1.png", null));
        db.getAgeImageMapper().insert(image("a", 3, "avatar/a/3/2.png", null));
        db.getAgeImageMapper().insert(image("a", 4, "avatar/a/4/1.png", null));
        db.getAgeImageMapper().insert(image("b", 3, "avatar/b/3/1.png", null));

        // list by profile and age returns the two age-3 photos of "a", the later-inserted path
        // first.
        List<AgeImage> three = db.getAgeImageMapper().list("a", 3);
        assertEquals(2, three.size());
        assertEquals("avatar/a/3/2.png", three.get(0).getFilePath());
        // A null age drops the age filter and gives all three of "a"'s photos.
        assertEquals(3, db.getAgeImageMapper().list("a", null).size());

        // the photos of one day, latest first
        long day = DateUtil.localDateToTimestamp(LocalDate.of(2024, 5, 6));
        // One time just before the day starts, two inside it, and one exactly a day later.
        long[] times = {day - 1, day + 1000, day + 2000, day + 86_400_000L};
        for (long time : times) {
            AgeImage image = image("c", 7, "avatar/c/7/" + time + ".png", null);
            image.setCreateTime(time);
            db.getAgeImageMapper().insert(image);
        }
        // listDate keeps the two inside times, later first. The value day + 86_400_000 falls
        // outside, so the day's end is exclusive.
        List<AgeImage> onDay = db.getAgeImageMapper().listDate("c", day);
        assertEquals(2, onDay.size());
        assertEquals(day + 2000, (long) onDay.get(0).getCreateTime());

        // a photo received twice from the same phone is stored once
        assertTrue(db.getAgeImageMapper().insert(image("a", 5, "avatar/a/5/1.png", "peer")) > 0);
        // An identical second insert from the same remote device is refused with -1.
        assertEquals(-1, db.getAgeImageMapper().insert(image("a", 5, "avatar/a/5/1.png", "peer")));
    }

    private static AgeImage image(String uniqueCode, int age, String filePath, String remoteDevice) {
        AgeImage image = new AgeImage();
        image.setUniqueCode(uniqueCode);
        image.setAge(age);
        image.setCreateTime(System.currentTimeMillis());
        image.setWidth(10);
        image.setHeight(20);
        image.setFilePath(filePath);
        image.setRemoteDevice(remoteDevice);
        return image;
    }
}
