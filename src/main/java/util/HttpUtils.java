package util;

import java.net.URLConnection;

import okhttp3.MediaType;

public class HttpUtils {
    /**
     * The media type the file name's extension suggests, for example image/png for "a.png", else
     * application/octet-stream.
     */
    public static MediaType guessMediaType(String fileName) {
        String type = fileName == null ? null : URLConnection.guessContentTypeFromName(fileName);
        return MediaType.get(type != null ? type : "application/octet-stream");
    }
}
