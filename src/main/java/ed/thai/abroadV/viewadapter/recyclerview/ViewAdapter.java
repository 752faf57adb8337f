package ed.thai.abroadV.viewadapter.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding adapters for RecyclerView: its layout manager and item decorations. A null argument
 * leaves the view as it is.
 */
public class ViewAdapter {

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagerFactory layoutManager) {
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager.newLayoutManager(recyclerView));
        }
    }

    public static void setItemDecoration(RecyclerView recyclerView, ItemDecorationFactory factory) {
        if (factory != null) {
            recyclerView.addItemDecoration(factory.newItemDecoration(recyclerView));
        }
    }
}
