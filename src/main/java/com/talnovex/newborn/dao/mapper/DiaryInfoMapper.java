/*
 * Stores diary headers in an SQLite table; each row is tied to a uniqueCode and holds a
 * createDate, template, style and an optional cover and title. list is the only query of its own;
 * setDB or createTable stores the database in the inherited db field.
 */
package com.talnovex.newborn.dao.mapper;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.talnovex.newborn.dao.BaseDao;
import com.talnovex.newborn.dao.diary.DiaryInfo;

import java.util.List;

public class DiaryInfoMapper extends BaseDao<DiaryInfo> {
    private String tableName = "diary_info_table";

    public DiaryInfoMapper setDB(SQLiteDatabase db) {
        this.db = db;
        return this;
    }

    public void createTable(SQLiteDatabase database) {
        this.db = database;
        database.execSQL("CREATE TABLE  IF NOT EXISTS  \"" + tableName + "\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"uniqueCode\" TEXT NOT NULL ," +
                "\"remoteDevice\" TEXT ," +
                "\"createDate\" INTEGER NOT NULL ," +
                "\"cover\" TEXT ," +
                "\"template\" TEXT NOT NULL ," +
                "\"style\" TEXT NOT NULL ," +
                "\"title\" TEXT " +
                "); ");
    }

    @Override
    protected String getTableName() {
        return tableName;
    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Returns all diaries of one uniqueCode, highest id first, or null if BaseDao.query throws a
     * reflection exception. The table has no index on uniqueCode, so this scans it.
     */
    public List<DiaryInfo> list(String uniqueCode) {
        List<DiaryInfo> list = null;
        try {
            list = super.query(" uniqueCode = " + quote(uniqueCode), null, "id desc", null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return list;
    }



}
