/*
 * Implements RxHttp's JSON conversion with Gson. A response is read as text and optionally
 * decoded. It is then either returned raw for String or checked against the shared Response
 * envelope before full deserialisation. Request objects are written out as JSON bodies in UTF-8.
 * All create overloads end in the private constructor, defaulting to RxHttp's Gson and
 * JsonConverter.MEDIA_TYPE.
 */
package ed.thai.libcoremodel.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.callback.JsonConverter;
import rxhttp.wrapper.utils.GsonUtil;

public class MyGsonConverter implements JsonConverter {


    /**
     * 创建一个GsonConverter
     */
    public static MyGsonConverter create() {
        return create(GsonUtil.buildGson());
    }

    /**
     * 创建一个GsonConverter
     */
    public static MyGsonConverter create(Gson gson) {
        return create(gson, JsonConverter.MEDIA_TYPE);
    }

    /**
     * 创建一个GsonConverter,可自定义MediaType
     */
    public static MyGsonConverter create(Gson gson, MediaType contentType) {
        // Only gson is checked; contentType is passed through as given.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new MyGsonConverter(gson, contentType);
    }

    private final Gson gson;
    private final MediaType contentType;

    private MyGsonConverter(Gson gson, MediaType contentType) {
        this.gson = gson;
        this.contentType = contentType;
    }


    @Override
    public <T> T convert(ResponseBody body, Type type, boolean isDecrypt) throws IOException {
        try {
            String s = body.string();
            // When isDecrypt is set, the text goes through RxHttpPlugins.onResultDecoder before
            // anything else. Both the String path and Gson see the transformed text.
            if (isDecrypt) {
                s = RxHttpPlugins.onResultDecoder(s);
            }
            if (type == String.class) {
                return (T) s;
            }
            // The body is first parsed as the generic Response envelope. When that is not ok, a
            // new Response carrying only code and message, with data set to an empty string, is
            // returned in place of T, so the caller gets a Response whatever type it asked for.
            Response response = gson.fromJson(s, Response.class);
            if (response != null && !response.isOk()) {
                Response errorResponse = new Response();
                errorResponse.setCode(response.getCode());
                errorResponse.setErrorMsg(response.getErrorMsg());
                errorResponse.setData("");
                return (T) errorResponse;
            }
            // Gson returns null for an empty body or the literal null, and that case becomes an
            // IllegalStateException naming the target type.
            T p = gson.fromJson(s, type);
            if (p == null) {
                throw new IllegalStateException("GsonConverter Could not deserialize body as " + type);
            }
            return p;
        } finally {
            // The body is closed on every path, including the early returns and any exception.
            body.close();
        }
    }

    @Override
    public <T> RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), kotlin.text.Charsets.UTF_8);
        // The adapter comes from the value's runtime class rather than a declared type, so a
        // subclass is written with its own fields, and a null value fails here.
        TypeAdapter<T> adapter = gson.getAdapter((TypeToken) TypeToken.get(value.getClass()));
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the UTF-8 writer into the buffer; without it the byte
        // string read next could be incomplete.
        jsonWriter.close();
        return RequestBody.create(contentType, buffer.readByteString());
    }

}
