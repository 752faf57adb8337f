/*
 * Connects the user-info screen layout to a UserInfoViewModel. The constructor pulls the views out
 * of the inflated tree, and each later change is recorded as a bit in mDirtyFlags until
 * executeBindings copies fresh values into the views. Bits 0x1 to 0x80 stand for the nested
 * toolbar binding and seven observable fields, 0x100 for a new view model and 0x200 for a full
 * invalidation. Observable changes reach onFieldChange through the ids given to
 * updateRegistration, which set the matching bit and ask for a rebind. executeBindings then reads
 * only the view-model members whose masks overlap the pending bits, writes only the views those
 * bits reach, and finally runs the toolbar's own bindings.
 */
package ed.thai.abroadV.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import command.BindingCommand;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.activity.user.UserInfoViewModel;

import imageadapter.ImageBindingAdapter;

import viewadapter.BindingAdapters;

/**
 * Concrete binding for the user-info layout, using 14 binding slots and 8 local observable ids (0
 * to 7) as fixed by the constructors and onFieldChange.
 */
public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root layout, includes toolbar_layout, and that included binding is placed in
        // slot 9 of the 14-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {9},
            new int[] {R.layout.toolbar_layout});
        // The four dividers have ids but no expressions, so they are found by id and mapped to
        // slots 10 to 13 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 10);
        sViewsWithIds.put(R.id.divider3, 11);
        sViewsWithIds.put(R.id.divider4, 12);
        sViewsWithIds.put(R.id.divider2, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Target of loadImage, which receives the avatar URL, header drawable, circle flag and
     * placeholder resource read under mask 0x378.
     */
    @NonNull
    public final android.widget.ImageView mboundView2;
    /**
     * Shows the nick text and is written only when bit 0x4 or 0x300 is pending.
     */
    @NonNull
    public final android.widget.TextView mboundView4;
    /**
     * Shows the gender text and is written only when bit 0x80 or 0x300 is pending.
     */
    @NonNull
    public final android.widget.TextView mboundView6;
    /**
     * Shows the mobile text and is written only when bit 0x2 or 0x300 is pending.
     */
    @NonNull
    public final android.widget.TextView mboundView7;
    // bits of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills slots 0 to 13 from view tags, the
     * included toolbar and the id table above, then passes the array to the main constructor.
     */
    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 passed to the base is the number of local observable ids, matching cases 0 to 7 in
     * onFieldChange. Slot 13 (the divider2 id) is cast to ConstraintLayout while slots 10 to 12
     * are cast to ImageView, so a different view type in the layout would make these casts throw
     * ClassCastException.
     */
    public ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (ed.thai.abroadV.databinding.ToolbarLayoutBinding) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
        // Clears the tags through which mapBindings located these views.
        this.button.setTag(null);
        this.firstLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.fourthLayout.setTag(null);
        // Registers the toolbar as a child of this binding, so the toolbar's rebind requests are
        // routed through this one.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks every group dirty and schedules the first bind, so the views are filled even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is a bit of its own and is included in every group mask in
                // executeBindings, so this one assignment forces all view-model reads and view
                // writes. It also discards any other pending bits, which are redundant once
                // everything is rebound.
                mDirtyFlags = 0x200L;
        }
        // The toolbar's state is not covered by this binding's flags, so the toolbar is
        // invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts if it is here or in the toolbar. The own flags are read under
            // the same lock that every writer of mDirtyFlags takes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the layout variable named viewModel is accepted. Any other id returns false, which
        // tells the caller that this layout does not declare that variable.
        if (BR.viewModel == variableId) {
            setUserInfoViewModel((UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 is in every group mask, so a new or null view model re-reads all of its members
     * and re-registers each observable field on the new object. requestRebind schedules that pass
     * instead of running it now.
     */
    public void setUserInfoViewModel(@Nullable UserInfoViewModel UserInfoViewModel) {
        this.mUserInfoViewModel = UserInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same owner, so the nested binding observes with the same lifecycle
        // as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local ids passed to updateRegistration (1 to 7), plus 0 for the
        // toolbar. Each handler sets bit 1 << id; for example id 7 (gender) sets 0x80. A true
        // result makes the base class request a rebind, and false leaves the change ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNick((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePlaceholderRes((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeHeaderRes((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeImgCircle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeGender((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(ToolbarLayoutBinding Toolbar, int fieldId) {
        // Only a whole-object notification (BR._all) marks the toolbar dirty; notifications for
        // single properties return false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    public final boolean onChangeMobile(androidx.databinding.ObservableField<java.lang.String> Mobile, int fieldId) {
        // ObservableField.set reports its new value as BR._all, so that is the only id that marks
        // the mobile group dirty. The other field handlers below follow the same rule with their
        // own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNick(androidx.databinding.ObservableField<java.lang.String> Nick, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAvatarUrl(androidx.databinding.ObservableField<java.lang.String> AvatarUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlaceholderRes(androidx.databinding.ObservableField<java.lang.Integer> PlaceholderRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderRes(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> HeaderRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeImgCircle(androidx.databinding.ObservableField<java.lang.Boolean> ImgCircle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGender(androidx.databinding.ObservableField<java.lang.String> Gender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated then sets fresh bits for the next pass, instead of being lost or wiped
        // by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, 0 or false. With no view model, the texts are set to null,
        // the click commands and the toolbar view model become null, and each registration is
        // dropped.
        java.lang.String userInfoViewModelMobileGet = null;
        BindingCommand<Void> userInfoViewModelNickClick = null;
        BindingCommand<Void> userInfoViewModelSaveClick = null;
        java.lang.String userInfoViewModelNickFieldGet = null;
        java.lang.String userInfoViewModelAvatarUrlGet = null;
        BindingCommand<Void> userInfoViewModelGenderClick = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoViewModelMobile = null;
        BindingCommand<Void> userInfoViewModelAvatarClick = null;
        android.graphics.drawable.Drawable userInfoViewModelHeaderResGet = null;
        java.lang.Integer userInfoViewModelPlaceholderResGet = null;
        ed.thai.abroadV.ui.toolbar.ToolbarViewModel userInfoViewModelToolbarViewModel = null;
        java.lang.String userInfoViewModelGenderFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoViewModelNickField = null;
        java.lang.Boolean userInfoViewModelImgCircleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> userInfoViewModelPlaceholderRes = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoViewModelAvatarUrl = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> userInfoViewModelHeaderRes = null;
        androidx.databinding.ObservableField<java.lang.Boolean> userInfoViewModelImgCircle = null;
        androidx.databinding.ObservableField<java.lang.String> userInfoViewModelGenderField = null;
        ed.thai.abroadV.ui.activity.user.UserInfoViewModel userInfoViewModel = mUserInfoViewModel;
        // safeUnbox turns a null Integer into 0 and a null Boolean into false, so loadImage still
        // gets primitive values when a field or its value is missing.
        int androidxDatabindingViewDataBindingSafeUnboxUserInfoViewModelPlaceholderResGet = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxUserInfoViewModelImgCircleGet = false;

        // 0x3fe covers every bit except the toolbar's 0x1. A toolbar-only change skips all
        // view-model reads and reaches only executeBindingsOn at the end.
        if ((dirtyFlags & 0x3feL) != 0) {

            // 0x302 is the full invalidation, a new view model, or a mobile change.
            if ((dirtyFlags & 0x302L) != 0) {

                if (userInfoViewModel != null) {
                    // read userInfoViewModel.mobile
                    userInfoViewModelMobile = userInfoViewModel.mobile;
                }
                // Moves local id 1's listener onto the current mobile field, or unregisters it
                // when that field is null, so a later set on the field arrives as onChangeMobile.
                updateRegistration(1, userInfoViewModelMobile);

                if (userInfoViewModelMobile != null) {
                    // read userInfoViewModel.mobile.get()
                    userInfoViewModelMobileGet = userInfoViewModelMobile.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (userInfoViewModel != null) {
                    // read userInfoViewModel.nickField
                    userInfoViewModelNickField = userInfoViewModel.nickField;
                }
                updateRegistration(2, userInfoViewModelNickField);

                if (userInfoViewModelNickField != null) {
                    // read userInfoViewModel.nickField.get()
                    userInfoViewModelNickFieldGet = userInfoViewModelNickField.get();
                }
            }
            // The avatar image depends on four fields. A change to any one of avatarUrl,
            // placeholderRes, headerRes or isImgCircle (0x8, 0x10, 0x20, 0x40) re-reads all four,
            // so loadImage always gets a consistent set.
            if ((dirtyFlags & 0x378L) != 0) {

                if (userInfoViewModel != null) {
                    // read userInfoViewModel.avatarUrl
                    userInfoViewModelAvatarUrl = userInfoViewModel.avatarUrl;
                    // read userInfoViewModel.placeholderRes
                    userInfoViewModelPlaceholderRes = userInfoViewModel.placeholderRes;
                    // read userInfoViewModel.headerRes
                    userInfoViewModelHeaderRes = userInfoViewModel.headerRes;
                    // read userInfoViewModel.isImgCircle
                    userInfoViewModelImgCircle = userInfoViewModel.isImgCircle;
                }
                // Ids 3 to 6 here must stay aligned with cases 3 to 6 of onFieldChange, or a
                // change would mark the wrong group dirty.
                updateRegistration(3, userInfoViewModelAvatarUrl);
                updateRegistration(4, userInfoViewModelPlaceholderRes);
                updateRegistration(5, userInfoViewModelHeaderRes);
                updateRegistration(6, userInfoViewModelImgCircle);

                if (userInfoViewModelAvatarUrl != null) {
                    // read userInfoViewModel.avatarUrl.get()
                    userInfoViewModelAvatarUrlGet = userInfoViewModelAvatarUrl.get();
                }
                if (userInfoViewModelPlaceholderRes != null) {
                    // read userInfoViewModel.placeholderRes.get()
                    userInfoViewModelPlaceholderResGet = userInfoViewModelPlaceholderRes.get();
                }
                if (userInfoViewModelHeaderRes != null) {
                    // read userInfoViewModel.headerRes.get()
                    userInfoViewModelHeaderResGet = userInfoViewModelHeaderRes.get();
                }
                if (userInfoViewModelImgCircle != null) {
                    // read userInfoViewModel.isImgCircle.get()
                    userInfoViewModelImgCircleGet = userInfoViewModelImgCircle.get();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(userInfoViewModel.placeholderRes.get())
                androidxDatabindingViewDataBindingSafeUnboxUserInfoViewModelPlaceholderResGet = androidx.databinding.ViewDataBinding.safeUnbox(userInfoViewModelPlaceholderResGet);
                // read androidx.databinding.ViewDataBinding.safeUnbox(userInfoViewModel.isImgCircle.get())
                androidxDatabindingViewDataBindingSafeUnboxUserInfoViewModelImgCircleGet = androidx.databinding.ViewDataBinding.safeUnbox(userInfoViewModelImgCircleGet);
            }
            // The click commands and the toolbar view model are plain fields, not observables.
            // They are re-read only for a new view model or a full invalidation (0x300).
            if ((dirtyFlags & 0x300L) != 0) {

                if (userInfoViewModel != null) {
                    // read userInfoViewModel.nickClick
                    userInfoViewModelNickClick = userInfoViewModel.nickClick;
                    // read userInfoViewModel.toolbarViewModel
                    userInfoViewModelToolbarViewModel = userInfoViewModel.toolbarViewModel;
                    // read userInfoViewModel.saveClick
                    userInfoViewModelSaveClick = userInfoViewModel.saveClick;
                    // read userInfoViewModel.avatarClick
                    userInfoViewModelAvatarClick = userInfoViewModel.avatarClick;
                    // read userInfoViewModel.genderClick
                    userInfoViewModelGenderClick = userInfoViewModel.genderClick;
                }
            }
            // For example, a set on genderField sets 0x80. 0x80 & 0x380 is non-zero, while 0x302,
            // 0x304, 0x378 and 0x300 all give 0, so only the gender text is refreshed.
            if ((dirtyFlags & 0x380L) != 0) {

                if (userInfoViewModel != null) {
                    // read userInfoViewModel.genderField
                    userInfoViewModelGenderField = userInfoViewModel.genderField;
                }
                updateRegistration(7, userInfoViewModelGenderField);

                if (userInfoViewModelGenderField != null) {
                    // read userInfoViewModel.genderField.get()
                    userInfoViewModelGenderFieldGet = userInfoViewModelGenderField.get();
                }
            }
        }
        // Runs only when the commands were re-read above. Each button or row gets its command
        // through BindingAdapters.onClickCommand, and the toolbar binding gets this screen's
        // toolbar view model.
        if ((dirtyFlags & 0x300L) != 0) {

            BindingAdapters.onClickCommand(this.button, userInfoViewModelSaveClick, false, null);
            BindingAdapters.onClickCommand(this.firstLayout, userInfoViewModelAvatarClick, false, null);
            BindingAdapters.onClickCommand(this.thirdLayout, userInfoViewModelNickClick, false, null);
            BindingAdapters.onClickCommand(this.fourthLayout, userInfoViewModelGenderClick, false, null);
            this.toolbar.setViewModel(userInfoViewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x378L) != 0) {

            // Passes the four values read under 0x378 together with a literal 0. It runs when any
            // one of them changes, so the image is reloaded even if only the circle flag or the
            // placeholder changed.
            ImageBindingAdapter.loadImage(this.mboundView2, userInfoViewModelAvatarUrlGet, userInfoViewModelHeaderResGet, androidxDatabindingViewDataBindingSafeUnboxUserInfoViewModelImgCircleGet, 0, androidxDatabindingViewDataBindingSafeUnboxUserInfoViewModelPlaceholderResGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The text writes are independent of each other; each view is written only when its
            // own field bit, 0x100 or 0x200 is pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userInfoViewModelNickFieldGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userInfoViewModelGenderFieldGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, userInfoViewModelMobileGet);
        }
        // Runs the toolbar's pending bindings after its view model was set above, so the toolbar
        // renders the new model in the same pass.
        executeBindingsOn(toolbar);
    }
}
