/*
 * Request type wrapping the PostParam from Param.form; addParam passes each pair to addHeader, so
 * it lands in the param's headers.
 */
package app.request;

public class PostRequest extends BaseRequest<PostParam, PostRequest> {
    public PostRequest(PostParam param) {
        super(param);
    }

    public PostRequest addParam(String key, Object value) {
        return addHeader(key, value);
    }
}
