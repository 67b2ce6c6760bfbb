/*
 * Stores timed physiology entries per baby in a SQLite table through the BaseDao helpers, and
 * reads them back by baby, by age, by createDate, by createTime or by type. createTable or setDB
 * must set the database before any query. The per-age read joins the button info table so each
 * entry carries the matching button name as typeName. The list reads print and swallow row-mapping
 * exceptions and return null, whereas del and get pass them to the caller.
 */
package com.talnovex.newborn.dao.mapper;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.talnovex.newborn.dao.BaseDao;
import com.talnovex.newborn.dao.physiology.Physiology;
import com.talnovex.newborn.dao.physiology.PhysiologyView;

import java.util.List;

public class PhysiologyMapper extends BaseDao<Physiology> {

    /**
     * Public and static, so the name can be read without an instance.
     */
    public static String tableName = "physiology_table";

    public PhysiologyMapper setDB(SQLiteDatabase db) {
        this.db = db;
        return this;
    }

    public void createTable(SQLiteDatabase dbDatabase) {
        db = dbDatabase;
        dbDatabase.execSQL("CREATE TABLE  IF NOT EXISTS  \"" + tableName + "\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"uniqueCode\" TEXT NOT NULL ," +
                "\"remoteDevice\" TEXT ," +
                "\"createDate\" INTEGER NOT NULL ," +
                "\"createTime\" INTEGER NOT NULL ," +
                "\"age\" INTEGER NOT NULL ," +
                "\"type\" INTEGER," +
                "\"startDate\" INTEGER NOT NULL ," +
                "\"endDate\" INTEGER," +
                "\"duration\" INTEGER  ," +
                "\"capacity\" INTEGER ); ");
        dbDatabase.execSQL("CREATE UNIQUE INDEX  IF NOT EXISTS  IDX_SINGLE_CHAT_SESSION_ID_CREATE_TIME ON \"" + tableName + "\"  (\"id\" ASC);");
    }

    @Override
    protected String getTableName() {
        return tableName;
    }

    //获取所有数据
    public List<Physiology> list(String uniqueCode) {
        List<Physiology> list = null;
        try {
            // id grows with each insert, so id desc puts the most recently inserted entries first.
            list = super.query(" uniqueCode = " + DatabaseUtils.sqlEscapeString(String.valueOf(uniqueCode)), null, "id desc", null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return list;
    }

    //某天的生理期记录
    public List<PhysiologyView> list(String uniqueCode, Integer age) {
        List<PhysiologyView> physiology = null;
        try {
            // The left join keeps entries whose type has no button row, with typeName left null. A
            // null age yields pt.age = null, which SQL treats as matching nothing. The rows are
            // mapped into PhysiologyView rather than Physiology.
            physiology = super.query("select pt.* ,bi.name typeName  from " + tableName + " pt left join " + ButtonInfoMapper.tableName + " bi " +
                            " on pt.type = bi.hcode where  pt.age = " + age + " and pt.uniqueCode = " + DatabaseUtils.sqlEscapeString(String.valueOf(uniqueCode)) + " order by pt.startDate desc",
                    PhysiologyView.class);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return physiology;
    }

    //按createDate获取记录，开始时间倒序
    public List<Physiology> listDate(String uniqueCode, Long createDate) {
        List<Physiology> list = null;
        try {
            // A null createDate likewise matches nothing. Rows come back with the latest startDate
            // first.
            list = super.query(" createDate = " + createDate + " and uniqueCode = " + DatabaseUtils.sqlEscapeString(String.valueOf(uniqueCode)), null, " startDate desc", null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<Physiology> listByTime(long time) {
        List<Physiology> list = null;
        try {
            // Filters on createTime, unlike the createDate used by listDate, and keeps only rows
            // whose remoteDevice is unset.
            list = super.query(" createTime >= " + time + " and remoteDevice is null", null, null, null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return list;
    }

    //删除一组生理期记录
    public long del(String uniqueCode, long endTime, int hcode) throws IllegalAccessException {
        // Removes every row of this baby that has the given type and endDate, so duplicates of one
        // entry are deleted together.
        return super.del(" uniqueCode = " + DatabaseUtils.sqlEscapeString(String.valueOf(uniqueCode)) + " and type = " + hcode + " and endDate = " + endTime);
    }

    //获取最新的一条数据
    public Physiology get(String uniqueCode, int hcode) throws InstantiationException, IllegalAccessException {
        // Sorting by startDate desc with a limit of 1 yields the entry that started last; null
        // comes back when the baby has no entry of this type.
        List<Physiology> list = super.query(" uniqueCode = " + DatabaseUtils.sqlEscapeString(String.valueOf(uniqueCode)) + " and type = " + hcode, null, " startDate desc", " 1");
        if (list != null && list.size() > 0)
            return list.get(0);
        return null;
    }

}
