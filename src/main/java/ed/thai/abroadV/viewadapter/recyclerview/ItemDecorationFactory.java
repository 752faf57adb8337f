package ed.thai.abroadV.viewadapter.recyclerview;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the item decoration a binding gives a RecyclerView.
 */
public interface ItemDecorationFactory {

    RecyclerView.ItemDecoration newItemDecoration(RecyclerView recyclerView);

    /**
     * The theme's divider line between the rows of a vertical list.
     */
    static ItemDecorationFactory create() {
        return recyclerView -> new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
    }
}
