// Stand-in for RxHttp's rxhttp.wrapper.callback.JsonConverter (RxHttp is not served here).
package rxhttp.wrapper.callback;

import okhttp3.MediaType;

/**
 * A converter that reads and writes JSON.
 */
public interface JsonConverter extends IConverter {
    /**
     * The media type of the request bodies a JSON converter writes.
     */
    MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
}
