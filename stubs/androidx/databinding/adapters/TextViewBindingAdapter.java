package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the databinding adapters library's TextViewBindingAdapter (not served here): sets a
 * TextView's text and reports its edits back to a two-way binding.
 */
public class TextViewBindingAdapter {

    /**
     * The watcher setTextWatcher last put on each view, so that a new one replaces it.
     */
    private static final Map<TextView, WeakReference<TextWatcher>> WATCHERS = new WeakHashMap<>();

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Sets the text unless the view already shows it, so a two-way binding does not loop and the
     * cursor of an edit field stays where it is.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned ? text.equals(oldText) : TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    /**
     * Puts one watcher on the view that calls the given listeners; textAttrChanged hears every
     * change of the text (two-way binding).
     */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before, final OnTextChanged on,
                                      final AfterTextChanged after, final InverseBindingListener textAttrChanged) {
        WeakReference<TextWatcher> old = WATCHERS.remove(view);
        if (old != null && old.get() != null) {
            view.removeTextChangedListener(old.get());
        }
        if (before == null && on == null && after == null && textAttrChanged == null) {
            return;
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int afterLength) {
                if (before != null) {
                    before.beforeTextChanged(s, start, count, afterLength);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int beforeLength, int count) {
                if (on != null) {
                    on.onTextChanged(s, start, beforeLength, count);
                }
                if (textAttrChanged != null) {
                    textAttrChanged.onChange();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (after != null) {
                    after.afterTextChanged(s);
                }
            }
        };
        view.addTextChangedListener(watcher);
        WATCHERS.put(view, new WeakReference<>(watcher));
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
