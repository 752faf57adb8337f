package setting;

/**
 * Tag key and listener for the progress of a response body being read.
 */
public interface ProgressKey {
    /**
     * contentLength is -1 when the server does not say.
     */
    void onProgress(long bytesRead, long contentLength);
}
