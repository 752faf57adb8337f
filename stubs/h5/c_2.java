// Stand-in for RxHttp's rxhttp.wrapper.utils.Converter, under the name the app calls (h5.c_2).
package h5;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import setting.DefaultSetting;
import w4.b_2;

public final class c_2 {
    /**
     * Reads the body as rawType with the given type arguments, for example Response.class with
     * UserData.class gives a Response&lt;UserData&gt;. The converter is the one the request carries
     * under DefaultSetting, else the installed one. A status outside 200-299 throws
     * HttpStatusCodeException.
     */
    public static <T> T b(Response response, Type rawType, Type... types) throws IOException {
        if (!response.isSuccessful()) {
            response.close();
            throw new HttpStatusCodeException(response);
        }
        DefaultSetting converter = response.request().tag(DefaultSetting.class);
        if (converter == null) converter = b_2.getConverter();
        if (converter == null) throw new IllegalStateException("No converter: call RxHttpManager.init first");
        Type type = types.length == 0 ? rawType : TypeToken.getParameterized(rawType, types).getType();
        return converter.convert(response.body(), type, false);
    }
}
