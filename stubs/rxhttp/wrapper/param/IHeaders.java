// Stand-in for RxHttp's rxhttp.wrapper.param.IHeaders (RxHttp is not served here).
package rxhttp.wrapper.param;

/**
 * A request param that takes headers. RxHttpPlugins' param-assembly hook receives it.
 */
public interface IHeaders<P> {
    P addHeader(String key, Object value);
}
