/*
 * Ties the delete dialog's views to a DeleteViewModel. Setting the view model sets bit 0x1, and a
 * whole-value change of its observable hint sets bit 0x4. executeBindings takes and clears the
 * bits under the lock, then rebinds the two buttons when the view model or a full rebind is
 * pending, and re-reads and re-registers the hint when any bit is set. The hint is the only
 * observable slot, so onFieldChange handles slot 0 alone.
 */
package ed.thai.abroadV.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewadapter.BindingAdapters;

import com.allen.library.SuperButton;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.dialog.delete.DeleteViewModel;

import command.BindingCommand;

/**
 * Binds the cancel and delete click commands of DeleteViewModel and shows its hint in messageView.
 */
public class DeleteDialogBindingImpl extends DeleteDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The icon and message views are found by id at array indices 3 and 4. The root and the
        // two buttons are found by tag at 0, 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_view, 3);
        sViewsWithIds.put(R.id.message_view, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public DeleteDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five entries: root, cancel, delete, icon, message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DeleteDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: the view model's hint at 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (SuperButton) bindings[1]
            , (TextView) bindings[4]
            , (SuperButton) bindings[2]
            );
        // Only the views found by tag have their binding tag cleared.
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only the full-rebind bit 0x2, replacing the all-ones initial value, so
                // both update blocks in executeBindings run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the view still owes a rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted and passed to setViewModel. Other ids return false, and a
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // 3 is the binding id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((DeleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DeleteViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies in both masks, so a new view model rebinds both buttons and the hint.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the hint. Only a whole-value change marks bit 0x4 and returns true, which
        // makes the base class schedule a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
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
        synchronized(this) {
            // A snapshot and clear under one lock, so changes that land during binding are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand deleteClickDeleteViewModel = null;
        BindingCommand cancelClickDeleteViewModel = null;
        DeleteViewModel viewModel = this.viewModel;

        // 0x3 is view model or full rebind. The two commands are plain fields, read only then.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.deleteClick
                    deleteClickDeleteViewModel = viewModel.deleteClick;
                }



                if (viewModel != null) {
                    // read viewModel.cancelClick
                    cancelClickDeleteViewModel = viewModel.cancelClick;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons get a null command when there is no view model.
            BindingAdapters.onClickCommand(this.cancelButton, cancelClickDeleteViewModel, false, null);
            BindingAdapters.onClickCommand(this.deleteButton, deleteClickDeleteViewModel, false, null);
        }
        // 0x7 adds the hint bit. For example, a hint change alone gives 0x4: the message text is
        // refreshed and the buttons are left as they were.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.hint
            androidx.databinding.ObservableField<String> hintDeleteViewModel = viewModel != null ? viewModel.hint : null;
            // This points slot 0 at the current view model's hint, so its later changes reach
            // onFieldChange. With no view model, null is passed.
            updateRegistration(0, hintDeleteViewModel);
            TextViewBindingAdapter.setText(this.messageView, hintDeleteViewModel != null ? hintDeleteViewModel.get() : null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.hint
    flag mapping end*/
}
