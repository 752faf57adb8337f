// Stand-in for RxHttp's rxhttp.wrapper.parse.TypeParser, under the name the app extends (d_2).
package rxhttp.wrapper.parse;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Turns a response into a T. types holds the type(s) the body is read as.
 */
public abstract class d_2<T> {
    protected final Type[] types;

    /**
     * Takes the type from the type argument of an anonymous subclass, for example
     * new ResponseParser&lt;UserData&gt;() {}.
     */
    protected d_2() {
        Type superType = getClass().getGenericSuperclass();
        types = new Type[]{superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class};
    }

    protected d_2(Type... types) {
        this.types = types;
    }

    public abstract T onParse(okhttp3.Response response) throws IOException;
}
