package ed.thai.libcoremodel.entity;

/**
 * The name the server stored an uploaded image under.
 */
public class ImageResponse {
    private String filename;

    public String getFilename() {
        return filename;
    }
}
