/*
 * Stores growth records in a SQLite table with one row per uniqueCode and age, using the generic
 * query, insert and update helpers of BaseDao. createTable and setDB both store the database in
 * the inherited db field, so one of them is called before any read or write. The list and
 * listByTime reads print the row-mapping exceptions and return null, while save passes them to its
 * caller. save uses the unique (uniqueCode, age) pair to update or insert, and never overwrites a
 * row whose createDate is later.
 */
package com.talnovex.newborn.dao.mapper;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.talnovex.newborn.dao.BaseDao;
import com.talnovex.newborn.dao.grow.Grow;

import java.util.List;

public class GrowMapper extends BaseDao<Grow> {
    /**
     * Used both in the DDL below and by getTableName, so the two agree for this instance.
     */
    private String tableName = "grow_table";

    /**
     * Returns this so that a query can be chained right after handing over the database.
     */
    public GrowMapper setDB(SQLiteDatabase db) {
        this.db = db;
        return this;
    }

    /**
     * Keeps the given database for later calls; IF NOT EXISTS lets this run on every open without
     * failing once the table and index exist.
     */
    public void createTable(SQLiteDatabase dbDatabase) {
        db = dbDatabase;
        dbDatabase.execSQL("CREATE TABLE  IF NOT EXISTS  \"" + tableName + "\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"uniqueCode\" TEXT NOT NULL ," +
                "\"createDate\" INTEGER NOT NULL ," +
                "\"age\" INTEGER NOT NULL ," +
                "\"heightStandard\" INTEGER ," +
                "\"weightStandard\" INTEGER ," +
                "\"standard\" INTEGER ," +
                "\"headStandard\" INTEGER ," +
                "\"ageString\" TEXT," +
                "\"remoteDevice\" TEXT," +
                "\"height\" TEXT," +
                "\"head\" TEXT," +
                "\"weight\" TEXT ); ");
        // One row per baby and age; save() looks rows up by uniqueCode and age for this reason.
        dbDatabase.execSQL("CREATE UNIQUE INDEX  IF NOT EXISTS  IDX_GROW_TABLE_AGE ON \"" + tableName + "\"  (\"uniqueCode\",\"age\" ASC);");
    }

    @Override
    protected String getTableName() {
        return tableName;
    }

    public List<Grow> list(String uniqueCode) {
        List<Grow> list = null;
        try {
            // String.valueOf turns a null uniqueCode into the text null, which is then quoted, so
            // such a call matches rows whose code is that text instead of failing.
            list = super.query(" uniqueCode = " + DatabaseUtils.sqlEscapeString(String.valueOf(uniqueCode)), null, "age desc", null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<Grow> list(String uniqueCode, String orderBy) {
        List<Grow> list = null;
        try {
            // orderBy goes into the query unchanged and unescaped, so it must already be a valid
            // ORDER BY clause.
            list = super.query(" uniqueCode = " + DatabaseUtils.sqlEscapeString(String.valueOf(uniqueCode)), null, orderBy, null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Upsert keyed on uniqueCode and age. If the stored row has a later createDate, nothing is
     * written and 0 is returned. For example, stored 200 and record 100 gives 0, while equal
     * dates update the stored row's id. The mapping exceptions propagate here.
     */
    public long save(Grow record) throws IllegalAccessException, InstantiationException {
        // Filters by age in SQL and by uniqueCode in memory; with the unique index, at most one
        // row is left after the removeIf below.
        List<Grow> list = super.query(" age = " + record.getAge(), null, null, null);
        if (list != null) list.removeIf(grow -> !grow.getUniqueCode().equals(record.getUniqueCode()));
        if (list != null && list.size() > 0) {
            Grow grow = list.get(0);
            if (grow.getCreateDate() > record.getCreateDate())
                return 0L;
            return super.update(record, " id = " + grow.getId());
        }
        return super.insert(record);
    }

    public List<Grow> listByTime(long time) {
        List<Grow> list = null;
        try {
            // Picks rows created at or after time whose remoteDevice is unset; time must use the
            // same unit as createDate.
            list = super.query(" createDate >= " + time + " and remoteDevice is null", null, null, null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return list;
    }
}
