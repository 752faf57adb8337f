/*
 * Request type for params made by Param.get, post and put; addParam puts key-value pairs into the
 * param and returns this for chaining.
 */
package app.request;

public class GetRequest extends ParamRequest<GetParam, GetRequest> {
    public GetRequest(GetParam param) {
        super(param);
    }

    public GetRequest addParam(String key, Object value) {
        param.add(key, value);
        return this;
    }
}
