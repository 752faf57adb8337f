package utils;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels for the current screen.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * Rounds to the nearest pixel, e.g. 4dp is 12px at density 3.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
