package app.request;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The param of upload requests: a POST with a multipart/form-data body of its pairs and parts.
 */
public class MultipartParam extends BodyParam<MultipartParam> {
    private final List<MultipartBody.Part> parts = new ArrayList<>();

    MultipartParam(String url) {
        super(url, "POST");
    }

    public MultipartParam addPart(MultipartBody.Part part) {
        parts.add(part);
        return this;
    }

    @Override
    protected RequestBody buildBody() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] pair : pairs) body.addFormDataPart(pair[0], pair[1]);
        for (MultipartBody.Part part : parts) body.addPart(part);
        return body.build();
    }
}
