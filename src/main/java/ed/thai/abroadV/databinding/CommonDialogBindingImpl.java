/*
 * Binds the common dialog layout to a CommonViewModel. The message goes into contentText, the two
 * label strings into the left and right buttons, and two click commands onto those buttons.
 * mDirtyFlags bits 0x1, 0x2 and 0x4 track contentMsg, leftButtonStr and rightButtonStr; 0x8 marks
 * a new view model and 0x10 a full invalidation. onFieldChange sets a bit when an observed field
 * changes, and executeBindings snapshots and clears the flags, then updates only the views whose
 * bits are set. With no included layouts, there is no child binding to invalidate or execute.
 */
package ed.thai.abroadV.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import command.BindingCommand;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.ui.dialog.common.CommonViewModel;

import viewadapter.BindingAdapters;

public class CommonDialogBindingImpl extends CommonDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views. mapBindings finds four tagged slots: the
        // root at 0, content at 1, the left button at 2 and the right button at 3.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bits of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public CommonDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CommonDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable ids, matching cases 0 to 2 of onFieldChange.
        super(bindingComponent, root, 3
            , (com.allen.library.SuperButton) bindings[2]
            , (com.allen.library.SuperButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every group mask (0x1f, 0x19, 0x1a, 0x18, 0x1c), so it forces
                // every read and every view write.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, because the layout contains no nested binding.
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
        // Any id other than viewModel returns false.
        if (BR.viewModel == variableId) {
            setCommonViewModel((CommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommonViewModel(@Nullable CommonViewModel CommonViewModel) {
        this.mCommonViewModel = CommonViewModel;
        synchronized(this) {
            // 0x8 sits in every group mask. A new or null view model therefore refreshes all three
            // texts and both commands, and moves the listeners to the new fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local ids given to updateRegistration. Each handler sets bit 1
        // << id; for example rightButtonStr (id 2) sets 0x4. Returning true asks the base class
        // for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonViewModelContentMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCommonViewModelLeftButtonStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCommonViewModelRightButtonStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCommonViewModelContentMsg(androidx.databinding.ObservableField<java.lang.String> CommonViewModelContentMsg, int fieldId) {
        // ObservableField changes arrive as BR._all, and other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCommonViewModelLeftButtonStr(androidx.databinding.ObservableField<java.lang.String> CommonViewModelLeftButtonStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCommonViewModelRightButtonStr(androidx.databinding.ObservableField<java.lang.String> CommonViewModelRightButtonStr, int fieldId) {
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
        // The flags are copied and cleared under the lock, so changes made during this pass set
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults stay null when the view model or a field is missing. The texts are then
        // cleared and the buttons receive null commands.
        java.lang.String commonViewModelContentMsgGet = null;
        java.lang.String commonViewModelLeftButtonStrGet = null;
        BindingCommand commonViewModelLeftButtonClick = null;
        java.lang.String commonViewModelRightButtonStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> commonViewModelLeftButtonStr = null;
        androidx.databinding.ObservableField<java.lang.String> commonViewModelContentMsg = null;
        BindingCommand commonViewModelRightButtonClick = null;
        androidx.databinding.ObservableField<java.lang.String> commonViewModelRightButtonStr = null;
        ed.thai.abroadV.ui.dialog.common.CommonViewModel commonViewModel = mCommonViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (commonViewModel != null) {
                    // read commonViewModel.contentMsg
                    commonViewModelContentMsg = commonViewModel.contentMsg;
                }
                // Moves local id 0's listener to the current contentMsg field, or unregisters it
                // when there is none.
                updateRegistration(0, commonViewModelContentMsg);

                if (commonViewModelContentMsg != null) {
                    // read commonViewModel.contentMsg.get()
                    commonViewModelContentMsgGet = commonViewModelContentMsg.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (commonViewModel != null) {
                    // read commonViewModel.leftButtonStr
                    commonViewModelLeftButtonStr = commonViewModel.leftButtonStr;
                }
                updateRegistration(1, commonViewModelLeftButtonStr);

                if (commonViewModelLeftButtonStr != null) {
                    // read commonViewModel.leftButtonStr.get()
                    commonViewModelLeftButtonStrGet = commonViewModelLeftButtonStr.get();
                }
            }
            // The click commands are plain fields, not observables, so they are re-read only for a
            // new view model or a full invalidation (0x18).
            if ((dirtyFlags & 0x18L) != 0) {

                if (commonViewModel != null) {
                    // read commonViewModel.leftButtonClick
                    commonViewModelLeftButtonClick = commonViewModel.leftButtonClick;
                    // read commonViewModel.rightButtonClick
                    commonViewModelRightButtonClick = commonViewModel.rightButtonClick;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (commonViewModel != null) {
                    // read commonViewModel.rightButtonStr
                    commonViewModelRightButtonStr = commonViewModel.rightButtonStr;
                }
                // Id 2 must match case 2 of onFieldChange, so a change to this field sets 0x4.
                updateRegistration(2, commonViewModelRightButtonStr);

                if (commonViewModelRightButtonStr != null) {
                    // read commonViewModel.rightButtonStr.get()
                    commonViewModelRightButtonStrGet = commonViewModelRightButtonStr.get();
                }
            }
        }
        // For example, leftButtonStr.set sets 0x2, and only 0x1a overlaps it. The left label is
        // rewritten while the commands, the right label and the content stay as they are.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftButton, commonViewModelLeftButtonStrGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both commands are attached in the same step because one mask, 0x18, covers both.
            BindingAdapters.onClickCommand(this.leftButton, commonViewModelLeftButtonClick, false, null);
            BindingAdapters.onClickCommand(this.rightButton, commonViewModelRightButtonClick, false, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightButton, commonViewModelRightButtonStrGet);
        }
        // The content text is refreshed only when contentMsg changed, the view model was replaced,
        // or everything was invalidated.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, commonViewModelContentMsgGet);
        }
    }
}
