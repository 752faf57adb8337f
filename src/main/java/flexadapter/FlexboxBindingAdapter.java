package flexadapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * Binding adapter for FlexboxLayout: shows the given tag views in it.
 */
public class FlexboxBindingAdapter {

    /**
     * Replaces the layout's children by the tags (the first maxTags of them; 0 means all), gives a
     * TextView tag the text size in sp (0 keeps its own) and puts spacing dp after each tag and
     * lineSpacing dp below it.
     */
    public static void bindTags(FlexboxLayout layout, List<View> tags, int maxTags, int textSize, int lineSpacing,
                                int spacing) {
        layout.removeAllViews();
        if (tags == null) {
            return;
        }
        float density = layout.getResources().getDisplayMetrics().density;
        int count = maxTags > 0 ? Math.min(maxTags, tags.size()) : tags.size();
        for (int i = 0; i < count; i++) {
            View tag = tags.get(i);
            ViewParent parent = tag.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(tag);
            }
            if (textSize > 0 && tag instanceof TextView) {
                ((TextView) tag).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            }
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, Math.round(spacing * density), Math.round(lineSpacing * density));
            layout.addView(tag, params);
        }
    }
}
