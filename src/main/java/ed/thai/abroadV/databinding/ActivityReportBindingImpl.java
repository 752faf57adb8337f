/*
 * Keeps the report views in step with ReportViewModel through dirty-flag bits, as the login
 * binding does, and also drives the included toolbar binding. A full rebind, the pending check,
 * the lifecycle owner and each executeBindings pass are all passed on to the toolbar, and its view
 * model comes from viewModel.toolbarViewModel. The spinner gets the list of types and the
 * selection command together, and the arrow image takes a resource id. Only the description and
 * contact fields write back into the view model.
 */
package ed.thai.abroadV.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import viewadapter.BindingAdapters;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.activity.suggestion.ReportViewModel;
import ed.thai.abroadV.ui.toolbar.ToolbarViewModel;

import command.BindingCommand;

import imageadapter.ImageBindingAdapter;

import spinneradapter.SpinnerBindingAdapter;

import java.util.List;

/**
 * Binding for the report layout: [0] root, [1] typeSpinner, [2] arrowImage, [3] descEditText,
 * [4] contactEditText, [5] submitButton by tag, [6] the included toolbar_layout. The two fields
 * write back into the view model (two-way).
 */
public class ActivityReportBindingImpl extends ActivityReportBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No views are looked up by id alone here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    static {
        // Sized for the 7 entries of the bindings array; the root, entry 0, includes
        // toolbar_layout, whose binding goes into entry 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_layout"},
            new int[] {6},
            new int[] {R.layout.toolbar_layout});
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    /**
     * Copies the description field's text into viewModel.feedbackDesc.
     */
    public InverseBindingListener descEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(descEditText);
            // Without a view model or field, the edit stays only in the view.
            if (viewModel != null && viewModel.feedbackDesc != null) {
                viewModel.feedbackDesc.set(text);
            }
        }
    };

    /**
     * Copies the contact field's text into viewModel.touchWay.
     */
    public InverseBindingListener contactEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(contactEditText);
            // Same guard: with no view model, the contact text is not stored.
            if (viewModel != null && viewModel.touchWay != null) {
                viewModel.touchWay.set(text);
            }
        }
    };

    public ActivityReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 entries, 0 to 6, one of them the toolbar binding it creates for the
        // include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots: 0 the toolbar, 1 classType, 2 spinnerArrow, 3 feedbackDesc,
        // 4 touchWay.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (ToolbarLayoutBinding) bindings[6]
            , (android.widget.Spinner) bindings[1]
            );
        this.arrowImage.setTag(null);
        this.contactEditText.setTag(null);
        this.descEditText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        // Makes the toolbar binding a child of this one, so its updates run from this binding's
        // passes.
        setContainedBinding(this.toolbar);
        this.typeSpinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment: the full-rebind bit 0x40 is in every mask below.
                mDirtyFlags = 0x40L;
        }
        // A full rebind here also redoes every binding of the included toolbar.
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
        // Pending work in the toolbar counts too, since executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false; this layout declares no other variable.
        if (BR.viewModel == variableId) {
            setViewModel((ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ReportViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask below, so a new view model refreshes all views, the
            // toolbar's view model and the commands.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner, so its bindings observe with it.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n; every observable here reports field id 0.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == BR._all) {
            // True lets ViewDataBinding schedule a rebind; slots outside 0 to 4, or other field
            // ids, change nothing.
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during the pass sets a new bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReportViewModel viewModel = this.viewModel;
        // Defaults when there is no view model: no type list, resource id 0 for the arrow, empty
        // fields and no commands.
        List<String> viewModelClassTypeGet = null;
        int viewModelSpinnerArrowGet = 0;
        String viewModelFeedbackDescGet = null;
        String viewModelTouchWayGet = null;
        BindingCommand<String> viewModelOnItemSelectedCommand = null;
        BindingCommand<Void> viewModelSubmitClick = null;
        ToolbarViewModel viewModelToolbarViewModel = null;

        // 0x62 is the full rebind bit 0x40, the view model bit 0x20 and the classType bit 0x2. The
        // selection command is read in the same block because the spinner adapter takes both
        // together. For example, classType.set(list) sets bit 0x2, and the spinner is rebound with
        // the new list and the current command.
        if ((dirtyFlags & 0x62L) != 0) {
            // read viewModel.classType
            ObservableField<List<String>> viewModelClassType = viewModel != null ? viewModel.classType : null;
            updateRegistration(1, viewModelClassType);
            if (viewModelClassType != null) {
                viewModelClassTypeGet = viewModelClassType.get();
            }
            if (viewModel != null) {
                // read viewModel.onItemSelectedCommand
                viewModelOnItemSelectedCommand = viewModel.onItemSelectedCommand;
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // read viewModel.spinnerArrow
            ObservableField<Integer> viewModelSpinnerArrow = viewModel != null ? viewModel.spinnerArrow : null;
            updateRegistration(2, viewModelSpinnerArrow);
            // A null resource id unboxes to 0.
            viewModelSpinnerArrowGet = ViewDataBinding.safeUnbox(viewModelSpinnerArrow != null ? viewModelSpinnerArrow.get() : null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // read viewModel.feedbackDesc
            ObservableField<String> viewModelFeedbackDesc = viewModel != null ? viewModel.feedbackDesc : null;
            updateRegistration(3, viewModelFeedbackDesc);
            if (viewModelFeedbackDesc != null) {
                viewModelFeedbackDescGet = viewModelFeedbackDesc.get();
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // read viewModel.touchWay
            ObservableField<String> viewModelTouchWay = viewModel != null ? viewModel.touchWay : null;
            updateRegistration(4, viewModelTouchWay);
            if (viewModelTouchWay != null) {
                viewModelTouchWayGet = viewModelTouchWay.get();
            }
        }
        // The command and the toolbar view model are plain fields: read again only for a new view
        // model or a full rebind.
        if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
            viewModelSubmitClick = viewModel.submitClick;
            viewModelToolbarViewModel = viewModel.toolbarViewModel;
        }
        // With no view model, the toolbar gets a null view model and the submit button a null
        // command.
        if ((dirtyFlags & 0x60L) != 0) {
            this.toolbar.setViewModel(viewModelToolbarViewModel);
            BindingAdapters.onClickCommand(this.submitButton, viewModelSubmitClick, false, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            SpinnerBindingAdapter.onItemSelectedCommand(this.typeSpinner, viewModelClassTypeGet, viewModelOnItemSelectedCommand);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ImageBindingAdapter.setImageResource(this.arrowImage, viewModelSpinnerArrowGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // text stored by the write-back listener does not loop back.
            TextViewBindingAdapter.setText(this.descEditText, viewModelFeedbackDescGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.contactEditText, viewModelTouchWayGet);
        }
        // The write-back listeners are attached once, on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            // The null before, on and after arguments leave only the write-back listener.
            TextViewBindingAdapter.setTextWatcher(this.descEditText, null, null, null, descEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.contactEditText, null, null, null, contactEditTextandroidTextAttrChanged);
        }
        // Runs the toolbar's pending bindings after this layout's, including the view model just
        // set on it.
        executeBindingsOn(toolbar);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.classType
        flag 2 (0x4L): viewModel.spinnerArrow
        flag 3 (0x8L): viewModel.feedbackDesc
        flag 4 (0x10L): viewModel.touchWay
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
