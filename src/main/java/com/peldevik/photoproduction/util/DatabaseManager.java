/*
 * Keeps one eagerly created instance that lazily opens a greenDAO database named "greendaopic" and
 * hands out a shared DaoMaster and DaoSession. setContext must be called before the first
 * getDaoMaster or getDaoSession, because the open helper is built from the stored context. Master
 * and session are static, so once created they are reused, and later setContext calls have no
 * effect on them.
 */
package com.peldevik.photoproduction.util;

import android.content.Context;

import com.peldevik.photoproduction.gen.DaoMaster;
import com.peldevik.photoproduction.gen.DaoSession;

/**
 * 数据库管理
 */

public class DatabaseManager {
    private static final String TAG = DatabaseManager.class.getSimpleName();
    private static volatile DatabaseManager instance = new DatabaseManager();
    private Context context;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    private DatabaseManager() {
        initDao();
    }

    public static DatabaseManager getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public  DaoMaster getDaoMaster() {
        if (null == daoMaster) {
            // greenDAO's DevOpenHelper drops and recreates all tables when the schema version goes
            // up, so stored rows do not survive such an upgrade.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "greendaopic", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public  DaoSession getDaoSession() {
        if (null == daoSession) {
            if (null == daoMaster) {
                daoMaster = getDaoMaster();
            }
            // The session is created once from the master, and every later call returns that same
            // session.
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public void initDao() {
    }


}
