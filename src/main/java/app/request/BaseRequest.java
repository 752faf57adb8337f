/*
 * Builds an OkHttp request and call from a param object. Static factories format a URL and wrap a
 * new param in the matching request subclass, and fluent setters then fill that param. call()
 * builds the Request and a per-request client from it. getRequest and getClient each compute their
 * value once and keep it in the request and builtClient fields, so every setter meant to affect
 * them must run before the first call().
 */
package app.request;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cache.CacheMode;
import rxhttp.wrapper.cache.CacheStrategy;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.intercept.CacheInterceptor;

import util.DebugMode;
import setting.ProgressKey;
import interceptor.LoggingInterceptor;
import interceptor.ProgressInterceptor;

/**
 * The unchecked warning suppressed here comes from the cast in self().
 */
@SuppressWarnings("unchecked")
public class BaseRequest<P extends Param<P>, R extends BaseRequest<P, R>>
        extends AbstractHttpRequest {

    /**
     * Timeouts are in milliseconds. Zero, the default, keeps the base client's value, and a
     * nonzero value only takes effect if it is set before getClient first runs.
     */
    public long connectTimeout, readTimeout, writeTimeout;
    public IConverter converter;
    /**
     * Holds the result of getClient. Once it is set, later changes to client, the timeouts or the
     * cache mode are ignored.
     */
    public OkHttpClient builtClient;
    /**
     * Holds the result of getRequest, which is built from param on first use.
     */
    public Request request;
    /**
     * Starts as the shared client from RxHttpPlugins and is replaced by a wrapped copy when a
     * ProgressKey tag is added.
     */
    public OkHttpClient client;
    public P param;

    public BaseRequest(P param) {
        client = RxHttpPlugins.getOkHttpClient();
        converter = RxHttpPlugins.getConverter();
        this.param = param;
    }

    //给相对路径的Url添加baseUrl,完整的Url则不添加
    public static String joinUrl(String url, String baseUrl) {
        // Any url beginning with http, including https, is returned unchanged. A null url throws
        // NullPointerException here.
        if (url.startsWith("http")) return url;
        if (url.startsWith("/")) {
            // Exactly one slash is kept at the join: "/a" with base "b/" gives "b/a", and "a" with
            // base "b" also gives "b/a".
            if (baseUrl.endsWith("/")) return baseUrl + url.substring(1);
            return baseUrl + url;
        }
        if (baseUrl.endsWith("/")) return baseUrl + url;
        return baseUrl + "/" + url;
    }

    public R setUrl(String url) {
        // The param's current URL is the path and the argument is the base, so a param URL of
        // "/user" with the argument "base/" becomes "base/user".
        String urlStr = joinUrl(param.getUrl(), url);
        param.setUrl(urlStr);
        return self();
    }

    @Override
    public final <T> R addParam(Class<? super T> type, T param) {
        this.param.tag(type, param);
        // Progress tracking needs an interceptor, so the client is rebuilt with one. Each
        // ProgressKey call adds another one, and it must come before getClient stores builtClient.
        if (type == ProgressKey.class) {
            client = client.newBuilder()
                    .addInterceptor(new ProgressInterceptor(client))
                    .build();
        }
        return self();
    }

    @Override
    public final Call call() {
        // getRequest runs first, which puts the converter and the joined base URL into the param
        // before the client is derived.
        Request request = getRequest();
        return getClient().newCall(request);
    }

    public final void setDefaultUrl() {
        // Reads the base from a system property with a fixed fallback and joins it onto the param
        // URL through setUrl.
        setUrl(System.getProperty("abroadV.baseUrl", "https://api.service.example"));
    }

    public R addHeader(String key, Object value) {
        param.addHeader(key, value);
        return self();
    }

    @SuppressWarnings("ConstantConditions")
    public final Request getRequest() {
        // The request is built only once, so param changes made after this point do not reach it.
        if (request == null) {
            // Defaults must be applied before buildRequest so that the converter tag and the
            // joined URL are part of the built request.
            initDefaults();
            request = param.buildRequest();
        }
        return request;
    }

    public final void initDefaults() {
        setConverter(converter);
        setDefaultUrl();
    }

    // 按超时、缓存等设置派生出新的客户端，只构建一次
    public OkHttpClient getClient() {
        if (builtClient != null) return builtClient;
        OkHttpClient okClient = client;
        // In debug mode the builder starts with a logging interceptor. Otherwise a builder is
        // created only when some setting differs, so with nothing changed the shared client is
        // returned as it is.
        OkHttpClient.Builder temp = !DebugMode.isEnabled() ? null
                : okClient.newBuilder().addInterceptor(new LoggingInterceptor());
        // For example, a connectTimeout of 5000 gives the derived client a 5 second connect
        // timeout.
        if (connectTimeout != 0L) {
            if (temp == null) temp = okClient.newBuilder();
            temp.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (readTimeout != 0L) {
            if (temp == null) temp = okClient.newBuilder();
            temp.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }
        if (writeTimeout != 0L) {
            if (temp == null) temp = okClient.newBuilder();
            temp.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        }
        // Any cache mode other than ONLY_NETWORK adds a CacheInterceptor built from the param's
        // cache strategy.
        if (param.getCacheMode() != CacheMode.ONLY_NETWORK) {
            if (temp == null) temp = okClient.newBuilder();
            temp.addInterceptor(new CacheInterceptor(getCache()));
        }
        if (temp != null) okClient = temp.build();
        // Stores the result, which may be the unchanged shared client.
        return builtClient = okClient;
    }

    public static GetRequest post(String url, Object... formatArgs) {
        url = formatUrl(url, formatArgs);
        return new GetRequest(Param.post(url));
    }

    public static MultipartRequest upload(String url, Object... formatArgs) {
        url = formatUrl(url, formatArgs);
        return new MultipartRequest(Param.upload(url));
    }

    public static GetRequest put(String url, Object... formatArgs) {
        url = formatUrl(url, formatArgs);
        return new GetRequest(Param.put(url));
    }

    public static GetRequest get(String url, Object... formatArgs) {
        url = formatUrl(url, formatArgs);
        return new GetRequest(Param.get(url));
    }

    public static String formatUrl(String url, Object... formatArgs) {
        //noinspection ConstantConditions
        return formatArgs == null || formatArgs.length == 0 ? url : String.format(url, formatArgs);
    }

    public static PostRequest form(String url, Object... formatArgs) {
        url = formatUrl(url, formatArgs);
        return new PostRequest(Param.form(url));
    }

    public final R self() {
        // This cast holds only while R is the concrete subclass itself, as in GetRequest extends
        // ParamRequest<GetParam, GetRequest>.
        return (R) this;
    }

    public final void setConverter(IConverter converter) {
        // The converter is stored as a param tag keyed by IConverter.class. initDefaults calls
        // this with the converter field on the first getRequest.
        param.tag(IConverter.class, converter);
    }

    public CacheStrategy getCache() {
        return param.getCacheStrategy();
    }

    public P getParam() {
        return param;
    }
}
