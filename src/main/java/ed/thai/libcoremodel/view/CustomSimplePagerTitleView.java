/*
 * Tab title for a MagicIndicator navigator that swaps its text colour between two stored values
 * when the navigator calls onSelected and onDeselected; both colours start at 0 until their
 * setters run.
 */
package ed.thai.libcoremodel.view;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Tab title: centred text in the normal colour, switched to the selected colour while its page is
 * the current one.
 */
public class CustomSimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {

    private int normalColor;
    private int selectedColor;

    public CustomSimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 10dp of horizontal padding converted to pixels and truncated, so density 3 gives 30px
        // and density 1.5 gives 15px.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // Applied at once so the title has its normal colour before any selection; the selected
        // colour only appears on the next onSelected.
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // index and totalCount are ignored; only the stored colour is applied.
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }
}
