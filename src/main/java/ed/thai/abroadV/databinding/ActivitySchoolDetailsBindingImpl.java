/*
 * Keeps the school-details screen's views in step with a SchoolDetailsViewModel. Setters and
 * observable-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads those bits once, pulls only the affected values from the view model, and pushes them into
 * the consult button, collect area, image, text, WebView and included toolbar. The bits are 0x1
 * toolbar, 0x2 collectImg, 0x4 collectStr, 0x8 renderHtml, 0x10 viewModel and 0x20 full
 * invalidation. Every method that reads or writes the flags does so under the instance lock.
 */
package ed.thai.abroadV.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import command.BindingCommand;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.ui.activity.school_details.SchoolDetailsViewModel;
import ed.thai.abroadV.ui.toolbar.ToolbarViewModel;

public class ActivitySchoolDetailsBindingImpl extends ActivitySchoolDetailsBinding  {

    /**
     * Layout table for mapBindings: eight view slots, with the toolbar_layout include placed at
     * slot 6 inside the root at slot 0.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * bottomLayout has an id but no bound expression, so it is only located and stored at slot 7.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {6},
            new int[] {ed.thai.abroadV.R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ed.thai.abroadV.R.id.bottomLayout, 7);
    }
    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x20
     * before any bind runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The WebView at slot 1 receives the renderHtml string through bindRenderHtml.
     */
    @NonNull
    public final android.webkit.WebView mboundView1;

    /**
     * Builds the eight-slot view array by scanning root with the two static tables, then hands it
     * to the array constructor.
     */
    public ActivitySchoolDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivitySchoolDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding tracks, matching localFieldId 0 to
        // 3 in onFieldChange. The casts depend on the slot order, so a slot holding a different
        // view type fails with ClassCastException.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (ToolbarLayoutBinding) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.consult.setTag(null);
        this.collectLayout.setTag(null);
        // Registers the toolbar as a child binding so its rebind requests go through this binding.
        setContainedBinding(this.toolbarLayout);
        this.collectImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.webkit.WebView) bindings[1];
        this.mboundView1.setTag(null);
        this.collectText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    /**
     * Sets only bit 0x20, which every mask in executeBindings contains, so the next pass rereads
     * all values. The toolbar is invalidated separately because it keeps its own flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or the included toolbar still has unapplied
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false so the caller knows this layout has no
     * such variable. A value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SchoolDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 appears in the masks 0x30, 0x32, 0x34 and 0x38. So the next pass rereads the click
     * commands, the toolbar view model and all three observable fields.
     */
    public void setViewModel(@Nullable SchoolDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Announces the new viewModel to observers of this binding, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included toolbar follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateRegistration (1 collectImg, 2 collectStr, 3
     * renderHtml). A true return means the change was recorded and needs a rebind; unknown slots
     * return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeCollectImg((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeCollectStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRenderHtml((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to BR._all, the id an ObservableField reports when its
     * value is set; any other field id is ignored and returns false.
     */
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
     * Sets bit 0x2, so the next pass runs the 0x32 image group but leaves the click commands and
     * toolbar alone.
     */
    public final boolean onChangeCollectImg(androidx.databinding.ObservableField<java.lang.Integer> CollectImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
    }
    public final boolean onChangeCollectStr(androidx.databinding.ObservableField<java.lang.String> CollectStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
    }
    public final boolean onChangeRenderHtml(androidx.databinding.ObservableField<java.lang.String> RenderHtml, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so changes arriving while views update set
        // fresh bits for a later pass. Example: a collectStr change sets only 0x4. Then 0x3e and
        // 0x34 match, so only collectText is rewritten, while 0x30, 0x32 and 0x38 fail and the
        // buttons, image and WebView keep their values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<Void> consultClickCommand = null;
        java.lang.String renderHtmlGet = null;
        int collectImgId = 0;
        java.lang.String collectStrGet = null;
        ToolbarViewModel viewModelToolbarViewModel = null;
        SchoolDetailsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> renderHtml = null;
        androidx.databinding.ObservableField<java.lang.Integer> collectImg = null;
        Integer collectImgGet = null;
        BindingCommand<Void> collectClickCommand = null;
        androidx.databinding.ObservableField<java.lang.String> collectStr = null;

        // 0x3e is every bit except 0x1. A change reported only by the included toolbar skips the
        // view-model reads and just runs executeBindingsOn(toolbarLayout) below.
        if ((dirtyFlags & 0x3eL) != 0) {


                // The click commands and toolbar view model are plain fields, not observables, so
                // they are reread only when the view model is replaced or everything is
                // invalidated. With a null view model they stay null.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read viewModel.toolbarViewModel
                    viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    // read viewModel.consultClick
                    consultClickCommand = viewModel.consultClick;
                    // read viewModel.collectClick
                    collectClickCommand = viewModel.collectClick;
                }


                if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.collectImg
                        collectImg = viewModel.collectImg;
                    }
                    // Moves the slot-1 listener to the current collectImg field, or drops it when
                    // the field is null, so changes on a replaced field no longer mark this
                    // binding.
                    updateRegistration(1, collectImg);


                    // A null field or null value leaves collectImgGet null, which safeUnbox turns
                    // into 0.
                    if (collectImg != null) {
                        // read viewModel.collectImg.get()
                        collectImgGet = collectImg.get();
                    }


                    // read safeUnbox(viewModel.collectImg.get())
                    collectImgId = androidx.databinding.ViewDataBinding.safeUnbox(collectImgGet);
                }
                if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.collectStr
                        collectStr = viewModel.collectStr;
                    }
                    updateRegistration(2, collectStr);


                    if (collectStr != null) {
                        // read viewModel.collectStr.get()
                        collectStrGet = collectStr.get();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.renderHtml
                        renderHtml = viewModel.renderHtml;
                    }
                    updateRegistration(3, renderHtml);


                    // If the field or its value is null, renderHtmlGet stays null and
                    // bindRenderHtml receives null.
                    if (renderHtml != null) {
                        // read viewModel.renderHtml.get()
                        renderHtmlGet = renderHtml.get();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // Null commands are passed on as well, so a null view model hands null to
            // onClickCommand for both views.
            viewadapter.BindingAdapters.onClickCommand(this.consult, consultClickCommand, false, null);
            viewadapter.BindingAdapters.onClickCommand(this.collectLayout, collectClickCommand, false, null);
            this.toolbarLayout.setViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            imageadapter.ImageBindingAdapter.setImageResource(this.collectImage, collectImgId);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            webview.WebViewBindingAdapter.bindRenderHtml(this.mboundView1, renderHtmlGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectText, collectStrGet);
        }
        // Runs last so the toolbar binds after receiving its view model above. It also flushes the
        // toolbar's own changes when only bit 0x1 was set.
        executeBindingsOn(toolbarLayout);
    }
}
/* flag mapping
    flag 0 (0x1L): toolbarLayout
    flag 1 (0x2L): collectImg
    flag 2 (0x4L): collectStr
    flag 3 (0x8L): renderHtml
    flag 4 (0x10L): viewModel
    flag 5 (0x20L): null
flag mapping end*/
//end
