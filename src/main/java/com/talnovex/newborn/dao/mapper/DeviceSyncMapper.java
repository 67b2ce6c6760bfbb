/*
 * Keeps one sync record per deviceId in an SQLite table, enforced by a unique index on deviceId.
 * get looks a record up by deviceId. save inserts a new device or overwrites a known one, but only
 * when the stored record is paired. Unlike get, save and update pass the reflection exceptions on
 * to the caller.
 */
package com.talnovex.newborn.dao.mapper;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.talnovex.newborn.dao.BaseDao;
import com.talnovex.newborn.dao.devicesync.DeviceSync;

import java.util.List;

public class DeviceSyncMapper extends BaseDao<DeviceSync> {

    private String tableName = "device_sync_table";

    public DeviceSyncMapper setDB(SQLiteDatabase db) {
        this.db = db;
        return this;
    }

    public void createTable(SQLiteDatabase database) {
        this.db = database;
        database.execSQL("CREATE TABLE  IF NOT EXISTS  \"" + tableName + "\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"syncTime\" INTEGER ," +
                "\"sync\" INTEGER ," +
                "\"auto\" INTEGER ," +
                "\"pair\" INTEGER ," +
                "\"deviceId\" TEXT," +
                "\"deviceName\" TEXT " +
                "); ");
        database.execSQL("CREATE UNIQUE INDEX  IF NOT EXISTS  IDX_GROW_TABLE_DEVICE_ID ON \"" + tableName + "\"  (" +
                "\"deviceId\" ASC" +
                ");");
    }

    @Override
    protected String getTableName() {
        return tableName;
    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }


    public DeviceSync get(String deviceId) {
        List<DeviceSync> list = null;
        try {
            list = super.query(" deviceId = " + quote(deviceId), null, null, null);
            if (list != null && list.size() > 0) {
                return list.get(0);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A stored record whose pair flag is false is left untouched and 0 is returned. A paired one
     * is overwritten through a where clause on its stored id, and an unknown deviceId is inserted.
     */
    public long save(DeviceSync data) throws IllegalAccessException, InstantiationException {
        List<DeviceSync> list = super.query(" deviceId = " + quote(data.getDeviceId()), null, null, null);
        if (list != null && list.size() > 0) {
            DeviceSync stored = list.get(0);
            if (!stored.getPair()) {
                return 0;
            }
            return super.update(data, " id = " + stored.getId());
        } else {
            return super.insert(data);
        }
    }

    /**
     * Passes null as the where clause, so which rows change is decided by BaseDao.update, not by
     * the id in data.
     */
    public long update(DeviceSync data) throws IllegalAccessException {
        return super.update(data, null);
    }

}
