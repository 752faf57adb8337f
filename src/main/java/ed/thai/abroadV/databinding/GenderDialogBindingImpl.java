/*
 * Joins the gender dialog's views to a GenderViewModel through a set of dirty bits. setViewModel,
 * invalidateAll and onFieldChange mark bits and ask for a rebind. executeBindings later takes the
 * bits, clears them under the lock and updates only the views whose bits are set. The two
 * check-image ObservableFields are registered in observable slots 0 and 1, so a change in either
 * comes back through onFieldChange and redraws only that image.
 */
package ed.thai.abroadV.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import viewadapter.BindingAdapters;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.ui.dialog.gender.GenderViewModel;

import command.BindingCommand;

import imageadapter.ImageBindingAdapter;

/**
 * Binding for the gender dialog: [0] root, [1] manLayout, [2] manCheck, [3] womanLayout,
 * [4] womanCheck, [5] cancelButton, [6] saveButton, all by tag. The check images show the drawable
 * resources held in manCheckImage and womanCheckImage.
 */
public class GenderDialogBindingImpl extends GenderDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final android.view.ViewGroup mboundView0;

    public GenderDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects 7 tagged views into the array that the next
        // constructor reads by index. sIncludes and sViewsWithIds are null because the layout has
        // no included layouts and no views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public GenderDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: manCheckImage at 0 and womanCheckImage at 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (View) bindings[3]
            );
        // Each bound view was found by its tag in mapBindings. The tags are cleared once the
        // fields hold the views.
        this.cancelButton.setTag(null);
        this.manCheck.setTag(null);
        this.manLayout.setTag(null);
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        this.womanCheck.setTag(null);
        this.womanLayout.setTag(null);
        // setRootTag stores this binding on the root view so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // The field initializer first set every bit. invalidateAll now replaces that with 0x8
        // alone, and the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, because bit 0x8 alone reaches every group in
                // executeBindings: each of the masks 0xd, 0xe and 0xc includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a slot change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable. Any other id returns false so the caller knows the
        // variable was not taken. An object that is not a GenderViewModel throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((GenderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GenderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three masks (0xd, 0xe, 0xc). A new view model therefore re-reads
            // both images and all four commands.
            mDirtyFlags |= 0x4L;
        }
        // This lets anything observing this binding's viewModel property hear about the change.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (manCheckImage) sets bit 0x1, slot 1 (womanCheckImage) bit 0x2.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == BR._all) {
            synchronized(this) {
                    // Example: a change in womanCheckImage arrives as localFieldId 1 and sets 0x2.
                    // Only the 0xe group runs, so only the woman image is redrawn.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Any other slot, or a change reported under an id other than BR._all, returns false and
        // marks nothing.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once so the whole pass uses the same one even if setViewModel
        // runs meanwhile.
        GenderViewModel viewModel = this.viewModel;
        int viewModelManCheckImageGet = 0;
        int viewModelWomanCheckImageGet = 0;
        BindingCommand<Void> viewModelManCheckClick = null;
        BindingCommand<Void> viewModelWomanCheckClick = null;
        BindingCommand<Void> viewModelCancelClick = null;
        BindingCommand<Void> viewModelSaveClick = null;

        // Mask 0xd is 0x1, 0x4 and 0x8: the man image is re-read when its field changes, the view
        // model is replaced or everything is invalidated. Mask 0xe uses 0x2 in place of 0x1, for
        // the woman image.
        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.manCheckImage
            ObservableField<Integer> viewModelManCheckImage = viewModel != null ? viewModel.manCheckImage : null;
            // updateRegistration moves slot 0's listener to the current field, or removes it when
            // the field is null. Changes from a replaced view model's field are then no longer
            // heard.
            updateRegistration(0, viewModelManCheckImage);
            // safeUnbox turns a null value into 0. A missing view model or an unset field
            // therefore passes resource 0 to the image adapter.
            viewModelManCheckImageGet = ViewDataBinding.safeUnbox(viewModelManCheckImage != null ? viewModelManCheckImage.get() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.womanCheckImage
            ObservableField<Integer> viewModelWomanCheckImage = viewModel != null ? viewModel.womanCheckImage : null;
            updateRegistration(1, viewModelWomanCheckImage);
            viewModelWomanCheckImageGet = ViewDataBinding.safeUnbox(viewModelWomanCheckImage != null ? viewModelWomanCheckImage.get() : null);
        }
        // The commands are plain fields: read again only for a new view model or a full rebind.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            viewModelManCheckClick = viewModel.manCheckClick;
            viewModelWomanCheckClick = viewModel.womanCheckClick;
            viewModelCancelClick = viewModel.cancelClick;
            viewModelSaveClick = viewModel.saveClick;
        }
        // With a null view model the four commands stay null and are still passed to the click
        // adapter.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.onClickCommand(this.manLayout, viewModelManCheckClick, false, null);
            BindingAdapters.onClickCommand(this.womanLayout, viewModelWomanCheckClick, false, null);
            BindingAdapters.onClickCommand(this.cancelButton, viewModelCancelClick, false, null);
            BindingAdapters.onClickCommand(this.saveButton, viewModelSaveClick, false, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Each image depends only on its own group. A change in one check field leaves the
            // other image and all the click handlers untouched.
            ImageBindingAdapter.setImageResource(this.manCheck, viewModelManCheckImageGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ImageBindingAdapter.setImageResource(this.womanCheck, viewModelWomanCheckImageGet);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.manCheckImage
        flag 1 (0x2L): viewModel.womanCheckImage
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
