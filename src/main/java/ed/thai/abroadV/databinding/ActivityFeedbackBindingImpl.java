/*
 * Connects the feedback screen's views to a FeedbackViewModel in both directions. The two text
 * fields show the view model's feedbackDesc and touchWay values, and text watchers write user
 * edits back into them. The submit button runs submitClick, and the included toolbar layout
 * receives toolbarViewModel. Each kind of change is recorded as a bit in mDirtyFlags, and setting
 * a bit also requests a rebind. executeBindings takes and clears the flags under a lock, updates
 * only the views whose bits were set, and then runs the toolbar's own pending bindings.
 */
package ed.thai.abroadV.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ed.thai.abroadV.BR;

public class ActivityFeedbackBindingImpl extends ed.thai.abroadV.databinding.ActivityFeedbackBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has seven slots. The toolbar_layout included under the root view
        // (slot 0) goes into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {4},
            new int[] {ed.thai.abroadV.R.layout.toolbar_layout});
        // The description and contact views are found by id and stored in slots 5 and 6. These
        // match bindings[5] and bindings[6] in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ed.thai.abroadV.R.id.descriptionView, 5);
        sViewsWithIds.put(ed.thai.abroadV.R.id.contactView, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView3;

    // Inverse binding: writes the edited text back into viewModel.feedbackDesc
    public androidx.databinding.InverseBindingListener descEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String descText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descEditText);
            // The outer field is read on every change, so edits go to whichever view model is
            // current, not one captured when the listener was built.
            ed.thai.abroadV.ui.activity.feedback.FeedbackViewModel viewModel = ActivityFeedbackBindingImpl.this.viewModel;
            // When the view model or its field is null, the edit stays only in the EditText and
            // nothing is written back.
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelFeedbackDesc = viewModel.feedbackDesc;
                if (viewModelFeedbackDesc != null) {
                    viewModelFeedbackDesc.set(descText);
                }
            }
        }
    };
    // Inverse binding: writes the edited text back into viewModel.touchWay
    public androidx.databinding.InverseBindingListener emailEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String emailText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditText);
            ed.thai.abroadV.ui.activity.feedback.FeedbackViewModel viewModel = ActivityFeedbackBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTouchWay = viewModel.touchWay;
                if (viewModelTouchWay != null) {
                    viewModelTouchWay.set(emailText);
                }
            }
        }
    };

    public ActivityFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 is the number of observed local fields: toolbar (0), touchWay (1) and
        // feedbackDesc (2), as dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (ed.thai.abroadV.databinding.ToolbarLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.descEditText.setTag(null);
        this.emailEditText.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone passes every mask tested in executeBindings
                // (0x1e, 0x18, 0x1a, 0x1c, 0x10), so every view is refreshed and the text watchers
                // are attached.
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are also pending while the included toolbar has unapplied changes.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is handled here. Any other id returns false, telling the
        // caller the variable was not set.
        if (BR.viewModel == variableId) {
            setViewModel((ed.thai.abroadV.ui.activity.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ed.thai.abroadV.ui.activity.feedback.FeedbackViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x18, 0x1a and 0x1c, so replacing the view model re-reads
            // every field derived from it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar so its bindings follow the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the registration slots: 0 for the toolbar, 1 for updateRegistration(1,
        // touchWay), and 2 for updateRegistration(2, feedbackDesc). Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ed.thai.abroadV.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTouchWay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFeedbackDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(ed.thai.abroadV.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty and returns true. Any
        // other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTouchWay(androidx.databinding.ObservableField<java.lang.String> ViewModelTouchWay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFeedbackDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelFeedbackDesc, int fieldId) {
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
        // Taking the flags and zeroing them in one locked step means changes that arrive during
        // this pass set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        command.BindingCommand<java.lang.Void> viewModelSubmitClickAndroidxDatabindingViewDataBindingOnClickCommand = null;
        ed.thai.abroadV.ui.activity.feedback.FeedbackViewModel viewModel = this.viewModel;
        ed.thai.abroadV.ui.toolbar.ToolbarViewModel viewModelToolbarViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTouchWay = null;
        java.lang.String viewModelFeedbackDescGet = null;
        java.lang.String viewModelTouchWayGet1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFeedbackDesc = null;

        // 0x1e covers every bit except the toolbar's 0x1. For example, dirtyFlags 0x1 fails every
        // mask below, so this pass only runs executeBindingsOn(toolbar).
        if ((dirtyFlags & 0x1eL) != 0) {


            // Mask 0x18 is set when the view model was replaced (0x8) or everything was
            // invalidated (0x10).
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                        // read viewModel.submitClick
                        viewModelSubmitClickAndroidxDatabindingViewDataBindingOnClickCommand = viewModel.submitClick;
                    }
            }
            // For example, calling touchWay.set gives 0x2. Then 0x2 & 0x1a is nonzero and the
            // field is re-read, while 0x2 & 0x1c is 0, so the description is left alone.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.touchWay
                        viewModelTouchWay = viewModel.touchWay;
                    }
                    // Moves observation to the current field, or drops it when the field is null.
                    // After that, a replaced view model's old field no longer triggers rebinds.
                    updateRegistration(1, viewModelTouchWay);


                    if (viewModelTouchWay != null) {
                        // read viewModel.touchWay.get()
                        viewModelTouchWayGet1 = viewModelTouchWay.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.feedbackDesc
                        viewModelFeedbackDesc = viewModel.feedbackDesc;
                    }
                    // Same re-registration for feedbackDesc in slot 2.
                    updateRegistration(2, viewModelFeedbackDesc);


                    if (viewModelFeedbackDesc != null) {
                        // read viewModel.feedbackDesc.get()
                        viewModelFeedbackDescGet = viewModelFeedbackDesc.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the content is
            // unchanged. This keeps text set by the inverse listener from being written back over
            // the user's typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descEditText, viewModelFeedbackDescGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Watchers are attached only when 0x10 is set, so later passes keep the listeners
            // already installed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descEditText, null, null, null, descEditTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditText, viewModelTouchWayGet1);
        }
        // The toolbar's view model and the submit command are rebound only when the view model was
        // replaced or everything was invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setViewModel(viewModelToolbarViewModel);
            viewadapter.BindingAdapters.onClickCommand(this.mboundView3, viewModelSubmitClickAndroidxDatabindingViewDataBindingOnClickCommand, false, null);
        }
        // The toolbar's pending bindings run after this binding's own, so they see the
        // toolbarViewModel assigned just above.
        executeBindingsOn(toolbar);
    }
    /**
     * Starts as all ones, so bindings count as pending even before the constructor's invalidateAll
     * narrows the value to 0x10.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.touchWay
        flag 2 (0x4L): viewModel.feedbackDesc
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
