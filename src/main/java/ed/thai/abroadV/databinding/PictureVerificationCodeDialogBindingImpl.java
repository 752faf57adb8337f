/*
 * Binds a picture-verification-code dialog layout to its view model, using one long of dirty bits
 * to record which inputs changed since the last pass. Setters and observable-field callbacks only
 * set bits and request a rebind. executeBindings later takes and clears the bits, reads the
 * matching view-model members and pushes them into the views. The typed code flows both ways: the
 * view model's verificationCode is written into codeInput, and verificationCodeListener copies
 * edits back.
 */
package ed.thai.abroadV.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewadapter.BindingAdapters;

import command.BindingCommand;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.ui.dialog.verificationCode.PictureVerificationCodeDialogViewModel;

import editadapter.EditTextBindingAdapter;

import imageadapter.ImageBindingAdapter;

public class PictureVerificationCodeDialogBindingImpl extends PictureVerificationCodeDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView4;
    // writes the text typed into codeInput back into viewModel.verificationCode
    public InverseBindingListener verificationCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change in codeInput; if the view model or its verificationCode
            // field is null, the typed text is dropped and not stored.
            String text = TextViewBindingAdapter.getTextString(codeInput);
            PictureVerificationCodeDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> verificationCode = viewModel.verificationCode;
                if (verificationCode != null) {
                    verificationCode.set(text);
                }
            }
        }
    };

    public PictureVerificationCodeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array from the inflated root, and the casts below fix the
        // slot meanings. Slots 1, 2 and 5 go to the base-class fields, and 0, 3 and 4 go to the
        // bound-view fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PictureVerificationCodeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, matching ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.confirmButton.setTag(null);
        this.codeInput.setTag(null);
        this.codeImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The view in slot 3, not the codeImage field, is the one that later shows the
        // verification picture.
        this.mboundView1 = (android.widget.ImageView) bindings[3];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs over the all-ones start value. 0x8 alone already
                // selects every branch in executeBindings, because each mask tested there (0xf,
                // 0xc, 0xd, 0xe, 0x8) contains it.
                mDirtyFlags = 0x8L;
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
        // Only the viewModel variable belongs to this layout; any other id is ignored and reported
        // as false.
        if (BR.viewModel == variableId) {
            setViewModel((ed.thai.abroadV.ui.dialog.verificationCode.PictureVerificationCodeDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ed.thai.abroadV.ui.dialog.verificationCode.PictureVerificationCodeDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of the 0xc, 0xd and 0xe masks, so the next pass re-reads every
            // view-model member.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateRegistration: 0 for the picture field and
        // 1 for the code field. Any other id requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerificationCodePicture((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelVerificationCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelVerificationCodePicture(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelVerificationCodePicture, int fieldId) {
        // Only a whole-value change (BR._all) of the field sets bit 0x1; any other property id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVerificationCode(androidx.databinding.ObservableField<java.lang.String> ViewModelVerificationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ed.thai.abroadV.ui.dialog.verificationCode.PictureVerificationCodeDialogViewModel viewModel = mViewModel;
        BindingCommand<Void> viewModelConfirmClick = null;
        BindingCommand<Void> viewModelRefreshClick = null;
        BindingCommand<Integer> viewModelSendKeyBoardActionClick = null;
        BindingCommand<Void> viewModelCloseClick = null;
        String viewModelVerificationCodeGet = null;
        Drawable viewModelVerificationCodePictureGet = null;
        // Example: a new code string alone gives 0x2. 0x2 & 0xc and 0x2 & 0xd are zero, while 0x2
        // & 0xe is not, so only the code text is re-read and set.
        if ((dirtyFlags & 0xfL) != 0) {
            // The four commands are plain fields, not observables, so they are re-read only when
            // the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelConfirmClick = viewModel.confirmClick;
                viewModelRefreshClick = viewModel.refreshClick;
                viewModelSendKeyBoardActionClick = viewModel.sendKeyBoardActionClick;
                viewModelCloseClick = viewModel.closeClick;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<Drawable> viewModelVerificationCodePicture = null;
                if (viewModel != null) {
                    viewModelVerificationCodePicture = viewModel.verificationCodePicture;
                }
                // Registering slot 0 with the current field moves the listener onto it, so later
                // set calls reach onFieldChange; a null field or view model just removes the
                // listener.
                updateRegistration(0, viewModelVerificationCodePicture);
                if (viewModelVerificationCodePicture != null) {
                    viewModelVerificationCodePictureGet = viewModelVerificationCodePicture.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> viewModelVerificationCode = null;
                if (viewModel != null) {
                    viewModelVerificationCode = viewModel.verificationCode;
                }
                updateRegistration(1, viewModelVerificationCode);
                if (viewModelVerificationCode != null) {
                    viewModelVerificationCodeGet = viewModelVerificationCode.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.onClickCommand(this.confirmButton, viewModelConfirmClick, false, null);
            EditTextBindingAdapter.onEditorActionCommand(this.codeInput, viewModelSendKeyBoardActionClick);
            // The close command is attached to codeImage, and the refresh command to the TextView
            // in slot 4.
            BindingAdapters.onClickCommand(this.codeImage, viewModelCloseClick, false, null);
            BindingAdapters.onClickCommand(this.mboundView4, viewModelRefreshClick, false, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text, which keeps this write and the listener's write-back from looping.
            TextViewBindingAdapter.setText(this.codeInput, viewModelVerificationCodeGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Bit 0x8 is set only by invalidateAll, so the watcher is attached on those passes and
            // not on ordinary rebinds.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, verificationCodeListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The picture is passed as a Drawable with a null URL; a missing view model or field
            // gives a null drawable.
            ImageBindingAdapter.loadImage(this.mboundView1, null, viewModelVerificationCodePictureGet, false, 0, 0);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.verificationCodePicture
        flag 1 (0x2L): viewModel.verificationCode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
