// Stand-in for RxHttp's rxhttp.wrapper.exception.HttpStatusCodeException (RxHttp is not served here).
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/**
 * The server answered with an HTTP status outside 200-299. The localized message is the status
 * code, for example "404"; the message adds the reason and the URL.
 */
public class HttpStatusCodeException extends IOException {
    private final int statusCode;

    public HttpStatusCodeException(Response response) {
        super(response.code() + " " + response.message() + " " + response.request().url());
        statusCode = response.code();
    }

    @Override
    public String getLocalizedMessage() {
        return String.valueOf(statusCode);
    }
}
