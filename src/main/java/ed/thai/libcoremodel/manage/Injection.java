/*
 * Gives callers the shared DataRepository, built on the database source singleton.
 */
package ed.thai.libcoremodel.manage;

import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.data.source.db.DbSourceImpl;

/**
 * 注入全局唯一的数据存储对象
 */
public class Injection {
    public static DataRepository provideDataRepository() {
        return DataRepository.getInstance(DbSourceImpl.getInstance());
    }
}
