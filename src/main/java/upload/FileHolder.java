package upload;

import java.io.File;

/**
 * A file to upload, with the form key and the file name it is sent under.
 */
public class FileHolder {
    private final String key;
    private final File file;
    private final String fileName;

    public FileHolder(String key, File file, String fileName) {
        this.key = key;
        this.file = file;
        this.fileName = fileName;
    }

    public String getKey() {
        return key;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * How many leading bytes are skipped: none, the whole file is sent.
     */
    public long getOffset() {
        return 0;
    }
}
