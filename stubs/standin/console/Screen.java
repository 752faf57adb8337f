/*
 * Stand-in for the phone's screen: reads what the app's windows show, as text, and finds the view a
 * finger would touch. The console stand-in (src/test/java/standin/console/Console.java) drives it.
 */
package standin.console;

import android.content.res.Resources;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Text dump and look-up of the visible views under a window's root.
 */
public final class Screen {

    private Screen() {
    }

    /**
     * Appends one line per visible view under root that shows something or can be touched: its id
     * name, class, text or hint, and checked/enabled state; list items are numbered. DialogX dialogs
     * (views added to the decor) are left out here: see {@link #dialogs(View)}.
     */
    public static void print(View root, StringBuilder out) {
        print(root, out, 1);
    }

    private static void print(View v, StringBuilder out, int depth) {
        if (!visible(v)) {
            return;
        }
        String line = describe(v);
        if (line != null) {
            out.append("  ".repeat(depth)).append(line).append('\n');
            depth++;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (c instanceof DialogXBaseRelativeLayout) {
                    continue;
                }
                if (g instanceof RecyclerView && visible(c)) {
                    out.append("  ".repeat(depth)).append("item ").append(((RecyclerView) g).getChildAdapterPosition(c)).append('\n');
                    print(c, out, depth + 1);
                } else {
                    print(c, out, depth);
                }
            }
        }
    }

    /**
     * The showing DialogX dialogs under a decor view, top-most first.
     */
    public static List<View> dialogs(View decor) {
        List<View> found = new ArrayList<>();
        collect(decor, found);
        return found;
    }

    private static void collect(View v, List<View> found) {
        if (v instanceof DialogXBaseRelativeLayout && visible(v)) {
            found.add(0, v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    /**
     * The first visible view under the roots (top-most first) whose id name, text or hint equals
     * key, else whose text contains it; null if none.
     */
    public static View find(List<View> roots, String key) {
        for (int pass = 0; pass < 2; pass++) {
            for (View root : roots) {
                View v = find(root, key, pass == 1);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static View find(View v, String key, boolean contains) {
        if (!visible(v)) {
            return null;
        }
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        CharSequence hint = v instanceof TextView ? ((TextView) v).getHint() : null;
        if (contains ? text != null && text.toString().contains(key)
                : key.equals(idName(v)) || key.contentEquals(text == null ? "" : text) || key.contentEquals(hint == null ? "" : hint)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), key, contains);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A finger's tap on v: a click on v or its nearest clickable parent, or, on a row of a list, a
     * touch down and up on the row, so the list's own tap handling runs.
     */
    public static void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AbsListView)) {
            v = (View) v.getParent();
        }
        if (v.isClickable() || !(v.getParent() instanceof AbsListView)) {
            v.performClick();
            return;
        }
        View list = (View) v.getParent();
        float x = (v.getLeft() + v.getRight()) / 2f, y = (v.getTop() + v.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static boolean visible(View v) {
        // Robolectric's WebView measures itself 0x0, so its size says nothing.
        return v.getVisibility() == View.VISIBLE && v.getAlpha() > 0
                && (v instanceof WebView || !(v.isLaidOut() && (v.getWidth() == 0 || v.getHeight() == 0)));
    }

    private static String idName(View v) {
        try {
            return v.getId() <= 0 ? null : v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * One line for a view, or null for a plain container or an unnamed view that shows nothing.
     */
    private static String describe(View v) {
        String id = idName(v);
        StringBuilder s = new StringBuilder(id == null ? "" : "#" + id + " ").append(v.getClass().getSimpleName());
        boolean shows = v.isClickable() || v instanceof Checkable || v instanceof RecyclerView
                || (!(v instanceof ViewGroup) && id != null && !"android".equals(v.getResources().getResourcePackageName(v.getId())));
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0) {
                s.append(' ').append(quote(t.getText()));
                shows = true;
            } else if (!TextUtils.isEmpty(t.getHint())) {
                s.append(" hint=").append(quote(t.getHint()));
                shows = true;
            }
        }
        if (!TextUtils.isEmpty(v.getContentDescription())) {
            s.append(" desc=").append(quote(v.getContentDescription()));
            shows = true;
        }
        if (v instanceof WebView) {
            s.append(" url=").append(((WebView) v).getUrl());
            shows = true;
        }
        if (v instanceof Checkable) {
            s.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
        }
        if (!v.isEnabled()) {
            s.append(" (disabled)");
        }
        return shows ? s.toString() : null;
    }

    private static String quote(CharSequence text) {
        String t = text.toString().replace("\n", "\\n");
        return "\"" + (t.length() > 120 ? t.substring(0, 120) + "..." : t) + "\"";
    }
}
