// Stand-in for RxHttp's rxhttp.wrapper.utils.GsonUtil, under the name the app calls (h5.i_2).
package h5;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class i_2 {
    /**
     * The Gson the default converter uses. Characters such as '<' and '=' are written as they are.
     */
    public static Gson g() {
        return new GsonBuilder().disableHtmlEscaping().create();
    }
}
