/*
 * Builds a horizontal tab strip: setAdapter fills a row of title views from the adapter and puts
 * its indicator view beneath them. onPageSelected marks one title selected and the rest
 * deselected, then calls onPageScrolled, as each layout pass also does. onPageScrolled moves the
 * indicator and, outside adjust mode, scrolls the strip so the current tab's centre, shifted
 * towards the next tab, sits mid-strip. Call setAdjustMode before setAdapter, since setAdapter
 * reads it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Stand-in for MagicIndicator's CommonNavigator: a horizontal strip with one title view per tab,
 * built from the adapter, and the adapter's indicator drawn behind them. Taps are reported by the
 * title views' own click listeners.
 */
public class CommonNavigator extends HorizontalScrollView {

    private final FrameLayout content;
    private final LinearLayout titles;
    private boolean adjustMode;
    private IPagerIndicator indicator;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        content = new FrameLayout(context);
        titles = new LinearLayout(context);
        content.addView(titles, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * In adjust mode the tabs share the strip's width evenly; otherwise they keep their own width
     * and the strip scrolls.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        setFillViewport(adjustMode);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        titles.removeAllViews();
        if (indicator instanceof View) content.removeView((View) indicator);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            titles.addView((View) adapter.getTitleView(getContext(), i), adjustMode
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (adjustMode) titles.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            content.addView((View) indicator, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        onPageSelected(Math.min(selected, Math.max(count - 1, 0)));
    }

    /**
     * Marks the title of the selected page and deselects the others.
     */
    public void onPageSelected(int position) {
        selected = position;
        int count = titles.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titles.getChildAt(i);
            if (i == position) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
        onPageScrolled(position, 0f, 0);
    }

    /**
     * Moves the indicator with the pager and scrolls the strip so the current tab is centred.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        View tab = titles.getChildAt(position);
        if (tab != null && !adjustMode) {
            View next = titles.getChildAt(position + 1);
            float center = tab.getLeft() + tab.getWidth() / 2f;
            if (next != null) center += ((next.getLeft() + next.getWidth() / 2f) - center) * positionOffset;
            scrollTo((int) (center - getWidth() / 2f), 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (indicator == null) return;
        List<Rect> tabs = new ArrayList<>();
        for (int i = 0; i < titles.getChildCount(); i++) {
            View tab = titles.getChildAt(i);
            tabs.add(new Rect(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom()));
        }
        indicator.onPositionDataProvide(tabs);
        onPageScrolled(selected, 0f, 0);
    }
}
