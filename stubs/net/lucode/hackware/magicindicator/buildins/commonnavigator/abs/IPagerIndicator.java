package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * Stand-in for MagicIndicator's IPagerIndicator (MagicIndicator is not served here): the
 * mark under the current tab.
 */
public interface IPagerIndicator {

    /**
     * The bounds of every title view in the strip, left to right, after each layout.
     */
    void onPositionDataProvide(List<Rect> tabs);

    /**
     * The pager moved: page position is shown, shifted by positionOffset (0..1) towards the next.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
