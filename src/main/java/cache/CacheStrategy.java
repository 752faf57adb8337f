package cache;

import rxhttp.wrapper.cache.CacheMode;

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
