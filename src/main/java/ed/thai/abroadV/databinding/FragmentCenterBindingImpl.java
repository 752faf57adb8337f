/*
 * Binds a pull-to-refresh screen to a CenterViewModel. Seven layouts get click commands, three
 * text views show strings, two image views load a header image and a drawable, and the
 * SwipeRefreshLayout root gets a refresh command and an enabled flag. Each of the nine observable
 * fields owns a slot (0 to 8) and a dirty bit (0x1 to 0x100). Replacing the view model sets 0x200,
 * and a full invalidation sets 0x400. onFieldChange and setViewModel only set bits and request a
 * rebind; executeBindings snapshots and clears the bits, rereads and re-registers the fields whose
 * group mask matches, then updates only the matching views.
 */
package ed.thai.abroadV.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;

@SuppressWarnings("unchecked")
public class FragmentCenterBindingImpl extends FragmentCenterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These eight views have ids but no expressions, so they fill slots 13 to 20, after the
        // tagged views at slots 0 to 12.
        sViewsWithIds.put(R.id.viewStatusBar, 13);
        sViewsWithIds.put(R.id.icon2, 14);
        sViewsWithIds.put(R.id.icon3, 15);
        sViewsWithIds.put(R.id.imageView5, 16);
        sViewsWithIds.put(R.id.icon1, 17);
        sViewsWithIds.put(R.id.center_bg, 18);
        sViewsWithIds.put(R.id.imageView3, 19);
        sViewsWithIds.put(R.id.imageView6, 20);
    }
    // views
    @NonNull
    public final android.widget.ImageView mboundView3;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView0;
    /**
     * The bits are 0x1 mobile, 0x2 isFreshEnable, 0x4 placeholderRes, 0x8 isImgCircle, 0x10
     * sexRes, 0x20 collect, 0x40 browsingHistory, 0x80 headerRes, 0x100 headerUrl, 0x200 view
     * model replaced and 0x400 everything. All bits are set until the constructor's invalidateAll
     * assigns 0x400.
     */
    public long mDirtyFlags = -1L;

    public FragmentCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 21 entries, one for each tag or id slot, that the constructor below casts
        // into view references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public FragmentCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, one for each ObservableField that
        // executeBindings registers through updateRegistration.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[13]
            );
        // The tags were needed only for the lookup in mapBindings, so they are cleared once the
        // views are held.
        this.collectLayout.setTag(null);
        this.feedbackLayout.setTag(null);
        this.headerImage.setTag(null);
        this.historyLayout.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView0 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyLayout.setTag(null);
        this.serviceLayout.setTag(null);
        this.setLayout.setTag(null);
        this.texCollect.setTag(null);
        this.texHistory.setTag(null);
        this.textTo.setTag(null);
        this.userInfoLayout.setTag(null);
        setRootTag(root);
        // Forces a first full pass so that every text, image, refresh setting and click command is
        // set from the initial view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 lies inside every mask tested in executeBindings (0x600, 0x601, 0x602,
                // 0x610, 0x620, 0x640, 0x78c and 0x7ff), so assigning it alone refreshes every
                // view.
                mDirtyFlags = 0x400L;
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
        // Only viewModel is accepted; any other variable id returns false without touching the
        // flags.
        if (BR.viewModel == variableId) {
            setViewModel((ed.thai.abroadV.ui.fragment.center.CenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ed.thai.abroadV.ui.fragment.center.CenterViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x200 is part of every group mask, so the next pass rereads all nine fields and
            // every command from the new model and moves each listener onto its fields.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number equals the slot index passed to updateRegistration; the case casts to
        // that slot's field type and sets that slot's bit. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMobile((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFreshEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPlaceholderRes((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIsImgCircle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSexRes((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelCollect((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelBrowsingHistory((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelHeaderRes((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeViewModelHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * For example, a set on viewModel.mobile arrives here with BR._all, sets 0x1 and returns true
     * so a rebind is requested; any other field id returns false with no change.
     */
    public final boolean onChangeViewModelMobile(androidx.databinding.ObservableField<java.lang.String> ViewModelMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsFreshEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFreshEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPlaceholderRes(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPlaceholderRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsImgCircle(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsImgCircle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSexRes(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelSexRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCollect(androidx.databinding.ObservableField<java.lang.String> ViewModelCollect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBrowsingHistory(androidx.databinding.ObservableField<java.lang.String> ViewModelBrowsingHistory, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x80 and 0x100, together with 0x4 and 0x8, all fall inside mask 0x78c, so a change to
     * any of these four fields reloads the header image with all four values.
     */
    public final boolean onChangeViewModelHeaderRes(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelHeaderRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHeaderUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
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
            // The snapshot and the reset happen under one lock, so a change that arrives mid-pass
            // sets new bits for a later pass instead of being wiped.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCollectGet = null;
        command.BindingCommand<java.lang.Void> viewModelUserInfoClick = null;
        java.lang.Integer viewModelPlaceholderResGet = null;
        command.BindingCommand<java.lang.Void> viewModelRefreshCommand = null;
        command.BindingCommand viewModelHistoryClick = null;
        java.lang.String viewModelHeaderUrlGet = null;
        java.lang.Boolean viewModelIsFreshEnableGet = null;
        command.BindingCommand<java.lang.Void> viewModelServiceClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCollect = null;
        ed.thai.abroadV.ui.fragment.center.CenterViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsImgCircleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBrowsingHistory = null;
        command.BindingCommand<java.lang.Void> viewModelSetClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobile = null;
        command.BindingCommand<java.lang.Void> viewModelFeedbackClick = null;
        android.graphics.drawable.Drawable viewModelHeaderResGet = null;
        command.BindingCommand viewModelCollectClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderUrl = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelHeaderRes = null;
        java.lang.String viewModelMobileGet = null;
        command.BindingCommand<java.lang.Void> viewModelPrivacyClick = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFreshEnable = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPlaceholderRes = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelSexRes = null;
        android.graphics.drawable.Drawable viewModelSexResGet = null;
        java.lang.String viewModelBrowsingHistoryGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsImgCircle = null;

        // 0x7ff covers all eleven bits; when none is set, no field is read and no registration
        // changes.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 combines the mobile bit with the view-model and full-invalidation bits, so
            // this block runs for any of those three causes.
            if ((dirtyFlags & 0x601L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mobile
                            viewModelMobile = viewModel.mobile;
                        }
                        // Moves slot 0's listener to the current mobile field; when the field or
                        // the view model is null, the listener is detached.
                        updateRegistration(0, viewModelMobile);


                        if (viewModelMobile != null) {
                            // read viewModel.mobile.get()
                            viewModelMobileGet = viewModelMobile.get();
                        }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                        // refreshCommand is read together with isFreshEnable because both feed a
                        // single adapter call, so a change to isFreshEnable alone also rereads the
                        // command.
                        if (viewModel != null) {
                            // read viewModel.isFreshEnable
                            viewModelIsFreshEnable = viewModel.isFreshEnable;
                            // read viewModel.refreshCommand
                            viewModelRefreshCommand = viewModel.refreshCommand;
                        }
                        updateRegistration(1, viewModelIsFreshEnable);


                        if (viewModelIsFreshEnable != null) {
                            // read viewModel.isFreshEnable.get()
                            viewModelIsFreshEnableGet = viewModelIsFreshEnable.get();
                        }
            }
            // The click commands are plain fields, not observables, so they are read only when the
            // view model is replaced or everything is invalidated (mask 0x600).
            if ((dirtyFlags & 0x600L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.setClick
                            viewModelSetClick = viewModel.setClick;
                            // read viewModel.userInfoClick
                            viewModelUserInfoClick = viewModel.userInfoClick;
                            // read viewModel.historyClick
                            viewModelHistoryClick = viewModel.historyClick;
                            // read viewModel.serviceClick
                            viewModelServiceClick = viewModel.serviceClick;
                            // read viewModel.privacyClick
                            viewModelPrivacyClick = viewModel.privacyClick;
                            // read viewModel.collectClick
                            viewModelCollectClick = viewModel.collectClick;
                            // read viewModel.feedbackClick
                            viewModelFeedbackClick = viewModel.feedbackClick;
                        }
            }
            // Any one of placeholderRes, isImgCircle, headerRes or headerUrl rereads and
            // re-registers all four, because loadImage takes them together. For example, a
            // headerUrl change sets 0x100: 0x100 & 0x78c is nonzero but 0x100 & 0x601 is zero, so
            // the header reloads and the mobile text stays as it is.
            if ((dirtyFlags & 0x78cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.placeholderRes
                            viewModelPlaceholderRes = viewModel.placeholderRes;
                            // read viewModel.isImgCircle
                            viewModelIsImgCircle = viewModel.isImgCircle;
                            // read viewModel.headerRes
                            viewModelHeaderRes = viewModel.headerRes;
                            // read viewModel.headerUrl
                            viewModelHeaderUrl = viewModel.headerUrl;
                        }
                        // Registering a field that is already in its slot keeps the existing
                        // listener; a different or null field replaces or removes it.
                        updateRegistration(2, viewModelPlaceholderRes);
                        updateRegistration(3, viewModelIsImgCircle);
                        updateRegistration(7, viewModelHeaderRes);
                        updateRegistration(8, viewModelHeaderUrl);


                        if (viewModelPlaceholderRes != null) {
                            // read viewModel.placeholderRes.get()
                            viewModelPlaceholderResGet = viewModelPlaceholderRes.get();
                        }
                        if (viewModelIsImgCircle != null) {
                            // read viewModel.isImgCircle.get()
                            viewModelIsImgCircleGet = viewModelIsImgCircle.get();
                        }
                        if (viewModelHeaderRes != null) {
                            // read viewModel.headerRes.get()
                            viewModelHeaderResGet = viewModelHeaderRes.get();
                        }
                        if (viewModelHeaderUrl != null) {
                            // read viewModel.headerUrl.get()
                            viewModelHeaderUrlGet = viewModelHeaderUrl.get();
                        }
            }
            // sexRes has its own group (0x610) because it drives only the second image view.
            if ((dirtyFlags & 0x610L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sexRes
                            viewModelSexRes = viewModel.sexRes;
                        }
                        updateRegistration(4, viewModelSexRes);


                        if (viewModelSexRes != null) {
                            // read viewModel.sexRes.get()
                            viewModelSexResGet = viewModelSexRes.get();
                        }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.collect
                            viewModelCollect = viewModel.collect;
                        }
                        updateRegistration(5, viewModelCollect);


                        if (viewModelCollect != null) {
                            // read viewModel.collect.get()
                            viewModelCollectGet = viewModelCollect.get();
                        }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.browsingHistory
                            viewModelBrowsingHistory = viewModel.browsingHistory;
                        }
                        updateRegistration(6, viewModelBrowsingHistory);


                        if (viewModelBrowsingHistory != null) {
                            // read viewModel.browsingHistory.get()
                            viewModelBrowsingHistoryGet = viewModelBrowsingHistory.get();
                        }
            }
        }
        // Rebinding the click commands only on 0x600 means field changes never reattach the seven
        // click listeners.
        if ((dirtyFlags & 0x600L) != 0) {

            viewadapter.BindingAdapters.onClickCommand(this.collectLayout, viewModelCollectClick, false, null);
            viewadapter.BindingAdapters.onClickCommand(this.feedbackLayout, viewModelFeedbackClick, false, null);
            viewadapter.BindingAdapters.onClickCommand(this.historyLayout, viewModelHistoryClick, false, null);
            viewadapter.BindingAdapters.onClickCommand(this.privacyLayout, viewModelPrivacyClick, false, null);
            viewadapter.BindingAdapters.onClickCommand(this.serviceLayout, viewModelServiceClick, false, null);
            viewadapter.BindingAdapters.onClickCommand(this.setLayout, viewModelSetClick, false, null);
            viewadapter.BindingAdapters.onClickCommand(this.userInfoLayout, viewModelUserInfoClick, false, null);
        }
        if ((dirtyFlags & 0x78cL) != 0) {

            // safeUnbox turns a null Boolean into false and a null Integer into 0. With no view
            // model, the call therefore gets a null url, a null drawable, false for the circle
            // flag and 0 for the placeholder.
            imageadapter.ImageBindingAdapter.loadImage(this.headerImage, viewModelHeaderUrlGet, viewModelHeaderResGet, androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsImgCircleGet), 0, androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlaceholderResGet));
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // A null isFreshEnable unboxes to false; with no view model, the refresh command
            // passed here is also null.
            refreshadapter.SwipeRefreshBindingAdapter.bindRefreshCommand(this.mboundView0, viewModelRefreshCommand, androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFreshEnableGet));
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // This image gets only the sexRes drawable: the url is null, the circle flag is false
            // and the last two arguments are 0.
            imageadapter.ImageBindingAdapter.loadImage(this.mboundView3, null, viewModelSexResGet, false, 0, 0);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.texCollect, viewModelBrowsingHistoryGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.texHistory, viewModelCollectGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // Shows the mobile string, or null when the view model or its mobile field is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTo, viewModelMobileGet);
        }
    }
}
