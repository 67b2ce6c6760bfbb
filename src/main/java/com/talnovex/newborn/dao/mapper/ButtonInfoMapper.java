/*
 * Stores the buttons set up for each uniqueCode in an SQLite table and reads them back ordered by
 * sort. initButton seeds five default buttons named from string resources. update either rewrites
 * a row by id or inserts a new one with defaults, and the list methods filter by uniqueCode,
 * status or createTime. The public static tableName is also read by GatherMapper, which joins its
 * rows to this table on hcode.
 */
package com.talnovex.newborn.dao.mapper;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.talnovex.newborn.App;
import com.talnovex.newborn.R;
import com.talnovex.newborn.dao.BaseDao;
import com.talnovex.newborn.dao.button.ButtonInfo;

import java.util.ArrayList;
import java.util.List;

public class ButtonInfoMapper extends BaseDao<ButtonInfo> {
    public static String tableName = "button_info_table";

    public ButtonInfoMapper setDB(SQLiteDatabase db) {
        this.db = db;
        return this;
    }

    public void createTable(SQLiteDatabase database) {
        this.db = database;
        database.execSQL("CREATE TABLE  IF NOT EXISTS  \"" + tableName + "\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"createTime\" INTEGER NOT NULL ," +
                "\"uniqueCode\" TEXT NOT NULL ," +
                "\"name\" TEXT NOT NULL ," +
                "\"type\" TEXT NOT NULL ," +
                "\"icon\" TEXT NOT NULL ," +
                "\"remoteDevice\" TEXT ," +
                "\"animation\" TEXT NOT NULL ," +
                "\"status\" INTEGER NOT NULL ," +
                "\"animationNum\" INTEGER NOT NULL ," +
                "\"hcode\" INTEGER NOT NULL ," +
                "\"sort\" INTEGER NOT NULL " +
                "); ");
        database.execSQL("CREATE UNIQUE INDEX  IF NOT EXISTS  IDX_BUTTON_TABLE_CREATE_TIME ON \"" + tableName + "\"  (" +
                "\"id\" ASC" +
                ");");
        // This unique index spans the whole table, not each uniqueCode, so an insert that repeats
        // an existing hcode fails even for another uniqueCode. It also lets a join on hcode match
        // at most one button.
        database.execSQL("CREATE UNIQUE INDEX  IF NOT EXISTS  IDX_BUTTON_TABLE_HCODE ON \"" + tableName + "\"  (" +
                "\"hcode\" ASC" +
                ");");
    }


    /**
     * Icons and animations are stored as the text of resource names, not as resource ids. Each
     * button is inserted on its own; an IllegalAccessException is printed and the loop goes on
     * with the next button.
     */
    public void initButton(String uniqueCode) {
        Context context = App.getContext();
        List<ButtonInfo> info = new ArrayList<>();
        info.add(new ButtonInfo(uniqueCode, context.getString(R.string.BREASTMILK), "1,2,3", "R.drawable.ic_breast", 0, "R.drawable.drink", 0));
        info.add(new ButtonInfo(uniqueCode, context.getString(R.string.POWDERED_MILK), "1,3", "R.drawable.ic_bottle", 1, "R.drawable.run", 0));
        info.add(new ButtonInfo(uniqueCode, context.getString(R.string.SLEEP), "1,2", "R.drawable.ic_sleep", 2, "R.drawable.dors", 0));
        info.add(new ButtonInfo(uniqueCode, context.getString(R.string.SHIT), "1", "R.drawable.ic_shit", 3, "R.drawable.run", 0));
        info.add(new ButtonInfo(uniqueCode, context.getString(R.string.PEE), "1", "R.drawable.ic_urine", 4, "R.drawable.run", 0));
        for (ButtonInfo buttonInfo : info) {
            try {
                super.insert(buttonInfo);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected String getTableName() {
        return tableName;
    }

    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Only buttons with status 1 are returned here, while listAll ignores status.
     */
    public List<ButtonInfo> list(String uniqueCode) {
        List<ButtonInfo> list = null;
        try {
            list = super.query(" status = 1 and uniqueCode = " + quote(uniqueCode), null, "sort ASC", null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return list;

    }

    /**
     * type is matched against hcode, not the type column. A null type yields hcode = null, which
     * SQL never matches, so the result is null. Because hcode is unique, at most one row can
     * match.
     */
    public ButtonInfo get(Integer type, String uniqueCode) {
        List<ButtonInfo> list = null;
        try {
            list = super.query(" hcode = " + type + " and uniqueCode =" + quote(uniqueCode) + " ", null, "sort ASC", null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Acts as an upsert: a non-null id rewrites that row, and a null id inserts. Before the insert
     * it changes the passed object, filling defaults and createTime. It returns 0 when an
     * IllegalAccessException is caught.
     */
    public Long update(ButtonInfo buttonInfo) {
        try {
            if (buttonInfo.getId() != null) {
                return super.update(buttonInfo, " id = " + buttonInfo.getId());
            } else {
                // icon and animation are NOT NULL columns, so these defaults give a new row a
                // value for each.
                if (buttonInfo.getIcon() == null) {
                    buttonInfo.setIcon("R.drawable.ic_default_button");
                }
                if (buttonInfo.getAnimation() == null) {
                    buttonInfo.setAnimation("R.drawable.run");
                }
                // createTime is a NOT NULL column and is what listByTime filters on.
                buttonInfo.setCreateTime(System.currentTimeMillis());
                return super.insert(buttonInfo);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public List<ButtonInfo> listAll(String uniqueCode) {
        List<ButtonInfo> list = null;
        try {
            list = super.query(" uniqueCode = " + quote(uniqueCode), null, "sort ASC", null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Rows created at or after createTime whose remoteDevice is null, in no set order.
     */
    public List<ButtonInfo> listByTime(long createTime) {
        List<ButtonInfo> list = null;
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
