// Stand-in for RxHttp's rxhttp.wrapper.exception.ParseException (RxHttp is not served here).
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/**
 * A response arrived but its content reports a failure. The localized message is the failure
 * code, the message is the server's text.
 */
public class ParseException extends IOException {
    private final String errorCode;

    public ParseException(String code, String message, Response response) {
        super(message);
        errorCode = code;
    }

    @Override
    public String getLocalizedMessage() {
        return errorCode;
    }
}
