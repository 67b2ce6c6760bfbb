/*
 * Keeps daily totals per uniqueCode and type in an SQLite table; each row counts num, capacity and
 * time for one createDate. save adds an entry into the matching row or inserts it, and saveGather
 * overwrites the totals. subtractGather takes an entry back out and deletes the row when its num
 * is 1. All three find their row by the same createDate, type and uniqueCode match. The view
 * queries join each row with ButtonInfoMapper's table on type = hcode to attach the button name as
 * typeName, mapping results to GatherView.
 */
package com.talnovex.newborn.dao.mapper;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateUtils;

import com.talnovex.newborn.dao.BaseDao;
import com.talnovex.newborn.dao.gather.Gather;
import com.talnovex.newborn.dao.gather.GatherView;
import com.talnovex.newborn.utils.DateUtil;

import java.time.LocalDate;
import java.util.List;

public class GatherMapper extends BaseDao<Gather> {
    private String tableName = "gather_table";

    public GatherMapper setDB(SQLiteDatabase db) {
        this.db = db;
        return this;
    }

    public void createTable(SQLiteDatabase database) {
        this.db = database;
        database.execSQL("CREATE TABLE  IF NOT EXISTS  \"" + tableName + "\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"uniqueCode\" TEXT NOT NULL ," +
                "\"createDate\" INTEGER NOT NULL ," +
                "\"age\" INTEGER NOT NULL ," +
                "\"type\" INTEGER," +
                "\"num\" INTEGER ," +
                "\"capacity\" INTEGER," +
                "\"time\" INTEGER); ");
        database.execSQL("CREATE UNIQUE INDEX  IF NOT EXISTS  IDX_GATHER_TABLE_ID ON \"" + tableName + "\"  (" +
                "\"id\" ASC" +
                ");");
        // A plain, non-unique index, so several types may share a createDate; it serves the date
        // filters below.
        database.execSQL("CREATE INDEX  IF NOT EXISTS  IDX_GATHER_TABLE_CREATE_TIME ON \"" + tableName + "\"  (" +
                "\"createDate\" ASC" +
                ");");
    }


    @Override
    protected String getTableName() {
        return tableName;

    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public List<Gather> list(String uniqueCode) {
        List<Gather> list = null;
        try {
            list = super.query(" uniqueCode = " + quote(uniqueCode), null, "id desc", null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Rows without a matching button still appear, with typeName null, and since hcode is unique
     * the join never repeats a row. The newest createDate comes first, and rows of one day are
     * ordered by type.
     */
    public List<GatherView> list(String uniqueCode, Long currentValue) {
        try {
            return super.query("select pt.* ,bi.name typeName  from " + this.tableName + " pt left join "
                            + ButtonInfoMapper.tableName + " bi  on pt.type = bi.hcode where  pt.uniqueCode = " + quote(uniqueCode)
                            + " order by pt.createDate desc,pt.type asc",
                    GatherView.class);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }


    public List<GatherView> listByDate(String uniqueCode) {
        Long currentValue = DateUtil.localDateToTimestamp(LocalDate.now());
        // WEEK_IN_MILLIS is 604800000, so with today's value T the filter keeps rows whose
        // createDate is at least T − 604800000. There is no upper bound, so later dates pass too.
        Long oldValue = currentValue - DateUtils.WEEK_IN_MILLIS;
        try {
            return super.query("select pt.* ,bi.name typeName  from " + this.tableName + " pt left join "
                            + ButtonInfoMapper.tableName + " bi  on pt.type = bi.hcode where  pt.uniqueCode = " + quote(uniqueCode) + " and pt.createDate >= " + oldValue
                            + " order by pt.createDate desc,pt.type asc",
                    GatherView.class);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    public long save(Gather gather) {
        try {
            // A null type gives type = null, which never matches, so such an entry is always
            // inserted as a new row.
            List<Gather> list = super.query(" createDate = " + gather.getCreateDate() + " and type = " + gather.getType() + " and uniqueCode =" + quote(gather.getUniqueCode()), null, null, null);
            if (list != null && list.size() > 0) {
                Gather stored = list.get(0);
                // Totals accumulate: a stored row with num 2 and capacity 120, plus an entry with
                // num 1 and capacity 60, becomes num 3 and capacity 180. time adds up the same
                // way.
                stored.setCapacity(stored.getCapacity() + gather.getCapacity());
                stored.setNum(stored.getNum() + gather.getNum());
                stored.setTime(stored.getTime() + gather.getTime());
                return super.update(stored, "id = " + stored.getId());
            } else {
                return super.insert(gather);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public long saveGather(Gather gather) {
        try {
            List<Gather> list = super.query(" createDate = " + gather.getCreateDate() + " and type = " + gather.getType() + " and uniqueCode =" + quote(gather.getUniqueCode()), null, null, null);
            if (list != null && list.size() > 0) {
                Gather stored = list.get(0);
                // Unlike save, the entry's values replace the stored ones, so a stored num 2 with
                // an entry num 1 ends as num 1.
                stored.setCapacity(gather.getCapacity());
                stored.setNum(gather.getNum());
                stored.setTime(gather.getTime());
                return super.update(stored, "id = " + stored.getId());
            } else {
                return super.insert(gather);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Converts the date with DateUtil.localDateToTimestamp so it can be compared for equality with
     * createDate. Rows come lowest id first, or null on a reflection failure.
     */
    public List<Gather> getByDate(String uniqueCode, LocalDate date) {
        Long createDate = DateUtil.localDateToTimestamp(date);
        try {
            return super.query(" createDate = " + createDate + " and uniqueCode = " + quote(uniqueCode), null, "id asc", null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }

    public long subtractGather(Gather gather) throws InstantiationException, IllegalAccessException {
        List<Gather> list = super.query(" createDate = " + gather.getCreateDate() + " and type = " + gather.getType() + " and uniqueCode =" + quote(gather.getUniqueCode()), null, null, null);
        if (list != null && list.size() > 0) {
            Gather stored = list.get(0);
            // When the stored num is exactly 1, the row is deleted whatever the entry holds.
            // Otherwise, a stored num 3 and capacity 180 minus an entry of num 1 and capacity 60
            // leaves num 2 and capacity 120. With no matching row, 0 is returned.
            if (stored.getNum() == 1) {
                return super.delById(stored.getId());
            } else {
                stored.setCapacity(stored.getCapacity() - gather.getCapacity());
                stored.setNum(stored.getNum() - gather.getNum());
                stored.setTime(stored.getTime() - gather.getTime());
                return super.update(stored, "id = " + stored.getId());
            }
        } else {
            return 0;
        }
    }

    /**
     * Ignores createDate, so when several days share the same uniqueCode, age and type, it returns
     * whichever row the unordered query yields first, or null if none.
     */
    public Gather getNew(String uniqueCode, int age, int type) throws InstantiationException, IllegalAccessException {
        List<Gather> list = super.query(" uniqueCode = " + quote(uniqueCode) + " and age = " + age + " and type = " + type, null, null, null);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }
}
