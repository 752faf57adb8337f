/*
 * Stand-in for the phone's screen: reads what the app's windows show, as text, and finds the view a
 * finger would touch. The console stand-in (src/test/java/standin/console/Console.java) drives it.
 */
package standin.console;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.kongzue.dialogx.util.views.DialogXBaseRelativeLayout;
import com.youth.banner.Banner;

import java.lang.reflect.Method;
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
     * A finger's tap on v: a click on v, else on the view a finger on the middle of v's visible
     * part touches or its nearest clickable parent, or, on a row of a list, a touch down and up on
     * the row, so the list's own tap handling runs. A disabled view takes no tap.
     */
    public static void tap(View v) {
        View found = v;
        if (!v.isClickable()) {
            Rect r = new Rect();
            v.getGlobalVisibleRect(r);
            v = at(v, r.centerX(), r.centerY());
        }
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AbsListView)) {
            v = (View) v.getParent();
        }
        enabled(found);
        enabled(v);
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

    /**
     * A finger's long press on v or its nearest long-clickable parent; a disabled view takes none.
     */
    public static void press(View v) {
        enabled(v);
        while (!v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        enabled(v);
        v.performLongClick();
    }

    /**
     * One finger swipe over v or the first view around it that scrolls: up over a vertical list or
     * scroll view, from its bottom edge to its top, so that its content moves up by its height
     * (and flings on, as on a phone); leftwards over a horizontal pager or banner, to its next
     * page. frame runs after each of the finger's ten steps, so what the swipe starts (a page
     * load) can come in.
     */
    public static void scroll(View v, Runnable frame) {
        for (View s = v; s != null; s = s.getParent() instanceof View ? (View) s.getParent() : null) {
            ViewPager2 pager = s instanceof Banner ? ((Banner<?, ?>) s).getViewPager2() : s instanceof ViewPager2 ? (ViewPager2) s : null;
            if (pager != null && pager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                drag(s, s.getWidth() - 1, s.getHeight() / 2f, 0, s.getHeight() / 2f, frame);
                return;
            }
            RecyclerView.LayoutManager list = s instanceof RecyclerView ? ((RecyclerView) s).getLayoutManager() : null;
            if (list != null && list.canScrollVertically() || s instanceof ScrollView || s instanceof NestedScrollView) {
                drag(s, s.getWidth() / 2f, s.getHeight() - 1, s.getWidth() / 2f, 0, frame);
                return;
            }
        }
        throw new IllegalArgumentException("nothing scrolls at " + describe(v));
    }

    /**
     * A finger's pull down on the pull-to-refresh layout that is or holds v, from its top edge
     * down to its middle, with frame run after each step.
     */
    public static void pull(View v, Runnable frame) throws ReflectiveOperationException {
        while (!(v instanceof SwipeRefreshLayout)) {
            if (!(v.getParent() instanceof View)) {
                throw new IllegalArgumentException("no pull-to-refresh around " + describe(v));
            }
            v = (View) v.getParent();
        }
        drag(v, v.getWidth() / 2f, 0, v.getWidth() / 2f, v.getHeight() / 2f, frame);
        // The spinner's animation hands the refresh on to the listener when it ends, in a drawn
        // frame; Robolectric draws none, so it is ended here.
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View spinner = ((ViewGroup) v).getChildAt(i);
            if (spinner.getAnimation() != null) {
                Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(spinner);
            }
        }
    }

    /**
     * A finger's move over v from (x0, y0) to (x1, y1), in v's own coordinates, in ten steps: the
     * touches go to v's window, whose views share them out as on a phone.
     */
    private static void drag(View v, float x0, float y0, float x1, float y1, Runnable frame) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View window = v.getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x0, at[1] + y0, 0));
        for (int i = 1; i <= 10; i++) {
            frame.run();
            window.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    at[0] + x0 + (x1 - x0) * i / 10, at[1] + y0 + (y1 - y0) * i / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + x1, at[1] + y1, 0));
    }

    /** The deepest visible view under v at the window point (x, y), the top-most where they overlap. */
    private static View at(View v, int x, int y) {
        if (v instanceof ViewGroup) {
            Rect r = new Rect();
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View c = ((ViewGroup) v).getChildAt(i);
                if (visible(c) && c.getGlobalVisibleRect(r) && r.contains(x, y)) {
                    return at(c, x, y);
                }
            }
        }
        return v;
    }

    private static void enabled(View v) {
        if (!v.isEnabled()) {
            throw new IllegalStateException("disabled view " + describe(v));
        }
    }

    /**
     * Shown, and, once laid out, at least partly inside its window's visible area (a pager's
     * current page, the rows in view of a list).
     */
    private static boolean visible(View v) {
        // Robolectric's WebView measures itself 0x0, so its size says nothing.
        return v.getVisibility() == View.VISIBLE && v.getAlpha() > 0
                && (v instanceof WebView || !v.isLaidOut() || v.getGlobalVisibleRect(new Rect()));
    }

    private static String idName(View v) {
        try {
            // Ids made at run time (View.generateViewId) are no resources.
            return v.getId() < 0x01000000 ? null : v.getResources().getResourceEntryName(v.getId());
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
