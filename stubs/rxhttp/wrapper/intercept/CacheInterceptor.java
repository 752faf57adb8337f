// Stand-in for RxHttp's rxhttp.wrapper.intercept.CacheInterceptor (RxHttp is not served here).
package rxhttp.wrapper.intercept;

import java.io.IOException;

import rxhttp.wrapper.cache.CacheStrategy;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Answers a request according to its cache strategy. The only mode there is, ONLY_NETWORK, goes
 * to the network, so the strategy leaves nothing to choose and the request is handed on.
 */
public class CacheInterceptor implements Interceptor {
    public CacheInterceptor(CacheStrategy strategy) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
