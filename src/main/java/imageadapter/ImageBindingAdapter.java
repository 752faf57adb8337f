package imageadapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Binding adapters for ImageView: images by URL through Glide, or a drawable or resource.
 */
public class ImageBindingAdapter {

    /**
     * Loads url into the view with Glide, showing placeholderRes while it loads and drawable if it
     * fails, cropped to a circle or to corners of radius px. With no url the view shows drawable,
     * or else placeholderRes.
     */
    public static void loadImage(ImageView imageView, String url, Drawable drawable, boolean isCircle, int radius,
                                 int placeholderRes) {
        if (TextUtils.isEmpty(url)) {
            if (drawable == null && placeholderRes != 0) {
                imageView.setImageResource(placeholderRes);
            } else {
                imageView.setImageDrawable(drawable);
            }
            return;
        }
        RequestOptions options = new RequestOptions();
        if (placeholderRes != 0) {
            options = options.placeholder(placeholderRes);
        }
        if (drawable != null) {
            options = options.error(drawable);
        }
        if (isCircle) {
            options = options.circleCrop();
        } else if (radius > 0) {
            options = options.transform(new RoundedCorners(radius));
        }
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    /**
     * Shows the drawable resource; 0 clears the view.
     */
    public static void setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
