// Stand-in for RxHttp's rxhttp.wrapper.param.IHeaders; p is its addHeader(String, String) under the
// name RxHttpManager calls.
package rxhttp.wrapper.param;

/**
 * A request param that takes headers. w4.b_2's param-assembly hook receives it.
 */
public interface IHeaders<P> {
    P addHeader(String key, Object value);

    default P p(String key, String value) {
        return addHeader(key, value);
    }
}
