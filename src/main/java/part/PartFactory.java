package part;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PartFactory {
    /**
     * A form-data part named key, carrying fileName in its Content-Disposition.
     */
    public static MultipartBody.Part createPart(String key, String fileName, RequestBody body) {
        return MultipartBody.Part.createFormData(key, fileName, body);
    }
}
