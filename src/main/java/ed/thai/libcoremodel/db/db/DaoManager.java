/*
 * Lazily creates one manager. On the first session request it opens or creates the app-private
 * database file and wraps it for greenDAO, and every later call returns that same session.
 */
package ed.thai.libcoremodel.db.db;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Opens the app's database once and hands out its session.
 */
public class DaoManager {

    private static final String DB_NAME = "abroad.db";
    private static volatile DaoManager instance;
    private DaoSession daoSession;

    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so that concurrent first calls open the database only once.
     */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoSession(new StandardDatabase(
                    Utils.getApp().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null)));
        }
        return daoSession;
    }
}
