/*
 * Binds the logout dialog's cancel and confirm buttons to the click commands of a LogoutViewModel.
 * There are no observable slots, so only setViewModel (bit 0x1) and invalidateAll (bit 0x2) mark
 * the binding dirty. executeBindings takes and clears the bits under the lock and rebinds both
 * buttons when either bit is set.
 */
package ed.thai.abroadV.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import viewadapter.BindingAdapters;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.dialog.logout.LogoutViewModel;

import command.BindingCommand;

public class DialogLogoutBindingImpl extends DialogLogoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title view is the only view found by id, at index 3. The root and both buttons come
        // from their tags at 0, 1 and 2.
        sViewsWithIds.put(R.id.title_view, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public DialogLogoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four entries: root, cancel, confirm, title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogLogoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot count is 0 because nothing in this layout is observed; the title view is not
        // bound at all.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (TextView) bindings[3]
            );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit replaces the all-ones initial value, so the first pass binds
                // both buttons.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Other ids return false, and a wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 3 is the binding id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((LogoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LogoutViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new view model, or null, re-reads both click commands on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots registered, no field change can ever mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock so a concurrent setViewModel is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand confirmClickLogoutViewModel = null;
        BindingCommand cancelClickLogoutViewModel = null;
        LogoutViewModel viewModel = this.viewModel;

        // Both commands are plain fields and are read only on a view-model or full rebind.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.confirmClick
                    confirmClickLogoutViewModel = viewModel.confirmClick;
                }



                if (viewModel != null) {
                    // read viewModel.cancelClick
                    cancelClickLogoutViewModel = viewModel.cancelClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Without a view model, both buttons receive a null command.
            BindingAdapters.onClickCommand(this.cancelButton, cancelClickLogoutViewModel, false, null);
            BindingAdapters.onClickCommand(this.confirmButton, confirmClickLogoutViewModel, false, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
