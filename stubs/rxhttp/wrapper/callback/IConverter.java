// Stand-in for RxHttp's rxhttp.wrapper.callback.IConverter (RxHttp is not served here).
package rxhttp.wrapper.callback;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * The converter a request carries (tagged under this type): reads response bodies into objects
 * and writes objects as request bodies.
 */
public interface IConverter {
    /**
     * isDecrypt: the text goes through the installed result decoder first.
     */
    <T> T convert(ResponseBody body, Type type, boolean isDecrypt) throws IOException;

    <T> RequestBody convert(T value) throws IOException;
}
