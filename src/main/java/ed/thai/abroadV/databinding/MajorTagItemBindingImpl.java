/*
 * Binds a MajorItemViewModel to a single TextView that is the whole layout: the major's label as
 * text, the background field as drawable, textColor as text colour and onClick as click command.
 * setViewModel, or a whole-value change on one of the three observed fields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes the bits, reads only the groups whose
 * mask they overlap, re-registers listeners and applies the results. invalidateAll in the
 * constructor makes the first pass cover all groups.
 */
package ed.thai.abroadV.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.BR;

public class MajorTagItemBindingImpl extends MajorTagItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The only view is the root in slot 0, so no id table is needed.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.TextView mboundView0;

    public MajorTagItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public MajorTagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 textColor, 1 major, 2 background, matching updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask below (0x19, 0x1a, 0x1c, 0x18), so a full invalidation
                // repeats every read and every view update.
                mDirtyFlags = 0x10L;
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
        // Only BR.viewModel is taken; other ids return false, and a value of another type fails
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((item.MajorItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable item.MajorItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is likewise in all four masks, so a replaced or null view model refreshes
            // drawable, colour, text and click command.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; other slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeMajor((androidx.databinding.ObservableField<ed.thai.libcoremodel.entity.SchoolDetailsBean.CollegeDetailBean.SupportMajorBean>) object, fieldId);
            case 2 :
                return onChangeIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeColor(androidx.databinding.ObservableField<java.lang.Integer> Color, int fieldId) {
        // Only BR._all, sent when the whole value is replaced, sets the bit and asks for a rebind;
        // onChangeMajor and onChangeIcon do the same with bits 0x2 and 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMajor(androidx.databinding.ObservableField<ed.thai.libcoremodel.entity.SchoolDetailsBean.CollegeDetailBean.SupportMajorBean> Major, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIcon(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Icon, int fieldId) {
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
        // Taking and clearing the flags in one locked step keeps a change made during this pass
        // pending for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer colorGetValue = null;
        java.lang.String majorGetLabel = null;
        androidx.databinding.ObservableField<java.lang.Integer> color = null;
        int colorGet = 0;
        command.BindingCommand mViewModelOnclick = null;
        androidx.databinding.ObservableField<ed.thai.libcoremodel.entity.SchoolDetailsBean.CollegeDetailBean.SupportMajorBean> major = null;
        android.graphics.drawable.Drawable iconGet = null;
        ed.thai.libcoremodel.entity.SchoolDetailsBean.CollegeDetailBean.SupportMajorBean majorGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> icon = null;
        // A local copy keeps one view model for the whole pass.
        item.MajorItemViewModel mViewModel = this.mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Text colour group: bit 0x1, 0x8 or 0x10. A null view model, field or value ends up
            // as colorGet 0 through safeUnbox.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read mViewModel.textColor
                    color = (mViewModel != null) ? mViewModel.textColor : null;
                    updateRegistration(0, color);


                    if ((dirtyFlags & 0x19L) != 0) {
                        if(color != null) {
                            // read mViewModel.textColor.get()
                            colorGetValue = color.get();
                        }


                        if ((dirtyFlags & 0x19L) != 0) {
                            // read ViewDataBinding.safeUnbox(mViewModel.textColor.get())
                            colorGet = ViewDataBinding.safeUnbox(colorGetValue);
                        }
                    }
            }
            // Label group: bit 0x2, 0x8 or 0x10; a missing major leaves the label null, which
            // clears the text.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read mViewModel.major
                    major = (mViewModel != null) ? mViewModel.major : null;
                    updateRegistration(1, major);


                    if ((dirtyFlags & 0x1aL) != 0) {
                        if(major != null) {
                            // read mViewModel.major.get()
                            majorGet = major.get();
                        }


                        if ((dirtyFlags & 0x1aL) != 0) {
                            if(majorGet != null) {
                                // read mViewModel.major.get().label
                                majorGetLabel = majorGet.getLabel();
                            }
                        }
                    }
            }
            // Drawable group: bit 0x4, 0x8 or 0x10; the field named background feeds setDrawable.
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read mViewModel.background
                    icon = (mViewModel != null) ? mViewModel.background : null;
                    updateRegistration(2, icon);


                    if ((dirtyFlags & 0x1cL) != 0) {
                        if(icon != null) {
                            // read mViewModel.background.get()
                            iconGet = icon.get();
                        }
                    }
            }
            // onClick is a plain field, so it is re-read only on a new view model or a full
            // invalidation.
            if ((dirtyFlags & 0x18L) != 0) {

                if (mViewModel != null) {
                    // read mViewModel.onClick
                    mViewModelOnclick = mViewModel.onClick;
                }
            }
        }
        // Each view update reuses its read mask; for example, a lone 0x2 change sets only the
        // text, leaving drawable, colour and click handler untouched.
        if ((dirtyFlags & 0x1cL) != 0) {

            viewadapter.BindingAdapters.setDrawable(this.mboundView0, iconGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // textColor holds a colour resource; 0 keeps the layout's colour.
            if (colorGet != 0) this.mboundView0.setTextColor(this.mboundView0.getContext().getColor(colorGet));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, majorGetLabel);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            viewadapter.BindingAdapters.onClickCommand(this.mboundView0, mViewModelOnclick, false, null);
        }
    }
    /**
     * Bits follow the mapping below; invalidateAll in the constructor replaces the all-ones start.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel.textColor
        flag 1 (0x2L): mViewModel.major
        flag 2 (0x4L): mViewModel.background
        flag 3 (0x8L): mViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
