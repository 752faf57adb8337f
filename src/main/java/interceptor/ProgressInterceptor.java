/*
 * OkHttp interceptor that wraps the response body's source so that each read passes the running
 * byte count to the ProgressKey taken from the request's tags. The rebuilt body keeps the original
 * content type and length. Progress is reported while the caller reads the body, not when
 * intercept returns.
 */
package interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import setting.ProgressKey;

/**
 * Reports how much of a response body has been read to the ProgressKey the request is tagged
 * with. Requests without that tag pass unchanged.
 */
public class ProgressInterceptor implements Interceptor {
    public ProgressInterceptor(OkHttpClient client) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ProgressKey listener = chain.request().tag(ProgressKey.class);
        ResponseBody body = response.body();
        if (listener == null || body == null) return response;
        // The counter lives in this wrapper, so each response gets its own count starting at 0.
        BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            private long bytesRead;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // A read of -1 marks the end of the body and is not added, but the listener is
                // still called, so it gets a last call with the full count.
                if (read > 0) bytesRead += read;
                listener.onProgress(bytesRead, body.contentLength());
                return read;
            }
        });
        MediaType type = body.contentType();
        return response.newBuilder()
                .body(ResponseBody.create(source, type, body.contentLength()))
                .build();
    }
}
