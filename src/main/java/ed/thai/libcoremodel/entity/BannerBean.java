package ed.thai.libcoremodel.entity;

/**
 * One home-page banner: an image name on the image host and an optional link to open.
 */
public class BannerBean {
    private String image;
    private String linkTo;

    public String getImage() {
        return image;
    }

    public String getLinkTo() {
        return linkTo;
    }
}
