/*
 * Process-wide singleton that lazily builds one DBHelper for app.db at DB_VERSION and can close
 * it. getInstance(Context) must run first; until then the no-argument getInstance returns null.
 * After closeDataBase, the next getDaoSession builds a new helper.
 */
package com.talnovex.newborn.dao;

import android.content.Context;

public class DaoManager {
    /**
     * Raising this makes the next database open call DBHelper.onUpgrade.
     */
    private final Integer DB_VERSION = 2;
    private Context context;
    private DBHelper dbHelper;
    private static final String DB_NAME = "app.db";
    private static DaoManager mDaoManager = null;

    private DaoManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is kept; later contexts are ignored.
     */
    public static DaoManager getInstance(Context context) {
        if (null == mDaoManager) {
            synchronized (DaoManager.class) {// synchronized 同步锁
                if (null == mDaoManager) {
                    mDaoManager = new DaoManager(context);
                }
            }
        }
        return mDaoManager;
    }

    public static DaoManager getInstance() {
        return mDaoManager;
    }

    /**
     * Synchronized with closeDataBase, so a close cannot run between the null check and the
     * return.
     */
    public synchronized DBHelper getDaoSession() {
        if (dbHelper == null) {
            dbHelper = getDaoMaster();
        }
        return dbHelper;
    }

    public synchronized void closeDataBase() {
        closeHelper();
    }

    private DBHelper getDaoMaster() {
        if (dbHelper == null) {
            dbHelper = new DBHelper(context, DB_NAME, null, DB_VERSION);
        }
        return dbHelper;
    }

    /**
     * 关闭连接，并将引用置空
     */
    private void closeHelper() {
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }
}
