package app.request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cache.CacheMode;
import rxhttp.wrapper.cache.CacheStrategy;
import rxhttp.wrapper.param.IHeaders;

/**
 * What one request is made of: method, URL, headers and tags. P is the concrete subclass, so the
 * setters return that type. The static factories pick the kind of param for each request kind.
 */
@SuppressWarnings("unchecked")
public abstract class Param<P extends Param<P>> implements IHeaders<P> {
    private final String method;
    private String url;
    private final Headers.Builder headers = new Headers.Builder();
    private final Map<Class<?>, Object> tags = new LinkedHashMap<>();
    private final CacheStrategy cacheStrategy = new CacheStrategy(CacheMode.ONLY_NETWORK);

    Param(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public static GetParam get(String url) {
        return new GetParam(url, "GET");
    }

    /**
     * Its values go in a form body.
     */
    public static GetParam post(String url) {
        return new GetParam(url, "POST");
    }

    public static GetParam put(String url) {
        return new GetParam(url, "PUT");
    }

    public static PostParam form(String url) {
        return new PostParam(url);
    }

    public static MultipartParam upload(String url) {
        return new MultipartParam(url);
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public P setUrl(String url) {
        this.url = url;
        return (P) this;
    }

    /**
     * The tag travels with the built request, where request.tag(type) reads it back. A null value
     * removes the tag.
     */
    public <T> P tag(Class<? super T> type, T value) {
        if (value == null) tags.remove(type);
        else tags.put(type, value);
        return (P) this;
    }

    /**
     * The value is sent as its text, for example 0 as "0".
     */
    @Override
    public P addHeader(String key, Object value) {
        headers.add(key, String.valueOf(value));
        return (P) this;
    }

    public CacheMode getCacheMode() {
        return cacheStrategy.getCacheMode();
    }

    public CacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    /**
     * The param-assembly hook (which adds the Authorization header) runs first, so what it adds is
     * part of the request.
     */
    public final Request buildRequest() {
        RxHttpPlugins.onParamAssembly(this);
        Request.Builder builder = new Request.Builder()
                .url(buildUrl())
                .headers(headers.build())
                .method(method, buildBody());
        for (Map.Entry<Class<?>, Object> tag : tags.entrySet()) {
            builder.tag((Class<Object>) tag.getKey(), tag.getValue());
        }
        return builder.build();
    }

    protected HttpUrl buildUrl() {
        return HttpUrl.get(url);
    }

    /**
     * Null for a request without a body.
     */
    protected RequestBody buildBody() {
        return null;
    }
}
