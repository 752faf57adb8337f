/*
 * Binds the school list and its pull-to-refresh container to SchoolViewModel. Every trigger (a new
 * view model, a change in the paged list or refresh flag, or invalidateAll) sets one bit of the
 * dirty mask and requests a rebind. executeBindings swaps the mask for zero under a lock and
 * re-runs only the steps whose masks overlap it. The view model's fields are read on each pass, so
 * the observed slots always follow the objects it currently holds.
 */
package ed.thai.abroadV.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.viewadapter.recyclerview.LayoutManagerFactory;
import ed.thai.abroadV.viewadapter.recyclerview.ViewAdapter;
import ed.thai.abroadV.ui.fragment.school.SchoolViewModel;

import command.BindingCommand;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import refreshadapter.SwipeRefreshBindingAdapter;

/**
 * Binding for the school list fragment: [0] root, [1] the SwipeRefreshLayout (refreshCommand,
 * refreshing while isFreshEnable), [2] the RecyclerView showing pagedList through itemRoomBinding,
 * by tag.
 */
public class FragmentSchoolBindingImpl extends FragmentSchoolBinding {

    /**
     * No included layouts, so no nested bindings are created.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view is found by its binding tag; with no id-only views the array needs
     * just three slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Root and refresh container, held here because executeBindings binds the refresh command to
     * the container.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final SwipeRefreshLayout mboundView1;

    public FragmentSchoolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-element array from the root's binding tags and passes it to
        // the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Indexes follow the tag numbering; a cast throws ClassCastException if the layout puts
     * another view type at an index.
     */
    public FragmentSchoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: the pagedList LiveData at 0 and isFreshEnable at 1.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the lookup tag from each captured view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        // Associates this binding with its root view so it can be retrieved from that view.
        setRootTag(root);
        // Queues the first full bind; nothing is bound until this or a later change runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x8; because 0x8 overlaps 0xd, 0xe and the
                // layout-manager test, the next pass runs every step.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false without touching the binding; a non-SchoolViewModel value fails
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((SchoolViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SchoolViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 reaches the list and refresh steps (it is in 0xd and 0xe) but not the layout
            // manager step.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The request is deferred, so setting several things before the next pass costs a single
        // rebind.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (the pagedList LiveData) sets bit 0x1, slot 1 (isFreshEnable) bit 0x2.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            // True asks the base class for a rebind; other slots or field ids return false and
            // change nothing.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is read and reset in one locked step, so a change during the pass marks new
            // bits for another pass rather than vanishing.
            mDirtyFlags = 0;
        }
        SchoolViewModel viewModel = mViewModel;
        ItemBinding viewModelItemRoomBinding = null;
        PagedList viewModelPagedListGet = null;
        DiffUtil.ItemCallback viewModelMDiffCallback = null;
        Boolean viewModelIsFreshEnableGet = null;
        BindingCommand<Void> viewModelRefreshCommand = null;

        // 0xd is the list, a new view model or a full rebind.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData viewModelPagedList = null;
            // A null view model leaves every value null: the list slot is unregistered and the
            // adapter is given null items and a config from a null callback.
            if (viewModel != null) {
                // read viewModel.pagedList
                viewModelPagedList = viewModel.pagedList;
                // read viewModel.itemRoomBinding
                viewModelItemRoomBinding = viewModel.itemRoomBinding;
                // read viewModel.mDiffCallback
                viewModelMDiffCallback = viewModel.mDiffCallback;
            }
            // The LiveData is observed once a lifecycle owner is set.
            updateLiveDataRegistration(0, viewModelPagedList);
            // The LiveData holds no value before its first list, and that null flows to the
            // adapter.
            if (viewModelPagedList != null) {
                // read viewModel.pagedList.getValue()
                viewModelPagedListGet = (PagedList) viewModelPagedList.getValue();
            }
        }
        // Runs for 0x2, 0x4 or 0x8; a list-only change skips it because 0x1 & 0xe is 0.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<Boolean> viewModelIsFreshEnable = null;
            if (viewModel != null) {
                // read viewModel.isFreshEnable
                viewModelIsFreshEnable = viewModel.isFreshEnable;
                // read viewModel.refreshCommand
                viewModelRefreshCommand = viewModel.refreshCommand;
            }
            // Re-registering slot 1 moves the listener to the view model's current field, or drops
            // it when that is null.
            updateRegistration(1, viewModelIsFreshEnable);
            if (viewModelIsFreshEnable != null) {
                viewModelIsFreshEnableGet = viewModelIsFreshEnable.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null flag unboxes to false, so the container is not refreshing when no view model
            // is set.
            SwipeRefreshBindingAdapter.bindRefreshCommand(this.mboundView1, viewModelRefreshCommand, ViewDataBinding.safeUnbox(viewModelIsFreshEnableGet));
        }
        // The layout manager is set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            // Swapping the view model keeps the existing layout manager, as 0x4 & 0x8 is 0.
            ViewAdapter.setLayoutManager(this.recyclerView, LayoutManagerFactory.create());
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The AsyncDifferConfig computes list differences in the background; refresh-only
            // changes (0x2) leave the adapter as it is, since 0x2 & 0xd is 0.
            me.tatarka.bindingcollectionadapter2.PagedBindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemRoomBinding, viewModelPagedListGet, null, null, null, BindingRecyclerViewAdapters.toAsyncDifferConfig(viewModelMDiffCallback));
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pagedList
        flag 1 (0x2L): viewModel.isFreshEnable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
