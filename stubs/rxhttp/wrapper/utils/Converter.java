// Stand-in for RxHttp's rxhttp.wrapper.utils.Converter (RxHttp is not served here).
package rxhttp.wrapper.utils;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.exception.HttpStatusCodeException;

public final class Converter {
    /**
     * Reads the body as rawType with the given type arguments, for example Response.class with
     * UserData.class gives a Response&lt;UserData&gt;. The converter is the one the request carries
     * under IConverter, else the installed one. A status outside 200-299 throws
     * HttpStatusCodeException.
     */
    public static <T> T convertTo(Response response, Type rawType, Type... types) throws IOException {
        if (!response.isSuccessful()) {
            response.close();
            throw new HttpStatusCodeException(response);
        }
        IConverter converter = response.request().tag(IConverter.class);
        if (converter == null) converter = RxHttpPlugins.getConverter();
        if (converter == null) throw new IllegalStateException("No converter: call RxHttpManager.init first");
        Type type = types.length == 0 ? rawType : TypeToken.getParameterized(rawType, types).getType();
        return converter.convert(response.body(), type, false);
    }
}
