/*
 * Binds the phone-binding screen's views to a BindPhoneViewModel in both directions. Setting the
 * view model, or a change in an observed ObservableField, sets a bit in dirtyFlags and requests a
 * rebind; executeBindings then snapshots and clears the bits, re-reads only the fields whose masks
 * match, registers for their changes and writes them to the send-code button, the edit texts and
 * the included toolbar. The two InverseBindingListener fields copy text typed into the mobile and
 * verification-code EditTexts back into the view model. The toolbar binding is invalidated,
 * checked and executed together with this one.
 */
package ed.thai.abroadV.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import viewadapter.BindingAdapters;

import com.google.android.material.button.MaterialButton;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.activity.bind_phone.BindPhoneViewModel;
import ed.thai.abroadV.ui.toolbar.ToolbarViewModel;

import command.BindingCommand;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Slot 0 (the root) contains the toolbar_layout include, which mapBindings places at slot
        // 5; 11 is the total slot count.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(0
                , new String[]{"toolbar_layout"}
                , new int[]{5}
                , new int[]{R.layout.toolbar_layout});
        viewIdMap = new SparseIntArray();
        // Views found by these ids land in slots 6 to 10; slots 1 to 4 are filled from the
        // layout's binding tags.
        viewIdMap.put(R.id.imageView, 6);
        viewIdMap.put(R.id.textView6, 7);
        viewIdMap.put(R.id.tipsText, 8);
        viewIdMap.put(R.id.constraintLayout, 9);
        viewIdMap.put(R.id.textView9, 10);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText mobileEdit;
    /**
     * Bit layout: 0x1 toolbar, 0x2 mobile, 0x4 btCodeBg, 0x8 btCodeTextColor, 0x10
     * isCodeButtonEnable, 0x20 btCodeText, 0x40 verificationCode, 0x80 view model replaced, 0x100
     * full invalidation. The initial -1 is replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;

    public ActivityBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
    }

    /**
     * Runs when the verification-code EditText's text changes and copies the text into
     * viewModel.verificationCode; with no view model or no field, the typed text is not stored
     * anywhere.
     */
    public InverseBindingListener verificationCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String verificationCodeTmp = TextViewBindingAdapter.getTextString(verificationCodeEdit);

            BindPhoneViewModel viewModel = ActivityBindPhoneBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> verificationCode = viewModel.verificationCode;
                if (verificationCode != null) {
                    verificationCode.set(verificationCodeTmp);
                }
            }
        }
    };

    /**
     * Same as the listener above, but for mobileEdit and viewModel.mobile.
     */
    public InverseBindingListener mobileListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mobileTmp = TextViewBindingAdapter.getTextString(ActivityBindPhoneBindingImpl.this.mobileEdit);
            BindPhoneViewModel viewModel = ActivityBindPhoneBindingImpl.this.viewModel;

            if (viewModel != null) {
                ObservableField<String> mobile = viewModel.mobile;
                if (mobile != null) {
                    mobile.set(mobileTmp);
                }
            }

        }
    };

    public ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local field slots, matching the ids 0 to 6 handled in onFieldChange.
        super(bindingComponent, root, 7
                , (TextView) bindings[2]
                , (MaterialButton) bindings[4]
                , (ConstraintLayout) bindings[9]
                , (EditText) bindings[3]
                , (ToolbarLayoutBinding) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[8]);
        this.loginMobile.setTag(null);
        this.sendCode.setTag(null);
        this.verificationCodeEdit.setTag(null);
        // Registers the included toolbar as a child binding of this one.
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mobileEdit = (EditText) bindings[1];
        this.mobileEdit.setTag(null);
        setRootTag(root);

        // Sets the 0x100 bit so the first executeBindings reads every field and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        // The included toolbar is invalidated too, since it keeps its own dirty flags.
        toolbarLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work here as well.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BindPhoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BindPhoneViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 makes executeBindings re-read every field of the new view model, since every
            // mask there except the toolbar's includes this bit.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 1 to 6 are the view model's
        // ObservableFields, registered in executeBindings. Each handler returns true only for
        // BR._all, the id ObservableField.set reports.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1:
                return onChangeMobile((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeBtCodeBg((ObservableField<Drawable>) object, fieldId);
            case 3:
                return onChangeBtCodeTextColor((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeIsCodeButtonEnable((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeBtCodeText((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeVerificationCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeToolbar(ToolbarLayoutBinding ToolbarBinding, int fieldId) {
        // A toolbar change sets only 0x1; no mask in executeBindings includes that bit, so such a
        // pass just runs executeBindingsOn for the toolbar.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMobile(ObservableField<String> mobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBtCodeBg(ObservableField<Drawable> btCodeBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBtCodeTextColor(ObservableField<Integer> btCodeTextColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsCodeButtonEnable(ObservableField<Boolean> isCodeButtonEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }


    public final boolean onChangeBtCodeText(ObservableField<String> btCodeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVerificationCode(ObservableField<String> verificationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets bits for
        // the next pass instead of being lost.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        Drawable btCodeBgDrawable = null;
        int btCodeTextColorGet = 0;
        boolean isCodeButtonEnableGet = false;
        String btCodeTextGet = null;
        String verificationCodeGet=null;
        BindingCommand<Void> sendMsgClick = null;
        BindingCommand<Void> loginClick = null;
        ToolbarViewModel toolbarViewModel = null;
        String mobileGet= null;
        BindPhoneViewModel viewModel = this.viewModel;
        // 0x1fe covers every bit except the toolbar's 0x1, so a pass caused only by the toolbar
        // skips all view model reads.
        if ((dirtyFlagsLocal & 0x1feL) != 0) {
            // 0x182 = full invalidation, new view model or mobile change. Example: typing in
            // mobileEdit calls mobile.set, onChangeMobile sets 0x2, and this block re-reads the
            // value.
            if ((dirtyFlagsLocal & 0x182L) != 0) {
                // 获取值
                ObservableField<String> mobile;
                if (viewModel != null) {
                    mobile = viewModel.mobile;
                } else {
                    mobile = null;
                }
                // Re-registering slot 1 moves the listener to the current ObservableField, or
                // drops it when the view model is null.
                updateRegistration(1, mobile);
                if (mobile != null) {
                    mobileGet = mobile.get();
                }
            }
            if ((dirtyFlagsLocal & 0x184L) != 0) {
                //按钮的背景 颜色
                ObservableField<Drawable> btCodeBg;
                if (viewModel != null) {
                    btCodeBg = viewModel.btCodeBg;
                } else {
                    btCodeBg = null;
                }
                updateRegistration(2, btCodeBg);
                if (btCodeBg != null) {
                    btCodeBgDrawable = btCodeBg.get();
                }
            }
            if ((dirtyFlagsLocal & 0x180L) != 0) {
                // 发送验证码按钮 登录按钮 工具栏
                if (viewModel != null) {
                    // Commands and the toolbar view model are plain fields, not observables, so
                    // they are re-read only when the whole binding or the view model is replaced
                    // (0x180).
                    sendMsgClick = viewModel.sendMessageCodeClick;
                    loginClick=viewModel.loginMobileClick;
                    toolbarViewModel=viewModel.toolbarViewModel;
                }
            }
            if ((dirtyFlagsLocal & 0x188L) != 0) {
                ObservableField<Integer> btCodeTextColor;
                if (viewModel != null) {
                    btCodeTextColor = viewModel.btCodeTextColor;
                } else {
                    btCodeTextColor = null;
                }
                updateRegistration(3, btCodeTextColor);
                // safeUnbox turns a null Integer into 0, so a missing color gives setTextColor the
                // value 0 (fully transparent).
                btCodeTextColorGet = ViewDataBinding.safeUnbox(btCodeTextColor != null ? btCodeTextColor.get() : null);
            }
            if ((dirtyFlagsLocal & 0x190L) != 0) {
                ObservableField<Boolean> isCodeButtonEnable;
                if (viewModel != null) {
                    isCodeButtonEnable = viewModel.isCodeButtonEnable;
                } else {
                    isCodeButtonEnable = null;
                }
                updateRegistration(4, isCodeButtonEnable);
                // A null Boolean unboxes to false, so without a value the send-code button is
                // disabled.
                isCodeButtonEnableGet = ViewDataBinding.safeUnbox(isCodeButtonEnable != null ? isCodeButtonEnable.get() : null);
            }
            if ((dirtyFlagsLocal & 0x1a0L) != 0) {
                ObservableField<String> btCodeText;
                if (viewModel != null) {
                    btCodeText = viewModel.btCodeText;
                } else {
                    btCodeText = null;
                }
                updateRegistration(5, btCodeText);
                if (btCodeText != null) {
                    btCodeTextGet = btCodeText.get();
                }
            }
            if ((dirtyFlagsLocal & 0x1c0L) != 0) {
                ObservableField<String> verificationCode;
                if (viewModel != null) {
                    verificationCode = viewModel.verificationCode;
                } else {
                    verificationCode = null;
                }
                updateRegistration(6, verificationCode);
                if (verificationCode != null) {
                    verificationCodeGet = verificationCode.get();
                }
            }
        }
        // 设置按钮是否可用
        if ((dirtyFlagsLocal & 0x190L) != 0) {
            // Runs under the same mask as its read above, so isCodeButtonEnableGet holds a fresh
            // value here; each write below pairs with its read the same way.
            this.sendCode.setEnabled(isCodeButtonEnableGet);
        }
        // 设置颜色
        if ((dirtyFlagsLocal & 0x188L) != 0) {
            this.sendCode.setTextColor(btCodeTextColorGet);
        }
        // 设置文字
        if ((dirtyFlagsLocal & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.sendCode,btCodeTextGet);
        }
        // 设置背景
        if ((dirtyFlagsLocal & 0x184L) != 0) {
            ViewBindingAdapter.setBackground(this.sendCode,btCodeBgDrawable);
        }
        if ((dirtyFlagsLocal & 0x180L) != 0) {
            // Both buttons are wired through BindingAdapters.onClickCommand with the commands read
            // under 0x180; without a view model both commands are null.
            BindingAdapters.onClickCommand(this.sendCode,sendMsgClick,false,null);
            BindingAdapters.onClickCommand(loginMobile,loginClick,false,null);
            // Hands the toolbar view model to the included binding, whose pending work is flushed
            // by executeBindingsOn at the end of this pass.
            this.toolbarLayout.setViewModel(toolbarViewModel);
        }
        if ((dirtyFlagsLocal & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(verificationCodeEdit,verificationCodeGet);
        }
        if ((dirtyFlagsLocal & 0x100 ) != 0) {
            // Text watchers are installed only on a full invalidation (0x100), so the
            // constructor's first pass hooks both EditTexts once; a new view model reuses the same
            // listeners, which read this.viewModel at call time.
            TextViewBindingAdapter.setTextWatcher(verificationCodeEdit,null,null,null,verificationCodeListener);
            TextViewBindingAdapter.setTextWatcher(mobileEdit,null,null,null,mobileListener);
        }
        if((dirtyFlagsLocal & 0x182L ) != 0){
            // Ordered after the watcher setup, so on the first pass mobileEdit already has
            // mobileListener attached when its text is set.
            TextViewBindingAdapter.setText(mobileEdit,mobileGet);
        }
        // Runs the toolbar's own pending bindings at the end of every pass, including passes
        // triggered only by the 0x1 bit.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to the included toolbar so both bindings share one lifecycle owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }
}
