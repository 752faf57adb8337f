// Stand-in for RxHttp's rxhttp.wrapper.parse.TypeParser (RxHttp is not served here).
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Turns a response into a T. types holds the type(s) the body is read as.
 */
public abstract class TypeParser<T> {
    protected final Type[] types;

    /**
     * Takes the type from the type argument of an anonymous subclass, for example
     * new ResponseParser&lt;UserData&gt;() {}.
     */
    protected TypeParser() {
        Type superType = getClass().getGenericSuperclass();
        types = new Type[]{superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class};
    }

    protected TypeParser(Type... types) {
        this.types = types;
    }

    public abstract T onParse(okhttp3.Response response) throws IOException;
}
