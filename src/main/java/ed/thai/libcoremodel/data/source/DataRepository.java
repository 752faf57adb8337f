/*
 * Repository singleton that wraps a DbSource handed in at first use and implements DbSource
 * itself. getInstance lazily creates the shared instance under a class lock, and destroyInstance
 * drops it.
 */
package ed.thai.libcoremodel.data.source;

import androidx.annotation.VisibleForTesting;

import ed.thai.libcoremodel.base.BaseModel;
import ed.thai.libcoremodel.data.source.db.DbSource;

public class DataRepository extends BaseModel implements DbSource {

    private final DbSource mDataSource;
    /**
     * volatile so that a thread seeing a non-null reference also sees the fully constructed
     * object.
     */
    private volatile static DataRepository INSTANCE = null;

    public DataRepository(DbSource mDataSource) {
        this.mDataSource = mDataSource;
    }



    /**
     * The argument is used only when no instance exists yet; later calls return the existing
     * repository and ignore a different dbSource.
     */
    public static DataRepository getInstance(DbSource dbSource) {
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository(dbSource);
                }
            }
        }
        return INSTANCE;
    }

    @VisibleForTesting
    public static void destroyInstance() {
        // After this, the next getInstance call builds a new repository with whatever source it is
        // given.
        INSTANCE = null;
    }
}
