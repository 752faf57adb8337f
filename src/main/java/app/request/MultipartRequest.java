/*
 * Request type for multipart uploads. Files and raw parts become MultipartBody.Part entries added
 * to the param, and plain map entries go in through addAll.
 */
package app.request;

import java.io.File;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import upload.FileHolder;
import upload.MultipartPart;
import util.HttpUtils;

@SuppressWarnings("unchecked")
public class MultipartRequest extends ParamRequest<MultipartParam, MultipartRequest> {

    public MultipartRequest addFile(FileHolder holder) {
        // The file body starts at the holder's offset and uses a media type guessed from the file
        // name. It is then added as a form-data part under the holder's key.
        MultipartPart body = new MultipartPart(
                holder.getFile(),
                holder.getOffset(),
                HttpUtils.guessMediaType(holder.getFileName())
        );
        return addPart(holder.getKey(), holder.getFileName(), body);
    }

    public MultipartRequest(MultipartParam param) {
        super(param);
    }

    public MultipartRequest addParams(Map<String, ?> params) {
        param.addAll(params);
        return this;
    }

    public MultipartRequest addFile(String key, File file) {
        // A null file adds nothing and still returns this, so chains continue.
        if (file == null) return this;
        // The file's own name becomes the part's file name.
        return addFile(key, file, file.getName());
    }

    public MultipartRequest addFile(String key, File file, String fileName) {
        if (file == null) return this;
        return addFile(new FileHolder(key, file, fileName));
    }

    public MultipartRequest addPart(String key, String fileName, RequestBody body) {
        return addPart(MultipartBody.Part.createFormData(key, fileName, body));
    }

    public MultipartRequest addPart(MultipartBody.Part part) {
        param.addPart(part);
        return this;
    }
}
