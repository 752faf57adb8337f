package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding:viewbinding (not served here): a class that holds the views of
 * one layout and hands out its root.
 */
public interface ViewBinding {
    View getRoot();
}
