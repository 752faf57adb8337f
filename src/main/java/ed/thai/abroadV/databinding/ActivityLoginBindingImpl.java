/*
 * Keeps the login views in step with LoginViewModel through a bit mask of dirty flags.
 * setViewModel and changes to the model's observable fields set bits, and executeBindings,
 * scheduled by requestRebind, clears the mask and updates only the views whose bits are set. Each
 * observable field has a numbered slot that updateRegistration ties to it, so a set() on the field
 * reaches onFieldChange with that slot number. The three inverse listeners carry user input the
 * other way, from the views into the same fields, and are attached only on a full rebind.
 */
package ed.thai.abroadV.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import viewadapter.BindingAdapters;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.activity.login.LoginViewModel;

import command.BindingCommand;

/**
 * Binding for the login layout: [0] root, [1] mobileEdit, [2] verificationCodeEdit, [3] sendCode,
 * [4] agreementCheck, [5] loginButton, [6] wechatLogin by tag, [7] tvAgreement by id. The two
 * fields and the check box write back into the view model (two-way).
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * The login layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tvAgreement has an id but no binding expression, so it is found by id and stored at
        // index 7 of the bindings array.
        sViewsWithIds.put(R.id.tvAgreement, 7);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Copies the mobile field's text into viewModel.mobile.
     */
    public InverseBindingListener mobileEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mobileEdit);
            // Without a view model or field, the typed text stays only in the view and nothing is
            // stored.
            if (viewModel != null && viewModel.mobile != null) {
                viewModel.mobile.set(text);
            }
        }
    };

    /**
     * Copies the code field's text into viewModel.verificationCode.
     */
    public InverseBindingListener verificationCodeEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(verificationCodeEdit);
            if (viewModel != null && viewModel.verificationCode != null) {
                viewModel.verificationCode.set(text);
            }
        }
    };

    /**
     * Copies the check box's state into viewModel.checkField.
     */
    public InverseBindingListener agreementCheckandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = agreementCheck.isChecked();
            // Same guard as in the text listeners: with no view model, the checked state stays
            // only in the box.
            if (viewModel != null && viewModel.checkField != null) {
                viewModel.checkField.set(checked);
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views, indices 0 to 7, from the layout's binding tags and
        // sViewsWithIds into the array the next constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observable slots: 0 mobile, 1 verificationCode, 2 btCodeBg, 3 btCodeTextColor,
        // 4 isCodeButtonEnable, 5 btCodeText, 6 checkField.
        super(bindingComponent, root, 7
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (View) bindings[6]
            );
        // mapBindings found these views by their binding tags; clearing the tags afterwards leaves
        // each view's tag free for other use.
        this.agreementCheck.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileEdit.setTag(null);
        this.sendCode.setTag(null);
        this.verificationCodeEdit.setTag(null);
        this.wechatLogin.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Sets the full-rebind bit 0x100, which every mask in executeBindings includes, so the
        // first pass fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: the full-rebind bit already covers every view, so
                // any other pending bits add nothing.
                mDirtyFlags = 0x100L;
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
        // Only viewModel is declared here; any other id, such as BR.toolbarViewModel, returns
        // false so the caller knows this layout lacks it.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask of executeBindings, so a new view model refreshes every
            // view, re-registers each slot on the new fields and rereads the commands.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every observable here is an ObservableField, which reports field id 0; slot n sets bit
        // 1 << n.
        if (localFieldId >= 0 && localFieldId < 7 && fieldId == BR._all) {
            synchronized(this) {
                    // Returning true lets ViewDataBinding schedule a rebind; a slot outside 0 to
                    // 6, or a field id other than 0, leaves the flags unchanged.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a field that changes while the views are updated sets
        // a fresh bit and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        // These defaults apply when there is no view model: null text, text color 0, the send-code
        // button disabled and the box unchecked.
        String viewModelMobileGet = null;
        String viewModelVerificationCodeGet = null;
        Drawable viewModelBtCodeBgGet = null;
        int viewModelBtCodeTextColorGet = 0;
        boolean viewModelIsCodeButtonEnableGet = false;
        String viewModelBtCodeTextGet = null;
        boolean viewModelCheckFieldGet = false;
        BindingCommand<Void> viewModelSendMessageCodeClick = null;
        BindingCommand<Void> viewModelLoginMobileClick = null;
        BindingCommand<Void> viewModelLoginWechatClick = null;

        // Each mask is the full rebind bit 0x100 plus the view model bit 0x80 plus the slot's own
        // bit. Example: mobile.set("138") makes onFieldChange set bit 0x1. Since 0x1 & 0x181 is
        // non-zero, mobile is read and put into mobileEdit, while 0x1 & 0x182 is 0, so the code
        // field is left alone.
        if ((dirtyFlags & 0x181L) != 0) {
            // read viewModel.mobile
            ObservableField<String> viewModelMobile = viewModel != null ? viewModel.mobile : null;
            // Ties slot 0 to the current field so that later set() calls reach onFieldChange; with
            // a null field, the old registration is dropped.
            updateRegistration(0, viewModelMobile);
            if (viewModelMobile != null) {
                viewModelMobileGet = viewModelMobile.get();
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // read viewModel.verificationCode
            ObservableField<String> viewModelVerificationCode = viewModel != null ? viewModel.verificationCode : null;
            updateRegistration(1, viewModelVerificationCode);
            if (viewModelVerificationCode != null) {
                viewModelVerificationCodeGet = viewModelVerificationCode.get();
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // read viewModel.btCodeBg
            ObservableField<Drawable> viewModelBtCodeBg = viewModel != null ? viewModel.btCodeBg : null;
            updateRegistration(2, viewModelBtCodeBg);
            if (viewModelBtCodeBg != null) {
                viewModelBtCodeBgGet = viewModelBtCodeBg.get();
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // read viewModel.btCodeTextColor
            ObservableField<Integer> viewModelBtCodeTextColor = viewModel != null ? viewModel.btCodeTextColor : null;
            updateRegistration(3, viewModelBtCodeTextColor);
            // safeUnbox turns a missing or null Integer into 0.
            viewModelBtCodeTextColorGet = ViewDataBinding.safeUnbox(viewModelBtCodeTextColor != null ? viewModelBtCodeTextColor.get() : null);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // read viewModel.isCodeButtonEnable
            ObservableField<Boolean> viewModelIsCodeButtonEnable = viewModel != null ? viewModel.isCodeButtonEnable : null;
            updateRegistration(4, viewModelIsCodeButtonEnable);
            // A null flag unboxes to false, which disables the send-code button.
            viewModelIsCodeButtonEnableGet = ViewDataBinding.safeUnbox(viewModelIsCodeButtonEnable != null ? viewModelIsCodeButtonEnable.get() : null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // read viewModel.btCodeText
            ObservableField<String> viewModelBtCodeText = viewModel != null ? viewModel.btCodeText : null;
            updateRegistration(5, viewModelBtCodeText);
            if (viewModelBtCodeText != null) {
                viewModelBtCodeTextGet = viewModelBtCodeText.get();
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // read viewModel.checkField
            ObservableField<Boolean> viewModelCheckField = viewModel != null ? viewModel.checkField : null;
            updateRegistration(6, viewModelCheckField);
            viewModelCheckFieldGet = ViewDataBinding.safeUnbox(viewModelCheckField != null ? viewModelCheckField.get() : null);
        }
        // The commands are plain fields: read again only for a new view model or a full rebind.
        if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
            viewModelSendMessageCodeClick = viewModel.sendMessageCodeClick;
            viewModelLoginMobileClick = viewModel.loginMobileClick;
            viewModelLoginWechatClick = viewModel.loginWechatClick;
        }
        // Views are written only after every read, under the same masks as the reads, so a view is
        // set exactly when its value was read.
        if ((dirtyFlags & 0x181L) != 0) {
            // When the user typed this text, the listener stored it and this rebind sets the same
            // text back. TextViewBindingAdapter.setText leaves the view alone when the text is
            // unchanged, so the round trip does not loop.
            TextViewBindingAdapter.setText(this.mobileEdit, viewModelMobileGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.verificationCodeEdit, viewModelVerificationCodeGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ViewBindingAdapter.setBackground(this.sendCode, viewModelBtCodeBgGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.sendCode.setTextColor(viewModelBtCodeTextColorGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.sendCode.setEnabled(viewModelIsCodeButtonEnableGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.sendCode, viewModelBtCodeTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // CompoundButtonBindingAdapter.setChecked does nothing when the box is already in that
            // state, so the write-back from agreementCheck does not loop.
            CompoundButtonBindingAdapter.setChecked(this.agreementCheck, viewModelCheckFieldGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            BindingAdapters.onClickCommand(this.sendCode, viewModelSendMessageCodeClick, false, null);
            BindingAdapters.onClickCommand(this.loginButton, viewModelLoginMobileClick, false, null);
            BindingAdapters.onClickCommand(this.wechatLogin, viewModelLoginWechatClick, false, null);
        }
        // The write-back listeners are attached once, on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            // The null before, on and after arguments leave only the write-back listener on each
            // field.
            TextViewBindingAdapter.setTextWatcher(this.mobileEdit, null, null, null, mobileEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.verificationCodeEdit, null, null, null, verificationCodeEditandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.agreementCheck, null, agreementCheckandroidCheckedAttrChanged);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mobile
        flag 1 (0x2L): viewModel.verificationCode
        flag 2 (0x4L): viewModel.btCodeBg
        flag 3 (0x8L): viewModel.btCodeTextColor
        flag 4 (0x10L): viewModel.isCodeButtonEnable
        flag 5 (0x20L): viewModel.btCodeText
        flag 6 (0x40L): viewModel.checkField
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
