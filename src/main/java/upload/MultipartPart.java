/*
 * RequestBody that sends a file's bytes from an offset to the end, with the media type it was
 * given.
 */
package upload;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * A request body that streams a file from the given offset on.
 */
public class MultipartPart extends RequestBody {
    private final File file;
    private final long offset;
    private final MediaType mediaType;

    public MultipartPart(File file, long offset, MediaType mediaType) {
        this.file = file;
        this.offset = offset;
        this.mediaType = mediaType;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        // Computed from the file's current size: a 1000-byte file with offset 200 reports 800.
        return file.length() - offset;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new source is opened on each write so the body can be written again, and
        // try-with-resources closes it.
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            // If the file is shorter than offset, Okio's skip throws EOFException and nothing is
            // written.
            source.skip(offset);
            sink.writeAll(source);
        }
    }
}
