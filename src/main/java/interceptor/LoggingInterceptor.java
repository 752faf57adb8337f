/*
 * OkHttp interceptor that writes two debug lines under the tag RxHttp for each call, one before
 * the chain proceeds and one after the response returns.
 */
package interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request line and its answer's status and time.
 */
public class LoggingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Nanoseconds are divided to whole milliseconds, so 1,900,000ns logs as 1ms.
        long start = System.nanoTime();
        Log.d("RxHttp", "--> " + request.method() + " " + request.url());
        // If proceed throws, the exception passes up and no closing line is logged.
        Response response = chain.proceed(request);
        Log.d("RxHttp", "<-- " + response.code() + " " + request.url() + " ("
                + (System.nanoTime() - start) / 1_000_000 + "ms)");
        return response;
    }
}
