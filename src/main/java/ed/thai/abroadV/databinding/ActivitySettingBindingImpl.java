/*
 * Keeps the settings screen's views in step with a SettingViewModel. setViewModel and the two
 * observable-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes
 * the bits once, reads only the affected values, and applies click commands to four entries,
 * visibility to the new-version icon, the version string to two text views, and a view model to
 * the included toolbar. The bits are 0x1 toolbar, 0x2 isUpdateVersion, 0x4 appVersion, 0x8
 * viewModel and 0x10 full invalidation. Every method that reads or writes the flags does so under
 * the instance lock.
 */
package ed.thai.abroadV.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import command.BindingCommand;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.ui.activity.set.SettingViewModel;
import ed.thai.abroadV.ui.toolbar.ToolbarViewModel;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    /**
     * Eighteen view slots, with the toolbar_layout include at slot 8 under the root at slot 0.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The nine views listed here, slots 9 to 17, have ids but no bound expressions, so they are
     * only located and stored.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {8},
            new int[] {ed.thai.abroadV.R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ed.thai.abroadV.R.id.supportRedict, 9);
        sViewsWithIds.put(ed.thai.abroadV.R.id.userAbroad, 10);
        sViewsWithIds.put(ed.thai.abroadV.R.id.bottomLayout, 11);
        sViewsWithIds.put(ed.thai.abroadV.R.id.logoutText, 12);
        sViewsWithIds.put(ed.thai.abroadV.R.id.logoutIcon, 13);
        sViewsWithIds.put(ed.thai.abroadV.R.id.imageView18, 14);
        sViewsWithIds.put(ed.thai.abroadV.R.id.imageView16, 15);
        sViewsWithIds.put(ed.thai.abroadV.R.id.percentage, 16);
        sViewsWithIds.put(ed.thai.abroadV.R.id.english, 17);
    }
    /**
     * All bits start set; invalidateAll in the constructor replaces them with 0x10 before the
     * first bind.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * logoutText sits at slot 7 and only receives logoutClick.
     */
    @NonNull
    public final android.widget.TextView logoutText;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root into an eighteen-slot array using the static tables, then delegates to the
        // array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots 0 to 2, the ids used by onFieldChange. Each cast assumes
        // the view type at that slot index.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (ToolbarLayoutBinding) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            );
        // Clearing the tags removes the markers mapBindings used to find these bound views.
        this.complaintLayout.setTag(null);
        this.versionLayout.setTag(null);
        this.writeOffLayout.setTag(null);
        // Makes the toolbar a child binding so its rebind requests are routed through this one.
        setContainedBinding(this.toolbar);
        this.newVersionIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.logoutText = (android.widget.TextView) bindings[7];
        this.logoutText.setTag(null);
        this.appVersionText.setTag(null);
        this.versionNameText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view.
        invalidateAll();
    }

    /**
     * Bit 0x10 is part of every mask in executeBindings, so the next pass rereads everything. The
     * toolbar keeps its own flags and is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any local bit is set or the toolbar has unapplied bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; other ids return false. A value that is not a
     * SettingViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is contained in 0x18, 0x1a and 0x1c, so replacing the view model makes the next pass
     * reread the commands, isUpdateVersion and appVersion.
     */
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Gives the included toolbar the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 1 is isUpdateVersion and slot 2 is appVersion, matching the updateRegistration calls in
     * executeBindings. Any other slot returns false, meaning no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIsUpdateVersion((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeAppVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
    }
    /**
     * Counts only BR._all, the id an ObservableField sends when set. It marks bit 0x4 so only the
     * two version texts are rewritten.
     */
    public final boolean onChangeAppVersion(androidx.databinding.ObservableField<java.lang.String> AppVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
    }
    /**
     * Marks bit 0x2 on a BR._all change, so only the new-version icon's visibility is recomputed.
     */
    public final boolean onChangeIsUpdateVersion(androidx.databinding.ObservableField<java.lang.Boolean> IsUpdateVersion, int fieldId) {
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
        // Takes a snapshot of the flags and clears them under the lock, so a change that lands
        // mid-pass sets new bits for the next pass. Example: isUpdateVersion set gives 0x2. Then
        // 0x1e and 0x1a match while 0x18 and 0x1c do not, so only newVersionIcon changes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<Void> complaintClickCommand = null;
        boolean isUpdateVersionGet = false;
        BindingCommand<Void> logoutClickCommand = null;
        androidx.databinding.ObservableField<java.lang.Boolean> isUpdateVersion = null;
        ToolbarViewModel viewModelToolbarViewModel = null;
        SettingViewModel viewModel = mViewModel;
        BindingCommand<Void> versionClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> appVersion = null;
        java.lang.String appVersionGet = null;
        BindingCommand<Void> writeOffClickCommand = null;

        // 0x1e covers every bit but 0x1. A toolbar-only change skips the view-model reads and just
        // flushes the toolbar at the end.
        if ((dirtyFlags & 0x1eL) != 0) {


                // The five values read here are plain fields, reread only on a new view model or
                // full invalidation; a null view model leaves them null.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.versionClick
                    versionClickCommand = viewModel.versionClick;
                    // read viewModel.writeOffClick
                    writeOffClickCommand = viewModel.writeOffClick;
                    // read viewModel.logoutClick
                    logoutClickCommand = viewModel.logoutClick;
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.complaintClick
                    complaintClickCommand = viewModel.complaintClick;
                }


                if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isUpdateVersion
                        isUpdateVersion = viewModel.isUpdateVersion;
                    }
                    // Points the slot-1 listener at the current field, or drops it when null, so a
                    // replaced field stops marking this binding.
                    updateRegistration(1, isUpdateVersion);


                    // With no field, isUpdateVersionGet stays false; safeUnbox also maps a null
                    // value to false.
                    if (isUpdateVersion != null) {
                        // read safeUnbox(viewModel.isUpdateVersion.get())
                        isUpdateVersionGet = androidx.databinding.ViewDataBinding.safeUnbox(isUpdateVersion.get());
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.appVersion
                        appVersion = viewModel.appVersion;
                    }
                    updateRegistration(2, appVersion);


                    // A missing field or value leaves appVersionGet null, and that null is what
                    // setText receives.
                    if (appVersion != null) {
                        // read viewModel.appVersion.get()
                        appVersionGet = appVersion.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // Null commands are passed through unchanged when the view model is null.
            viewadapter.BindingAdapters.onClickCommand(this.complaintLayout, complaintClickCommand, false, null);
            viewadapter.BindingAdapters.onClickCommand(this.versionLayout, versionClickCommand, false, null);
            viewadapter.BindingAdapters.onClickCommand(this.writeOffLayout, writeOffClickCommand, false, null);
            this.toolbar.setViewModel(viewModelToolbarViewModel);
            viewadapter.BindingAdapters.onClickCommand(this.logoutText, logoutClickCommand, false, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The icon's visibility follows isUpdateVersion, false whenever the field or its value
            // is missing.
            viewadapter.BindingAdapters.isVisible(this.newVersionIcon, isUpdateVersionGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The same version string feeds both appVersionText and versionNameText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersionText, appVersionGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionNameText, appVersionGet);
        }
        // Runs after the toolbar's view model is set above, and also flushes toolbar-only changes
        // marked by bit 0x1.
        executeBindingsOn(toolbar);
    }
}
/* flag mapping
    flag 0 (0x1L): toolbarLayout
    flag 1 (0x2L): isUpdateVersion
    flag 2 (0x4L): appVersion
    flag 3 (0x8L): viewModel
    flag 4 (0x10L): null
flag mapping end*/
//end
