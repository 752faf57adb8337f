/*
 * Stores the tab bounds and scroll position the navigator reports, asking for a redraw each time.
 * onDraw then places a fixed-size line between the current tab's centre and the next one's by the
 * scroll offset, flush with the bottom edge.
 */
package ed.thai.libcoremodel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Tab indicator: a short rounded line under the current tab, in the theme's accent colour, that
 * slides to the next tab as the pager scrolls.
 */
public class CustomPagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final float lineWidth;
    private final float lineHeight;
    private List<Rect> tabs = new ArrayList<>();
    private int position;
    private float offset;

    public CustomPagerIndicator(Context context) {
        super(context);
        // The line is 16 by 3 dp. At density 2.0 it is 32 by 6 pixels, with corners of radius 3.
        float density = context.getResources().getDisplayMetrics().density;
        lineWidth = 16 * density;
        lineHeight = 3 * density;
        TypedValue value = new TypedValue();
        // Black is used unless colorAccent resolves to a plain colour value.
        boolean found = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
        paint.setColor(found ? value.data : Color.BLACK);
    }

    @Override
    public void onPositionDataProvide(List<Rect> tabs) {
        this.tabs = tabs;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws nothing until tab bounds arrive, or when the position falls outside them.
        if (position < 0 || position >= tabs.size()) return;
        float center = tabs.get(position).exactCenterX();
        // Tabs centred at 50 and 150 with offset 0.25 give 50 + 100 × 0.25 = 75. On the last tab
        // there is no next one, so the line stays on it.
        if (position + 1 < tabs.size()) center += (tabs.get(position + 1).exactCenterX() - center) * offset;
        float bottom = getHeight();
        line.set(center - lineWidth / 2, bottom - lineHeight, center + lineWidth / 2, bottom);
        canvas.drawRoundRect(line, lineHeight / 2, lineHeight / 2, paint);
    }
}
