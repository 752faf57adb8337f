package ed.thai.abroadV.viewadapter.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the layout manager a binding gives a RecyclerView.
 */
public interface LayoutManagerFactory {

    RecyclerView.LayoutManager newLayoutManager(RecyclerView recyclerView);

    /**
     * A vertical list.
     */
    static LayoutManagerFactory create() {
        return recyclerView -> new LinearLayoutManager(recyclerView.getContext());
    }

    /**
     * A vertical grid of spanCount columns.
     */
    static LayoutManagerFactory create(int spanCount) {
        return recyclerView -> new GridLayoutManager(recyclerView.getContext(), spanCount);
    }
}
