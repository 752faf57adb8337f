// Stand-in for RxHttp's rxhttp.wrapper.utils.GsonUtil (RxHttp is not served here).
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonUtil {
    /**
     * The Gson the default converter uses. Characters such as '<' and '=' are written as they are.
     */
    public static Gson buildGson() {
        return new GsonBuilder().disableHtmlEscaping().create();
    }
}
