/*
 * Binds the privacy dialog's title text and its two choice buttons to a
 * RegisterPrivacyDialogViewModel. Bit 0x1 marks a whole-value change of the view model's
 * observable title (slot 0), 0x2 a new view model and 0x4 a full rebind. executeBindings takes and
 * clears the bits under the lock, re-reads the title on any bit, and re-reads and rebinds the no
 * and yes click commands only on 0x2 or 0x4.
 */
package ed.thai.abroadV.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewadapter.BindingAdapters;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.dialog.agreement.RegisterPrivacyDialogViewModel;

import command.BindingCommand;

public class DialogPrivacyLayoutBindingImpl extends DialogPrivacyLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five views are found by id at indices 4 to 8. Indices 1 to 3 and the root at 0 are found
        // by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 4);
        sViewsWithIds.put(R.id.prompt_message_view, 5);
        sViewsWithIds.put(R.id.prompt_view, 6);
        sViewsWithIds.put(R.id.placeHolder1, 7);
        sViewsWithIds.put(R.id.placeHolder2, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public DialogPrivacyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine entries in all: the root, three tagged views and five id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public DialogPrivacyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the view model's title.
        super(bindingComponent, root, 1
            , (View) bindings[7]
            , (View) bindings[8]
            , (NestedScrollView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The binding tag is cleared on the root and on the three tagged views that receive bound
        // values.
        this.rootLayout.setTag(null);
        this.noButton.setTag(null);
        this.titleView.setTag(null);
        this.yesButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only the full-rebind bit, replacing the all-ones initial value, so
                // every block in executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means the views still lag the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; other ids return false, and a wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 3 is the binding id of the viewModel variable
        if (BR.viewModel == variableId) {
            setViewModel((RegisterPrivacyDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RegisterPrivacyDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new view model refreshes the title and both click
            // commands.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the title, is the only slot handled; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Only a whole-value change marks bit 0x1 and returns true, which makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A snapshot and clear under one lock, so updates that land during binding survive to
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleGetValue = null;
        BindingCommand noClickRegisterPrivacyDialogViewModel = null;
        ObservableField<String> title = null;
        BindingCommand yesClickRegisterPrivacyDialogViewModel = null;
        RegisterPrivacyDialogViewModel viewModel = this.viewModel;

        // 0x7 is any bit, so the title is re-read on a title change, a new view model or a full
        // rebind.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    title = viewModel.title;
                }
                // This points slot 0 at the current view model's title so its later changes reach
                // onChangeTitle; null is passed when there is no view model.
                updateRegistration(0, title);


                if (title != null) {
                    // read viewModel.title.get()
                    titleGetValue = title.get();
                }
        }
        // 0x6 excludes the title bit. For example, a title change alone gives 0x1: the title text
        // is refreshed and both buttons keep their commands.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noClick
                    noClickRegisterPrivacyDialogViewModel = viewModel.noClick;
                }
                if (viewModel != null) {
                    // read viewModel.yesClick
                    yesClickRegisterPrivacyDialogViewModel = viewModel.yesClick;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both buttons get a null command when there is no view model.
            BindingAdapters.onClickCommand(this.noButton, noClickRegisterPrivacyDialogViewModel, false, null);
            BindingAdapters.onClickCommand(this.yesButton, yesClickRegisterPrivacyDialogViewModel, false, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The title text is null when the view model, its title field or the field's value is
            // missing.
            TextViewBindingAdapter.setText(this.titleView, titleGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
