/*
 * Keeps one TextView tag in step with a CountryItemViewModel, showing the country name, the text
 * colour, the background drawable and the click command. Setting the item, or a change in one of
 * its three observable fields, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits under the lock and refreshes only the view properties whose
 * mask overlaps them. Observable slots 0, 1 and 2 hold the item's country, textColor and
 * background fields, and onFieldChange maps each slot to its own bit, so the slot numbers in
 * updateRegistration and in the switch must stay matched.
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

import ed.thai.abroadV.BR;
import ed.thai.libcoremodel.entity.SchoolDetailsBean;

import command.BindingCommand;

import item.CountryItemViewModel;

public class CountryTagItemBindingImpl extends CountryTagItemBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; the only view is the root, found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView tagView;

    public CountryTagItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has one entry: index 0 is the root TextView that the other constructor keeps
        // as tagView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public CountryTagItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 sets how many observable slots exist: country, textColor and background,
        // numbered 0 to 2.
        super(bindingComponent, root, 3
            );
        this.tagView = (TextView) bindings[0];
        // The layout's binding tag is cleared once the view has been found.
        this.tagView.setTag(null);
        setRootTag(root);
        // The initial call sets the full-rebind bit, so the first executeBindings fills every
        // property of tagView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones value from the field initializer
                // is replaced by 0x10 alone. The initializer runs before this constructor body.
                // 0x10 lies in every mask in executeBindings, so all four properties are
                // refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means at least one view property still lags behind the model.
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
        // Only BR.viewModel is accepted, and its value goes to setItem. Any other id returns false
        // so the caller knows the variable is not part of this layout. A value of another type
        // makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 3 is the binding id of the item variable
        if (BR.viewModel == variableId) {
            setItem((CountryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CountryItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x8 is part of every mask in executeBindings, so a new item, or a null one,
            // re-reads and reapplies text, colour, drawable and click.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding hear the change under BR.viewModel, the same id setVariable
        // accepts.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings. An unknown slot
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCountry((ObservableField<SchoolDetailsBean.CollegeDetailBean.SupportCountryBean>) object, fieldId);
            case 1 :
                return onChangeColor((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    public final boolean onChangeCountry(ObservableField<SchoolDetailsBean.CollegeDetailBean.SupportCountryBean> Country, int fieldId) {
        // Only a whole-object change counts. Returning true makes the base class schedule a
        // rebind, while a specific property id leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeColor(ObservableField<Integer> Color, int fieldId) {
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
            // Copying and clearing under one lock means a change that arrives while binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> color = null;
        int colorGet = 0;
        ObservableField<SchoolDetailsBean.CollegeDetailBean.SupportCountryBean> country = null;
        SchoolDetailsBean.CollegeDetailBean.SupportCountryBean countryGet = null;
        BindingCommand clickOnItemLanguage = null;
        CountryItemViewModel item = this.item;
        String countryGetName = null;
        ObservableField<Drawable> icon = null;
        Drawable iconGet = null;

        // 0x1f is the union of all five bits, so with nothing dirty no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 covers country, item and full rebind. For example, if only the country
            // observable fires, dirtyFlags is 0x1: this block and the setText below run, and the
            // colour, drawable and click blocks are skipped.
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (item != null) {
                        // read item.country
                        country = item.country;
                    }
                    // This points slot 0 at the current item's country field, so later whole-value
                    // changes to it reach onChangeCountry through onFieldChange.
                    updateRegistration(0, country);


                    if (country != null) {
                        // read item.country.get()
                        countryGet = country.get();
                    }
                    // A null item, field or bean leaves countryGetName null, and null is what
                    // setText then receives.
                    if (countryGet != null) {
                        // read item.country.get().name
                        countryGetName = countryGet.getName();
                    }
            }
            // 0x1a covers colour, item and full rebind.
            if (((dirtyFlags & 0x1aL) != 0)) {

                    if (item != null) {
                        // read item.textColor
                        color = item.textColor;
                    }
                    // Slot 1 follows textColor. safeUnbox below turns a missing item, field or
                    // value into 0.
                    updateRegistration(1, color);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(item.textColor.get())
                    colorGet = ViewDataBinding.safeUnbox(color != null ? color.get() : null);
            }
            // 0x18 is only item and full rebind: clickOnItemLanguage is a plain field with no
            // observable slot, so only a new item or a full rebind re-reads it.
            if (((dirtyFlags & 0x18L) != 0)) {



                    if (item != null) {
                        // read item.clickOnItemLanguage
                        clickOnItemLanguage = item.clickOnItemLanguage;
                    }
            }
            // 0x1c covers background, item and full rebind. Slot 2 follows the background field,
            // which is read into icon.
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
        // The view writes come after all reads. Each is guarded by the same mask as its read, so a
        // value left null from a skipped block is never applied.
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setDrawable(this.tagView, iconGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // textColor holds a colour resource; 0 keeps the layout's colour.
            if (colorGet != 0) this.tagView.setTextColor(this.tagView.getContext().getColor(colorGet));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tagView, countryGetName);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // When there is no item, a null command is passed.
            BindingAdapters.onClickCommand(this.tagView, clickOnItemLanguage, false, null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): country
        flag 1 (0x2L): color
        flag 2 (0x4L): icon
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
