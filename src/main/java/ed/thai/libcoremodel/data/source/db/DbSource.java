package ed.thai.libcoremodel.data.source.db;

/**
 * 本地数据操作
 */
public interface DbSource {
}
