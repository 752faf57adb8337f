/*
 * Keeps one TextView tag in step with a DegreeItemViewModel, showing a label taken from its
 * support-degree bean, a text colour, a background drawable and a click command. Setting the item,
 * or a change in one of three observable fields, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock and refreshes only the properties
 * whose mask overlaps them. Here slot 0 is textColor, slot 1 is label and slot 2 is background;
 * that order differs from the country tag binding, so the masks for colour and text are swapped
 * too.
 */
package ed.thai.abroadV.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewadapter.BindingAdapters;

import command.BindingCommand;

import ed.thai.abroadV.BR;
import ed.thai.libcoremodel.entity.SchoolDetailsBean;

import item.DegreeItemViewModel;

public class DegreeTagItemBindingImpl extends DegreeTagItemBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the root TextView, found by its tag, is the only view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView tagView;

    public DegreeTagItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One entry: index 0 is the root TextView kept as tagView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public DegreeTagItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 sets the observable slots: textColor, label and background.
        super(bindingComponent, root, 3
            );
        this.tagView = (TextView) bindings[0];
        // The layout's binding tag is cleared once the view has been found.
        this.tagView.setTag(null);
        setRootTag(root);
        // The first executeBindings refreshes every property because of this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x10, the full-rebind bit, which lies
                // in every mask in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero value means a rebind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted and forwarded to setItem. Other ids return false, and a
        // wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 3 is the binding id of the item variable
        if (BR.viewModel == variableId) {
            setItem((DegreeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable DegreeItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x8 is in every mask, so a new or null item re-reads all four properties.
            mDirtyFlags |= 0x8L;
        }
        // Listeners on this binding are notified under BR.viewModel.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls below: 0 colour, 1 label, 2 icon.
        switch (localFieldId) {
            case 0 :
                return onChangeColor((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeLabel((ObservableField<SchoolDetailsBean.CollegeDetailBean.SupportDegreeBean>) object, fieldId);
            case 2 :
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    public final boolean onChangeColor(ObservableField<Integer> Color, int fieldId) {
        // Only a whole-object change sets the bit and returns true, which lets the base class
        // schedule a rebind; specific property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLabel(ObservableField<SchoolDetailsBean.CollegeDetailBean.SupportDegreeBean> Label, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIcon(ObservableField<Drawable> Icon, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock keeps changes made during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> color = null;
        int colorGet = 0;
        ObservableField<SchoolDetailsBean.CollegeDetailBean.SupportDegreeBean> label = null;
        SchoolDetailsBean.CollegeDetailBean.SupportDegreeBean labelGet = null;
        BindingCommand clickOnItemLanguage = null;
        DegreeItemViewModel item = this.item;
        String labelGetLabel = null;
        ObservableField<Drawable> icon = null;
        Drawable iconGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 here means colour, item and full rebind, because colour owns bit 0x1 in this
            // class. Slot 0 follows textColor, and safeUnbox gives 0 when the item, field or value
            // is missing.
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (item != null) {
                        // read item.textColor
                        color = item.textColor;
                    }
                    updateRegistration(0, color);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.textColor.get())
                    colorGet = ViewDataBinding.safeUnbox(color != null ? color.get() : null);
            }
            // 0x18 is only item and full rebind: clickOnItemLanguage has no observable slot.
            if (((dirtyFlags & 0x18L) != 0)) {



                    if (item != null) {
                        // read item.clickOnItemLanguage
                        clickOnItemLanguage = item.clickOnItemLanguage;
                    }
            }
            // 0x1a covers label, item and full rebind. For example, a label change alone gives
            // 0x2: only this read and the setText below run.
            if (((dirtyFlags & 0x1aL) != 0)) {

                    if (item != null) {
                        // read item.label
                        label = item.label;
                    }
                    updateRegistration(1, label);


                    if (label != null) {
                        // read item.label.get()
                        labelGet = label.get();
                    }
                    // With no item, observable or bean, labelGetLabel stays null and the text is
                    // set to null.
                    if (labelGet != null) {
                        // read item.label.get().label
                        labelGetLabel = labelGet.getLabel();
                    }
            }
            // 0x1c covers background, item and full rebind, with slot 2 following background.
            if (((dirtyFlags & 0x1cL) != 0)) {

                    if (item != null) {
                        // read item.background
                        icon = item.background;
                    }
                    updateRegistration(2, icon);

                    if (icon != null) {
                        // read item.background.get()
                        iconGet = icon.get();
                    }
            }
        }
        // The writes repeat the read masks, so only freshly read values reach tagView.
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setDrawable(this.tagView, iconGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // textColor holds a colour resource; 0 keeps the layout's colour.
            if (colorGet != 0) this.tagView.setTextColor(this.tagView.getContext().getColor(colorGet));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tagView, labelGetLabel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null command is passed when there is no item.
            BindingAdapters.onClickCommand(this.tagView, clickOnItemLanguage, false, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): color
        flag 1 (0x2L): label
        flag 2 (0x4L): icon
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
