/*
 * Binds one school list row to its item: a thumbnail, a name, a qs text, a row of tag views in a
 * FlexboxLayout, and a click on the whole row. Setters and observable callbacks only set dirty
 * bits. executeBindings then takes the bits, reads the item members whose masks are hit and pushes
 * their values to the views. The name and qs both come from one observed ResultBean, so they are
 * refreshed together. The tag list is rebound together with the text size and spacing passed to
 * bindTags. The layout variable id BR.viewModel is routed to setItem.
 */
package ed.thai.abroadV.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewadapter.BindingAdapters;

import command.BindingCommand;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;

import flexadapter.FlexboxBindingAdapter;

import imageadapter.ImageBindingAdapter;

public class SchoolItemBindingImpl extends SchoolItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These three id-only views take slots 5 to 7. They have no bound expressions, and their
        // tags are left unchanged.
        sViewsWithIds.put(R.id.first_point, 5);
        sViewsWithIds.put(R.id.name_layout, 6);
        sViewsWithIds.put(R.id.second_point, 7);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SchoolItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: 0 for the root, 1 to 4 for bound views, and 5 to 7 for the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SchoolItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 5 observable local fields, one per registration id 0 to 4: resultBean,
        // thumbUrl, textSize, spacing and tags.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.schoolImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagLayout.setTag(null);
        this.qsText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask tested in executeBindings, so this one bit
                // rebinds all views on the next pass.
                mDirtyFlags = 0x40L;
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
        // The variable id is BR.viewModel, but it sets the item field; any other id is ignored and
        // returns false.
        if (BR.viewModel == variableId) {
            setItem((ed.thai.abroadV.ui.fragment.school.SchoolItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ed.thai.abroadV.ui.fragment.school.SchoolItemViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x20 is part of every branch mask except the bare 0x40, so a new item rebinds
            // every view on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls in executeBindings; an unknown id returns false
        // and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemResultBean((androidx.databinding.ObservableField<ed.thai.libcoremodel.entity.SchoolListBean.ResultBean>) object, fieldId);
            case 1 :
                return onChangeItemThumbUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemTextSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeItemSpacing((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeItemTags((androidx.databinding.ObservableList<android.view.View>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemResultBean(androidx.databinding.ObservableField<ed.thai.libcoremodel.entity.SchoolListBean.ResultBean> ItemResultBean, int fieldId) {
        // Only a whole-value change sets the bit. Replacing the ResultBean refreshes name and qs,
        // but edits made inside the bean already held are not observed here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemThumbUrl(androidx.databinding.ObservableField<java.lang.String> ItemThumbUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemTextSize(androidx.databinding.ObservableField<java.lang.Integer> ItemTextSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemSpacing(androidx.databinding.ObservableField<java.lang.Integer> ItemSpacing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemTags(androidx.databinding.ObservableList<android.view.View> ItemTags, int fieldId) {
        // List listeners report every kind of edit with id 0, so any change to tags sets bit
        // 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock keeps a concurrent callback's bit for the next pass
        // instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ed.thai.abroadV.ui.fragment.school.SchoolItemViewModel item = mItem;
        // These locals start as null or 0 and stay that way when the item or a field is missing;
        // the views then receive those defaults.
        java.lang.String itemResultBeanQs = null;
        java.lang.String itemResultBeanName = null;
        androidx.databinding.ObservableField<java.lang.Integer> itemTextSize = null;
        androidx.databinding.ObservableField<java.lang.Integer> itemSpacing = null;
        java.lang.Integer itemTextSizeGet = null;
        java.lang.Integer itemSpacingGet = null;
        int itemTextSizeJavaLangObjectNullItemTextSizeGetInt0 = 0;
        int itemSpacingJavaLangObjectNullItemSpacingGetInt0 = 0;
        androidx.databinding.ObservableList<android.view.View> itemTags = null;
        androidx.databinding.ObservableField<ed.thai.libcoremodel.entity.SchoolListBean.ResultBean> itemResultBean = null;
        java.lang.String itemThumbUrlGet = null;
        ed.thai.libcoremodel.entity.SchoolListBean.ResultBean itemResultBeanGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemThumbUrl = null;
        BindingCommand<Void> itemItemClick = null;

        if ((dirtyFlags & 0x7fL) != 0) {

                // Mask 0x61 covers resultBean, item and invalidate all.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (item != null) {
                            // read item.resultBean
                            itemResultBean = item.resultBean;
                        }
                        // Registering slot 0 with the current field moves the listener when the
                        // item is swapped; a null field just removes it.
                        updateRegistration(0, itemResultBean);

                        if (itemResultBean != null) {
                            // read item.resultBean.get()
                            itemResultBeanGet = itemResultBean.get();
                        }


                        // A null bean leaves both name and qs null, and those nulls are then set
                        // on both text views.
                        if (itemResultBeanGet != null) {
                            // read item.resultBean.get().name
                            itemResultBeanName = itemResultBeanGet.getName();
                            // read item.resultBean.get().qs
                            itemResultBeanQs = itemResultBeanGet.getQs();
                        }
                }
                // The click command is a plain field, re-read only when the item is replaced or
                // everything is invalidated.
                if ((dirtyFlags & 0x60L) != 0 && item != null) {
                        // read item.itemClick
                        itemItemClick = item.itemClick;
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (item != null) {
                            // read item.thumbUrl
                            itemThumbUrl = item.thumbUrl;
                        }
                        updateRegistration(1, itemThumbUrl);

                        if (itemThumbUrl != null) {
                            // read item.thumbUrl.get()
                            itemThumbUrlGet = itemThumbUrl.get();
                        }
                }
                // The text size, spacing and tag list share one mask, 0x7c, because bindTags takes all
                // three. A change to any one of them rebinds the tags using the current values of
                // the other two.
                if ((dirtyFlags & 0x7cL) != 0) {

                        if (item != null) {
                            // read item.textSize
                            itemTextSize = item.textSize;
                            // read item.spacing
                            itemSpacing = item.spacing;
                            // read item.tags
                            itemTags = item.tags;
                        }
                        // All three are re-registered together, so swapping the item moves the
                        // listeners on textSize, spacing and tags at once.
                        updateRegistration(2, itemTextSize);
                        updateRegistration(3, itemSpacing);
                        updateRegistration(4, itemTags);

                        if (itemTextSize != null) {
                            // read item.textSize.get()
                            itemTextSizeGet = itemTextSize.get();
                        }
                        if (itemSpacing != null) {
                            // read item.spacing.get()
                            itemSpacingGet = itemSpacing.get();
                        }


                        // read (item.textSize.get()) == (null) ? (0) : (item.textSize.get())
                        itemTextSizeJavaLangObjectNullItemTextSizeGetInt0 = (itemTextSizeGet) == (null) ? (0) : (itemTextSizeGet);
                        // read (item.spacing.get()) == (null) ? (0) : (item.spacing.get())
                        itemSpacingJavaLangObjectNullItemSpacingGetInt0 = (itemSpacingGet) == (null) ? (0) : (itemSpacingGet);
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The click goes to the root ConstraintLayout, so the whole row responds to it.
            BindingAdapters.onClickCommand(this.mboundView0, itemItemClick, false, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // loadImage receives a null URL when the item or its thumbUrl field is missing.
            ImageBindingAdapter.loadImage(this.schoolImage, itemThumbUrlGet, null, false, 0, 0);
        }
        if ((dirtyFlags & 0x7cL) != 0) {
            // A null text size or spacing is passed as 0.
            FlexboxBindingAdapter.bindTags(this.tagLayout, itemTags, 0, itemTextSizeJavaLangObjectNullItemTextSizeGetInt0, 0, itemSpacingJavaLangObjectNullItemSpacingGetInt0);
        }
        // Example: setting a new ResultBean gives 0x1. 0x1 & 0x61 is nonzero, while 0x1 & 0x62,
        // 0x7c and 0x60 are zero, so only these two texts change.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.qsText, itemResultBeanQs);
            TextViewBindingAdapter.setText(this.nameText, itemResultBeanName);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.resultBean
        flag 1 (0x2L): item.thumbUrl
        flag 2 (0x4L): item.textSize
        flag 3 (0x8L): item.spacing
        flag 4 (0x10L): item.tags
        flag 5 (0x20L): item
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
