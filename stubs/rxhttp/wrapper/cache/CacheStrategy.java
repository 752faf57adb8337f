// Stand-in for RxHttp's rxhttp.wrapper.cache.CacheStrategy (RxHttp is not served here).
package rxhttp.wrapper.cache;

/**
 * How a request uses the cache.
 */
public class CacheStrategy {
    private final CacheMode cacheMode;

    public CacheStrategy(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }
}
