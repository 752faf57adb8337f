/*
 * Binds an edit-nickname dialog layout to its view model. The text field shows viewModel.nickField
 * and writes edits back to it, and the save view and a text view run the view model's saveClick
 * and cancelClick commands. Each change sets a bit in mDirtyFlags and requests a rebind: 0x1 means
 * nickField changed, 0x2 means the view model was replaced, and 0x4 means a full invalidation.
 * executeBindings later takes and clears those bits and refreshes only the views whose mask
 * matches. Typing flows the other way through nickChangeListener, which is attached once during
 * the first full binding.
 */
package ed.thai.abroadV.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;

@SuppressWarnings("unchecked")
public class EditNickDialogBindingImpl extends EditNickDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // titleText has an id but no binding expression, so it takes slot 4 in the bindings array,
        // after the four tagged views at slots 0 to 3.
        sViewsWithIds.put(R.id.titleText, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding runs; every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public EditNickDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 5 entries, indexed by tag
        // number or by the sViewsWithIds mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public EditNickDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which holds viewModel.nickField in both
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags were needed only to locate these views during mapBindings, so they are cleared
        // once the references are held.
        this.saveButton.setTag(null);
        this.nickEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty so that the first executeBindings sets the text, the click
        // commands and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x4 alone matches every mask
                // tested in executeBindings (0x7, 0x6 and 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false so the caller can
        // tell the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((ed.thai.abroadV.ui.dialog.edit.EditNickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ed.thai.abroadV.ui.dialog.edit.EditNickViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread the commands and nickField from the new model,
            // even when the new model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks bit 0x1 and returns true, which schedules a rebind;
     * any other field id leaves the flags unchanged.
     */
    public final boolean onChangeViewModelNickField(androidx.databinding.ObservableField<java.lang.String> ViewModelNickField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared while the lock is still held, so a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNickFieldGet = null;
        ed.thai.abroadV.ui.dialog.edit.EditNickViewModel viewModel = mViewModel;
        command.BindingCommand<java.lang.Void> viewModelSaveClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickField = null;
        command.BindingCommand<java.lang.Void> viewModelCancelClick = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The commands are plain fields, not observables, so they are reread only when the
            // view model is replaced (0x2) or everything is invalidated (0x4).
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.saveClick
                        viewModelSaveClick = viewModel.saveClick;
                        // read viewModel.cancelClick
                        viewModelCancelClick = viewModel.cancelClick;
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.nickField
                            viewModelNickField = viewModel.nickField;
                        }
                        // Moves the slot 0 listener onto the current nickField, or detaches it
                        // when the view model or field is null, so an old field no longer marks
                        // this binding dirty.
                        updateRegistration(0, viewModelNickField);


                        if (viewModelNickField != null) {
                            // read viewModel.nickField.get()
                            viewModelNickFieldGet = viewModelNickField.get();
                        }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model, both commands are null and are passed to the adapter as they
            // are.
            viewadapter.BindingAdapters.onClickCommand(this.saveButton, viewModelSaveClick, false, null);
            viewadapter.BindingAdapters.onClickCommand(this.mboundView1, viewModelCancelClick, false, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, after nickField.set the flags are 0x1: this matches 0x7 but not 0x6, so
            // only the text is updated and the click handlers are left alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickEditText, viewModelNickFieldGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation, so the watcher is installed once; it reads
            // mViewModel at callback time and therefore follows later view model swaps without
            // being reinstalled.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickEditText, null, null, null, nickChangeListener);
        }
    }
    // Writes the edited text back into viewModel.nickField
    public androidx.databinding.InverseBindingListener nickChangeListener = new androidx.databinding.InverseBindingListener() {
        // Writes the current text into nickField only when both the view model and the field are
        // non-null; otherwise the typed text is dropped. The set reports a change on slot 0, which
        // schedules a rebind of the text.
        @Override
        public void onChange() {
            // Inverse of viewModel.nickField.get()
            //         is viewModel.nickField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nickEditText);
            // viewModel
            ed.thai.abroadV.ui.dialog.edit.EditNickViewModel viewModel = mViewModel;
            // viewModel.nickField != null
            boolean viewModelNickFieldJavaLangObjectNull = false;
            // viewModel.nickField
            androidx.databinding.ObservableField<java.lang.String> viewModelNickField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNickField = viewModel.nickField;

                viewModelNickFieldJavaLangObjectNull = (viewModelNickField) != (null);
                if (viewModelNickFieldJavaLangObjectNull) {




                    viewModelNickField.set(callbackArg_0);
                }
            }
        }
    };

}
