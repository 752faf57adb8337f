package app.request;

/**
 * The param of form requests. It has no body: PostRequest sends its values as headers, so the
 * request goes out as GET.
 */
public class PostParam extends Param<PostParam> {
    PostParam(String url) {
        super(url, "GET");
    }
}
