package parser;

import java.io.IOException;
import java.lang.reflect.Type;

import ed.thai.libcoremodel.http.Response;

/**
 * Reads a finished call's envelope for the blocking getters of HttpWrapper.
 */
public class ResponseParser {
    /**
     * Gives a Response (rawType) whose data is read as types[0]. A code other than ok throws the
     * same ParseException as the asynchronous calls, after the same logout for token-invalid, so
     * callers only have to catch IOException.
     */
    @SuppressWarnings("unchecked")
    public static <T> T parse(okhttp3.Response response, Type rawType, Type... types) throws IOException {
        Response<Object> envelope = new Response<>();
        envelope.setData(new ed.thai.libcoremodel.http.ResponseParser<>(types[0]).onParse(response));
        return (T) envelope;
    }
}
