/*
 * Binds a scheme dialog layout to its view model. The layout has three RecyclerView lists (degree,
 * major, country), a collect icon and text, and two click targets. Setters and observable
 * callbacks only set dirty bits and request a rebind. executeBindings then takes and clears the
 * bits, reads the view-model members whose masks are hit and pushes them to the views. Each list
 * shares its bit with the item binding read beside it, so a list change also reapplies that item
 * binding. Layout managers and decorations are set only on passes after invalidateAll.
 */
package ed.thai.abroadV.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import viewadapter.BindingAdapters;

import command.BindingCommand;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.viewadapter.recyclerview.LayoutManagerFactory;
import ed.thai.abroadV.viewadapter.recyclerview.ViewAdapter;

import imageadapter.ImageBindingAdapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SchemeDialogBindingImpl extends SchemeDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views have ids but no bound expressions. mapBindings places them in slots 8 to 12
        // so the base class can hold them, and their tags are not cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collect_background, 8);
        sViewsWithIds.put(R.id.locked_degree_title, 9);
        sViewsWithIds.put(R.id.locked_major_title, 10);
        sViewsWithIds.put(R.id.locked_country_title, 11);
        sViewsWithIds.put(R.id.item_layout, 12);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SchemeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 13 slots: 0 for the root, 1 to 7 for bound views, and 8 to 12 for the id-only
        // views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public SchemeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 5 observable local fields, one for each slot id 0 to 4: collect image, collect
        // text, and the degree, major and country lists.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.collectButton.setTag(null);
        this.collectLayout.setTag(null);
        this.countryListView.setTag(null);
        this.degreeListView.setTag(null);
        this.collectImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.majorListView.setTag(null);
        this.collectText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone selects every branch, because each mask tested in executeBindings
                // (0x7f, 0x61, 0x62, 0x64, 0x60, 0x68, 0x70, 0x40) contains bit 0x40.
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
        if (BR.viewModel == variableId) {
            setViewModel((ed.thai.abroadV.ui.dialog.scheme.SchemeDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ed.thai.abroadV.ui.dialog.scheme.SchemeDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask except the bare 0x40. A new view model therefore re-reads
            // all members and rebinds the adapters, clicks, icon and text, but does not reset the
            // layout managers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the updateRegistration calls in executeBindings; an id outside 0 to 4
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCollectImg((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCollectStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelObservableDegreeList((androidx.databinding.ObservableList<item.DegreeItemViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelObservableMajorList((androidx.databinding.ObservableList<item.MajorItemViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelObservableCountryList((androidx.databinding.ObservableList<item.CountryItemViewModel>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCollectImg(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCollectImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCollectStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCollectStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelObservableDegreeList(androidx.databinding.ObservableList<item.DegreeItemViewModel> ViewModelObservableDegreeList, int fieldId) {
        // Any BR._all notice from the degree list sets bit 0x4, which makes the next pass call
        // setAdapter again for degreeListView.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelObservableMajorList(androidx.databinding.ObservableList<item.MajorItemViewModel> ViewModelObservableMajorList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelObservableCountryList(androidx.databinding.ObservableList<item.CountryItemViewModel> ViewModelObservableCountryList, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so bits set by callbacks while the
            // pass runs stay for the next pass.
            mDirtyFlags = 0;
        }
        ed.thai.abroadV.ui.dialog.scheme.SchemeDialogViewModel viewModel = mViewModel;
        int viewModelCollectImgGet = 0;
        String viewModelCollectStrGet = null;
        ObservableList viewModelObservableDegreeList = null;
        ItemBinding itemDegreeBinding = null;
        BindingCommand<Void> viewModelCollectClick = null;
        BindingCommand<Void> viewModelConsultClick = null;
        ObservableList viewModelObservableMajorList = null;
        ItemBinding itemMajorBinding = null;
        ObservableList viewModelObservableCountryList = null;
        ItemBinding itemCountryBinding = null;
        // Example: a changed major list gives 0x8. Of the branch masks only 0x68 contains 0x8, so
        // the pass re-reads observableMajorList with itemMajorBinding and calls setAdapter for
        // majorListView alone.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<Integer> viewModelCollectImg = null;
                if (viewModel != null) {
                    viewModelCollectImg = viewModel.collectImg;
                }
                updateRegistration(0, viewModelCollectImg);
                // safeUnbox turns a null value, a null field or a null view model into 0, and 0 is
                // what setImageResource then receives.
                viewModelCollectImgGet = ViewDataBinding.safeUnbox(viewModelCollectImg != null ? viewModelCollectImg.get() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> viewModelCollectStr = null;
                if (viewModel != null) {
                    viewModelCollectStr = viewModel.collectStr;
                }
                updateRegistration(1, viewModelCollectStr);
                if (viewModelCollectStr != null) {
                    viewModelCollectStrGet = viewModelCollectStr.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelObservableDegreeList = viewModel.observableDegreeList;
                    // itemDegreeBinding is a plain field with no registration, so changing it
                    // alone triggers nothing; it is re-read only with its list, the view model or
                    // invalidate all.
                    itemDegreeBinding = viewModel.itemDegreeBinding;
                }
                updateRegistration(2, viewModelObservableDegreeList);
            }
            // The click commands are plain fields, read only when the view model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelCollectClick = viewModel.collectClick;
                viewModelConsultClick = viewModel.consultClick;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelObservableMajorList = viewModel.observableMajorList;
                    itemMajorBinding = viewModel.itemMajorBinding;
                }
                updateRegistration(3, viewModelObservableMajorList);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    itemCountryBinding = viewModel.itemCountryBinding;
                    viewModelObservableCountryList = viewModel.observableCountryList;
                }
                updateRegistration(4, viewModelObservableCountryList);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The consult command goes to collectButton, and the collect command goes to
            // collectLayout.
            BindingAdapters.onClickCommand(this.collectButton, viewModelConsultClick, false, null);
            BindingAdapters.onClickCommand(this.collectLayout, viewModelCollectClick, false, null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            ViewAdapter.setItemDecoration(this.countryListView, null);
            // Each list gets no item decoration and a layout manager from
            // LayoutManagerFactory.create(2), whatever the view model holds.
            ViewAdapter.setLayoutManager(this.countryListView, LayoutManagerFactory.create(2));
            ViewAdapter.setItemDecoration(this.degreeListView, null);
            ViewAdapter.setLayoutManager(this.degreeListView, LayoutManagerFactory.create(2));
            ViewAdapter.setItemDecoration(this.majorListView, null);
            ViewAdapter.setLayoutManager(this.majorListView, LayoutManagerFactory.create(2));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // With a null view model, setAdapter receives a null item binding and a null list.
            BindingRecyclerViewAdapters.setAdapter(this.countryListView, itemCountryBinding, viewModelObservableCountryList, null, null, null, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.degreeListView, itemDegreeBinding, viewModelObservableDegreeList, null, null, null, null);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ImageBindingAdapter.setImageResource(this.collectImage, viewModelCollectImgGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.majorListView, itemMajorBinding, viewModelObservableMajorList, null, null, null, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // A null view model or collectStr sets the text to null.
            TextViewBindingAdapter.setText(this.collectText, viewModelCollectStrGet);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.collectImg
        flag 1 (0x2L): viewModel.collectStr
        flag 2 (0x4L): viewModel.observableDegreeList
        flag 3 (0x8L): viewModel.observableMajorList
        flag 4 (0x10L): viewModel.observableCountryList
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
