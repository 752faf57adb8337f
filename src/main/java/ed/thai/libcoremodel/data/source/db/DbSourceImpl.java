package ed.thai.libcoremodel.data.source.db;

import ed.thai.libcoremodel.db.db.DaoManager;
import ed.thai.libcoremodel.db.db.DaoSession;

/**
 * Lazily created singleton DbSource that takes a DaoSession from DaoManager when the instance is
 * constructed. The first getInstance call triggers that lookup, and destroyInstance lets the next
 * call build a fresh instance with a fresh session lookup.
 */
public class DbSourceImpl implements DbSource {

    private DbSourceImpl() {
    }
    private static volatile DbSourceImpl instance = null;
    /**
     * Evaluated once per instance inside the private constructor, so the DaoManager must be ready
     * before the first getInstance call.
     */
    private final DaoSession daoSession = DaoManager.getInstance().getDaoSession();

    public static DbSourceImpl getInstance() {
        if (instance == null) {
            synchronized (DbSourceImpl.class) {
                if (instance == null) {
                    instance = new DbSourceImpl();
                }
            }
        }
        return instance;
    }

    public static void destroyInstance() {
        instance = null;
    }
}
