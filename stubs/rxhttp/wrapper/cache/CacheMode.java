// Stand-in for RxHttp's rxhttp.wrapper.cache.CacheMode (RxHttp is not served here).
package rxhttp.wrapper.cache;

/**
 * Where a request takes its answer from. Only the network mode is used by the app.
 */
public enum CacheMode {
    ONLY_NETWORK
}
