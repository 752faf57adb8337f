package app.request;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import call.ApiCall;
import ed.thai.libcoremodel.http.ResponseParser;
import okhttp3.Call;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * The ways to run a request: as an ApiCall that parses the answer, or blocking with execute().
 * asString, asClass and asList unwrap the data of the backend's envelope (ResponseParser).
 */
public abstract class AbstractHttpRequest {

    public abstract <T> AbstractHttpRequest addParam(Class<? super T> type, T param);

    public abstract Call call();

    public ApiCall<String> asString() {
        return asClass(String.class);
    }

    public <T> ApiCall<T> asClass(Class<T> type) {
        ResponseParser<T> parser = new ResponseParser<>(type);
        return new ApiCall<>(this, parser::onParse);
    }

    public <T> ApiCall<List<T>> asList(Class<T> type) {
        Type listType = TypeToken.getParameterized(List.class, type).getType();
        ResponseParser<List<T>> parser = new ResponseParser<>(listType);
        return new ApiCall<>(this, parser::onParse);
    }

    /**
     * Writes the body to destPath (its folders are made) and gives destPath.
     */
    public ApiCall<String> saveTo(String destPath) {
        return new ApiCall<>(this, response -> {
            try (Response answer = response) {
                if (!answer.isSuccessful()) throw new HttpStatusCodeException(answer);
                File file = new File(destPath);
                File folder = file.getParentFile();
                if (folder != null) folder.mkdirs();
                try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                    sink.writeAll(answer.body().source());
                }
            }
            return destPath;
        });
    }

    /**
     * Runs the request on the calling thread; the caller closes the response.
     */
    public Response execute() throws IOException {
        return call().execute();
    }
}
