/*
 * Opens the app database and owns one instance of each table mapper. onCreate has every mapper
 * create its table on a new file; each synchronized getter points the shared mapper at the
 * writable database and returns it. The first getter call opens the file, running onCreate or
 * onUpgrade as needed. Since the mappers are shared, callers on different threads get the same
 * object, and each call resets its database handle.
 */
package com.talnovex.newborn.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talnovex.newborn.dao.mapper.AgeImageMapper;
import com.talnovex.newborn.dao.mapper.ButtonInfoMapper;
import com.talnovex.newborn.dao.mapper.DeviceSyncMapper;
import com.talnovex.newborn.dao.mapper.DiaryContentMapper;
import com.talnovex.newborn.dao.mapper.DiaryInfoMapper;
import com.talnovex.newborn.dao.mapper.GatherMapper;
import com.talnovex.newborn.dao.mapper.GrowMapper;
import com.talnovex.newborn.dao.mapper.PhysiologyMapper;

public class DBHelper extends SQLiteOpenHelper {
    /**
     * Built with the helper and reused for its whole life; only the database handle is swapped in
     * by the getters.
     */
    private PhysiologyMapper physiologyMapper = new PhysiologyMapper();
    private GatherMapper gatherMapper = new GatherMapper();
    private GrowMapper growMapper = new GrowMapper();
    private ButtonInfoMapper buttonInfoMapper = new ButtonInfoMapper();
    private DiaryInfoMapper diaryInfoMapper = new DiaryInfoMapper();
    private DiaryContentMapper diaryContentMapper = new DiaryContentMapper();
    private DeviceSyncMapper deviceSyncMapper = new DeviceSyncMapper();
    private AgeImageMapper ageImageMapper = new AgeImageMapper();

    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        physiologyMapper.createTable(db);
        gatherMapper.createTable(db);
        growMapper.createTable(db);
        buttonInfoMapper.createTable(db);
        diaryInfoMapper.createTable(db);
        diaryContentMapper.createTable(db);
        deviceSyncMapper.createTable(db);
        ageImageMapper.createTable(db);
    }

    public synchronized PhysiologyMapper getPhysiologyMapper() {
        // Resetting the handle on each call keeps the mapper valid after the helper is closed and
        // reopened.
        return physiologyMapper.setDB(getWritableDatabase());
    }

    public synchronized GatherMapper getGatherMapper() {
        return gatherMapper.setDB(getWritableDatabase());
    }

    public synchronized GrowMapper getGrowMapper() {
        return growMapper.setDB(getWritableDatabase());
    }

    public synchronized ButtonInfoMapper getButtonInfoMapper() {
        return buttonInfoMapper.setDB(getWritableDatabase());
    }

    public synchronized DiaryInfoMapper getDiaryInfoMapper() {
        return diaryInfoMapper.setDB(getWritableDatabase());
    }

    public synchronized DeviceSyncMapper getDeviceSyncMapper() {
        return deviceSyncMapper.setDB(getWritableDatabase());
    }

    public synchronized AgeImageMapper getAgeImageMapper() {
        return ageImageMapper.setDB(getWritableDatabase());
    }

    public synchronized DiaryContentMapper getDiaryContentMapper() {
        return diaryContentMapper.setDB(getWritableDatabase());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 files keep IDX_GROW_TABLE_AGE on age alone; it is made again per baby and age.
        db.execSQL("DROP INDEX IF EXISTS IDX_GROW_TABLE_AGE");
        growMapper.createTable(db);
    }
}
