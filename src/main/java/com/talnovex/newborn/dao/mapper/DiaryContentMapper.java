/*
 * Stores the text content of each diary in an SQLite table keyed by diaryId. diaryId is the
 * primary key without autoincrement, so callers supply the id and each diary has at most one
 * content row. get returns that row or null, and delByDiaryId removes it.
 */
package com.talnovex.newborn.dao.mapper;

import android.database.sqlite.SQLiteDatabase;

import com.talnovex.newborn.dao.BaseDao;
import com.talnovex.newborn.dao.diary.DiaryContent;

import java.util.List;

public class DiaryContentMapper extends BaseDao<DiaryContent> {
    private String tableName = "diary_content_table";

    public DiaryContentMapper setDB(SQLiteDatabase db) {
        this.db = db;
        return this;
    }

    public void createTable(SQLiteDatabase database) {
        this.db = database;
        database.execSQL("CREATE TABLE  IF NOT EXISTS  \"" + tableName + "\" (" +
                "\"diaryId\" INTEGER PRIMARY KEY ," +
                "\"content\" TEXT); ");
    }

    @Override
    protected String getTableName() {
        return tableName;

    }


    public DiaryContent get(Integer diaryId) {
        List<DiaryContent> list = null;
        try {
            list = super.query(" diaryId = " + diaryId, null, null, null);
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
     * Calls db directly and returns the number of rows deleted, 0 or 1 given the primary key. A
     * null diaryId builds diaryId = null, which matches nothing.
     */
    public int delByDiaryId(Integer diaryId) {
        return db.delete(getTableName(), "diaryId = " + diaryId, null);
    }


}
