package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Stand-in for MagicIndicator's CommonNavigatorAdapter (MagicIndicator is not served here):
 * supplies the tab count, the indicator and one title view per tab.
 */
public abstract class CommonNavigatorAdapter {

    /**
     * Number of tabs.
     */
    public abstract int getCount();

    /**
     * The indicator drawn behind the tabs (a View), or null for none.
     */
    public abstract IPagerIndicator getIndicator(Context context);

    /**
     * The title view (a View) of the tab at index.
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);
}
