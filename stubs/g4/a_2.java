package g4;

import android.content.Context;

/**
 * Stand-in for MagicIndicator's CommonNavigatorAdapter (the name g4.a_2 is the one the app calls):
 * supplies the tab count, the indicator and one title view per tab.
 */
public abstract class a_2 {

    /**
     * Number of tabs.
     */
    public abstract int a();

    /**
     * The indicator drawn behind the tabs (a View), or null for none.
     */
    public abstract c_2 b(Context context);

    /**
     * The title view (a View) of the tab at index.
     */
    public abstract d_2 c(Context context, int index);
}
