// Stand-in for RxHttp's rxhttp.wrapper.callback.JsonConverter, under the name the app implements (z4.d_2).
package z4;

import okhttp3.MediaType;
import setting.DefaultSetting;

/**
 * A converter that reads and writes JSON.
 */
public interface d_2 extends DefaultSetting {
    /**
     * The media type of the request bodies a JSON converter writes.
     */
    MediaType a = MediaType.get("application/json; charset=UTF-8");
}
