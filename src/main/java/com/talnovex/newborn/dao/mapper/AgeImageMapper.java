/*
 * Reads image rows from an SQLite table; each row is tied to a uniqueCode, an age and a file path.
 * setDB and createTable both store the given database in the inherited db field, and setDB returns
 * the mapper so calls can be chained. Each query builds its where clause as text, escaping strings
 * with quote. Every read method prints and swallows the reflection exceptions of BaseDao.query and
 * returns null in that case.
 */
package com.talnovex.newborn.dao.mapper;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.talnovex.newborn.dao.BaseDao;
import com.talnovex.newborn.dao.ageimg.AgeImage;

import java.util.List;

public class AgeImageMapper extends BaseDao<AgeImage> {

    public static String tableName = "ageimage_table";

    public AgeImageMapper setDB(SQLiteDatabase db) {
        this.db = db;
        return this;
    }

    public void createTable(SQLiteDatabase database) {
        this.db = database;
        database.execSQL("CREATE TABLE  IF NOT EXISTS  \"" + tableName + "\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"uniqueCode\" TEXT NOT NULL ," +
                "\"remoteDevice\" TEXT ," +
                "\"createTime\" INTEGER NOT NULL ," +
                "\"age\" INTEGER NOT NULL ," +
                "\"width\" INTEGER NOT NULL ," +
                "\"height\" INTEGER NOT NULL ," +
                "\"name\" TEXT ," +
                "\"filePath\" TEXT NOT NULL); ");
        // SQLite treats NULLs as distinct in a unique index. Only rows with the same filePath and
        // the same non-null remoteDevice clash, so rows without a remoteDevice may repeat a
        // filePath.
        database.execSQL("CREATE UNIQUE INDEX  IF NOT EXISTS  IDX_AGEIMAGE_FILE_DEVICE ON \"" + tableName + "\"  (" +
                "\"filePath\",\"remoteDevice\"" +
                ");");
    }

    @Override
    protected String getTableName() {
        return tableName;
    }

    /**
     * String.valueOf turns a null into the text null, so a null value is compared with the string
     * 'null' rather than SQL NULL. sqlEscapeString then quotes the text and doubles inner quotes,
     * so O'Neil becomes 'O''Neil'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public List<AgeImage> list(String uniqueCode, Integer age) {
        List<AgeImage> list = null;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(" uniqueCode = " + quote(uniqueCode));
            // A null age drops the filter and returns every age; list("abc", 3) builds uniqueCode
            // = 'abc' and age = 3.
            if (age != null) {
                sb.append(" and age = ").append(age);
            }
            list = super.query(sb.toString(), null, "id desc", null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<AgeImage> listDate(String uniqueCode, Long createDate) {
        List<AgeImage> list = null;
        try {
            // The images taken in the day (86400000 ms) from createDate, latest first. A null
            // createDate matches nothing.
            list = super.query(" createTime >= " + createDate + " and createTime < " + createDate + " + 86400000 and uniqueCode = " + quote(uniqueCode), null, " createTime desc", null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Unordered rows created at or after createTime whose remoteDevice is null.
     */
    public List<AgeImage> listByTime(long createTime) {
        List<AgeImage> list = null;
        try {
            list = super.query(" createTime >= " + createTime + " and remoteDevice is null", null, null, null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return list;
    }
}
