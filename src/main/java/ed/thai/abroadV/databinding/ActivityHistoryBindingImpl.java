/*
 * Binds the history screen to a HistoryViewModel. The paged list LiveData, item binding and diff
 * callback feed a paged RecyclerView adapter. The swipe-refresh container gets the refresh command
 * and the isFreshEnable flag, and the included toolbar gets toolbarViewModel. Setters and observer
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under a lock, re-reads only the view model members behind them, and updates the matching
 * views before running the toolbar's pending bindings.
 */
package ed.thai.abroadV.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ed.thai.abroadV.BR;

public class ActivityHistoryBindingImpl extends ActivityHistoryBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has five slots. The toolbar included under the root (slot 0) goes
        // into slot 3, and the placeholder found by id goes into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {3},
            new int[] {ed.thai.abroadV.R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ed.thai.abroadV.R.id.placeholderView, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;

    public ActivityHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three observed local fields are numbered differently from the feedback binding:
        // pagedList is 0, toolbar is 1 and isFreshEnable is 2.
        super(bindingComponent, root, 3
            , (ed.thai.abroadV.databinding.ToolbarLayoutBinding) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes masks 0x18, 0x19, 0x1c and 0x10, so a full invalidation
                // rebinds everything, including the RecyclerView setup.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are also pending while the included toolbar has unapplied changes.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is handled. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ed.thai.abroadV.ui.activity.history.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ed.thai.abroadV.ui.activity.history.HistoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in masks 0x18, 0x19 and 0x1c, so a new view model refreshes the
            // toolbar, the list and the refresh container.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object according to the slot it was registered in by executeBindings
        // or by the toolbar setup.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPagedList((androidx.lifecycle.LiveData<androidx.paging.PagedList<ed.thai.abroadV.ui.activity.history.HistoryItemViewModel>>) object, fieldId);
            case 1 :
                return onChangeToolbar((ed.thai.abroadV.databinding.ToolbarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelFreshEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPagedList(androidx.lifecycle.LiveData<androidx.paging.PagedList<ed.thai.abroadV.ui.activity.history.HistoryItemViewModel>> ViewModelPagedList, int fieldId) {
        // Only a whole-object change (BR._all) marks the list dirty. Any other property id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolbar(ed.thai.abroadV.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFreshEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFreshEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so changes that arrive mid-pass are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ed.thai.abroadV.ui.activity.history.HistoryViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<ed.thai.abroadV.ui.activity.history.HistoryItemViewModel>> viewModelPagedList = null;
        java.lang.Boolean viewModelFreshEnableGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemRoomBindingGet = null;
        androidx.recyclerview.widget.DiffUtil.ItemCallback<ed.thai.abroadV.ui.activity.history.HistoryItemViewModel> viewModelMDiffCallback = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFreshEnable = null;
        androidx.paging.PagedList viewModelPagedListGet = null;
        command.BindingCommand<java.lang.Void> viewModelRefreshCommandAndroidxDatabindingViewDataBindingOnRefreshListenerCommand = null;
        ed.thai.abroadV.ui.toolbar.ToolbarViewModel viewModelToolbarViewModel = null;


        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                }
        }
        // 0x19 covers a new LiveData value (0x1), a replaced view model and full invalidation. The
        // item binding and diff callback are re-read together with the list because all three feed
        // the same setAdapter call.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pagedList
                    viewModelPagedList = viewModel.pagedList;
                    // read viewModel.itemRoomBinding
                    viewModelItemRoomBindingGet = viewModel.itemRoomBinding;
                    // read viewModel.mDiffCallback
                    viewModelMDiffCallback = viewModel.mDiffCallback;
                }
                // LiveData is observed only once a lifecycle owner has been given through
                // setLifecycleOwner.
                updateLiveDataRegistration(0, viewModelPagedList);


                if (viewModelPagedList != null) {
                    // read viewModel.pagedList.getValue()
                    viewModelPagedListGet = viewModelPagedList.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isFreshEnable
                    viewModelFreshEnable = viewModel.isFreshEnable;
                    // read viewModel.refreshCommand
                    viewModelRefreshCommandAndroidxDatabindingViewDataBindingOnRefreshListenerCommand = viewModel.refreshCommand;
                }
                // Moves observation of isFreshEnable to the current view model's field, or drops
                // it when the field is null.
                updateRegistration(2, viewModelFreshEnable);


                if (viewModelFreshEnable != null) {
                    // read viewModel.isFreshEnable.get()
                    viewModelFreshEnableGet = viewModelFreshEnable.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // safeUnbox turns a null isFreshEnable value into false. For example, a view model
            // whose field still holds null binds the refresh command with enabled set to false.
            refreshadapter.SwipeRefreshBindingAdapter.bindRefreshCommand(this.mboundView1, viewModelRefreshCommandAndroidxDatabindingViewDataBindingOnRefreshListenerCommand, androidx.databinding.ViewDataBinding.safeUnbox(viewModelFreshEnableGet));
        }
        // The layout manager and item decoration are installed only on a full invalidation, which
        // in practice means the first bind after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            ed.thai.abroadV.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, null);
            ed.thai.abroadV.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.recyclerView, ed.thai.abroadV.viewadapter.recyclerview.LayoutManagerFactory.create());
            ed.thai.abroadV.viewadapter.recyclerview.ViewAdapter.setItemDecoration(this.recyclerView, ed.thai.abroadV.viewadapter.recyclerview.ItemDecorationFactory.create());
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // toAsyncDifferConfig wraps the view model's diff callback so the paged adapter can
            // compare successive PagedList values.
            me.tatarka.bindingcollectionadapter2.PagedBindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemRoomBindingGet, viewModelPagedListGet, null, null, null, me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.toAsyncDifferConfig(viewModelMDiffCallback));
        }
        // The toolbar binds last, after its view model has been assigned above.
        executeBindingsOn(toolbar);
    }
    /**
     * Starts as all ones so the binding counts as pending until the constructor narrows it to
     * 0x10.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pagedList
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.isFreshEnable
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
