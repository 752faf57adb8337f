package app.request;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * The param of get, post and put requests. For GET its pairs go in the query string, for the
 * other methods in a form body.
 */
public class GetParam extends BodyParam<GetParam> {
    GetParam(String url, String method) {
        super(url, method);
    }

    @Override
    protected HttpUrl buildUrl() {
        HttpUrl url = super.buildUrl();
        if (!"GET".equals(getMethod())) return url;
        HttpUrl.Builder builder = url.newBuilder();
        for (String[] pair : pairs) builder.addQueryParameter(pair[0], pair[1]);
        return builder.build();
    }

    @Override
    protected RequestBody buildBody() {
        if ("GET".equals(getMethod())) return null;
        FormBody.Builder body = new FormBody.Builder();
        for (String[] pair : pairs) body.add(pair[0], pair[1]);
        return body.build();
    }
}
