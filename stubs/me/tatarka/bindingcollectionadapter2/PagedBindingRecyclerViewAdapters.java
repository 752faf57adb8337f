package me.tatarka.bindingcollectionadapter2;

import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import java.util.AbstractList;

/**
 * Stand-in for BindingCollectionAdapter's paging module, PagedBindingRecyclerViewAdapters (the
 * setAdapter the generated bindings call): binds a PagedList to a RecyclerView through
 * the served BindingRecyclerViewAdapter. The adapter's items are a live view of an
 * AsyncPagedListDiffer, so reading an item loads the pages around it and each new list is diffed
 * off the main thread, as paging's PagedListAdapter does.
 */
public class PagedBindingRecyclerViewAdapters {

    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(RecyclerView recyclerView, ItemBinding<? super T> itemBinding, PagedList<T> items,
                                      BindingRecyclerViewAdapter<T> adapter, BindingRecyclerViewAdapter.ItemIds<? super T> itemIds,
                                      BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory, AsyncDifferConfig<T> diffConfig) {
        if (itemBinding == null) {
            throw new IllegalArgumentException("itemBinding must not be null");
        }
        BindingRecyclerViewAdapter<T> oldAdapter = (BindingRecyclerViewAdapter<T>) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = oldAdapter != null ? oldAdapter : new BindingRecyclerViewAdapter<>();
        }
        adapter.setItemBinding(itemBinding);
        if (diffConfig == null) {
            adapter.setItems(items);
        } else {
            Object tag = recyclerView.getTag(R.id.bindingcollectiondapter_list_id);
            PagedItems<T> list = tag instanceof PagedItems && ((PagedItems<T>) tag).adapter == adapter ? (PagedItems<T>) tag : null;
            if (list == null) {
                list = new PagedItems<>(adapter, diffConfig);
                recyclerView.setTag(R.id.bindingcollectiondapter_list_id, list);
            }
            adapter.setItems(list);
            list.differ.submitList(items);
        }
        adapter.setItemIds(itemIds);
        adapter.setViewHolderFactory(viewHolderFactory);
        if (oldAdapter != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * The differ's current list as a List; changes reach the adapter through the differ.
     */
    private static final class PagedItems<T> extends AbstractList<T> {
        final RecyclerView.Adapter<?> adapter;
        final AsyncPagedListDiffer<T> differ;

        PagedItems(RecyclerView.Adapter<?> adapter, AsyncDifferConfig<T> config) {
            this.adapter = adapter;
            differ = new AsyncPagedListDiffer<>(new AdapterListUpdateCallback(adapter), config);
        }

        @Override
        public T get(int index) {
            return differ.getItem(index);
        }

        @Override
        public int size() {
            return differ.getItemCount();
        }
    }
}
