package app.request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A param that carries key-value pairs besides its headers. A null value is left out.
 */
@SuppressWarnings("unchecked")
public abstract class BodyParam<P extends BodyParam<P>> extends Param<P> {
    protected final List<String[]> pairs = new ArrayList<>();

    BodyParam(String url, String method) {
        super(url, method);
    }

    public P add(String key, Object value) {
        if (value != null) pairs.add(new String[]{key, String.valueOf(value)});
        return (P) this;
    }

    public P addAll(Map<String, ?> params) {
        for (Map.Entry<String, ?> entry : params.entrySet()) add(entry.getKey(), entry.getValue());
        return (P) this;
    }
}
