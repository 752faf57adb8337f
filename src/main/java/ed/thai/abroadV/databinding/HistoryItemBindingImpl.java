/*
 * Binds one history list row to a HistoryItemViewModel: a college name and QS value in two text
 * views, a college image, a flexbox of tag views, and two click commands on the row container.
 * Setting the view model, or replacing the value of any of its five observed fields, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes the flags, reads only the
 * groups whose mask overlaps them, re-registers listeners on the observables it read, and pushes
 * the values into the views. The constructor calls invalidateAll so that the first pass covers
 * every group.
 */
package ed.thai.abroadV.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;

public class HistoryItemBindingImpl extends HistoryItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps two view ids to fixed slots 5 and 6 of the bindings array, so mapBindings can place
        // those views by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.entry_college_ranking_logo, 5);
        sViewsWithIds.put(R.id.entry_college_ranking_ranking, 6);
    }

    public HistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a seven-slot array; the other
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public HistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots used by updateRegistration and onFieldChange.
        // Slots reach the base in its parameter order, so for example slot 3 must hold the
        // FlexboxLayout or the cast fails.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared on the five views that receive bound values once they have been
        // located; setRootTag then links this binding to the root.
        this.itemLayout.setTag(null);
        this.collegeImage.setTag(null);
        this.tagLayout.setTag(null);
        this.qsText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x40 is in every mask executeBindings tests (0x61, 0x60, 0x62, 0x7c), so the next
        // pass re-reads and re-applies everything. It is an assignment, not an OR, so any finer
        // bits already set are folded into this full pass.
        synchronized(this) {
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
            setViewModel((ed.thai.abroadV.ui.activity.history.HistoryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ed.thai.abroadV.ui.activity.history.HistoryItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every mask too, so a new or null view model refreshes all views,
            // including the click commands, which have no other trigger.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 college, 1 imageUrl, 2 textSize,
        // 3 spacing, 4 tags); an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCollege((androidx.databinding.ObservableField<ed.thai.libcoremodel.entity.HistoryBean.ResultBean.CollegeBean>) object, fieldId);
            case 1 :
                return onChangeImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeTextSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeSpacing((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeTags((androidx.databinding.ObservableList<android.view.View>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCollege(androidx.databinding.ObservableField<ed.thai.libcoremodel.entity.HistoryBean.ResultBean.CollegeBean> College, int fieldId) {
        // Only BR._all, a whole-value change, sets bit 0x1 and returns true so a rebind follows;
        // the other four handlers do the same with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeImageUrl(androidx.databinding.ObservableField<java.lang.String> ImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextSize(androidx.databinding.ObservableField<java.lang.Integer> TextSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSpacing(androidx.databinding.ObservableField<java.lang.Integer> Spacing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTags(androidx.databinding.ObservableList<android.view.View> Tags, int fieldId) {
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
        // Taking and zeroing the flags in one locked step means a change arriving during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int hTextSizeGet = 0;
        java.lang.String hImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> hTextSize = null;
        java.lang.Integer hTextSizeGetValue = null;
        java.lang.String hCollegeName = null;
        androidx.databinding.ObservableField<java.lang.String> hImageUrl = null;
        java.lang.String hCollegeQs = null;
        androidx.databinding.ObservableField<ed.thai.libcoremodel.entity.HistoryBean.ResultBean.CollegeBean> hCollege = null;
        ed.thai.libcoremodel.entity.HistoryBean.ResultBean.CollegeBean hCollegeGet = null;
        command.BindingCommand<android.view.View> hRemoveClick = null;
        androidx.databinding.ObservableList<android.view.View> hTags = null;
        int hSpacingGet = 0;
        command.BindingCommand<java.lang.Void> hSchoolClick = null;
        java.lang.Integer hSpacingGetValue = null;
        androidx.databinding.ObservableField<java.lang.Integer> hSpacing = null;
        ed.thai.abroadV.ui.activity.history.HistoryItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7fL) != 0) {


            // College text group: bit 0x1, 0x20 or 0x40. A null view model, field or bean leaves
            // both strings null, which clears both text views.
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel.college
                    hCollege = (viewModel != null) ? viewModel.college : null;
                    // Moves the slot-0 listener to the current observable, dropping any previous
                    // one; with null it only unregisters.
                    updateRegistration(0, hCollege);


                    if ((dirtyFlags & 0x61L) != 0) {
                        if(hCollege != null) {
                            // read viewModel.college.get()
                            hCollegeGet = hCollege.get();
                        }


                        if ((dirtyFlags & 0x61L) != 0) {
                            if(hCollegeGet != null) {
                                // read viewModel.college.get().qs
                                hCollegeQs = hCollegeGet.getQs();
                            }
                            if(hCollegeGet != null) {
                                // read viewModel.college.get().name
                                hCollegeName = hCollegeGet.getName();
                            }
                        }
                    }
            }
            // The click commands are plain fields rather than observables, so only a new view
            // model or a full invalidation re-reads them.
            if ((dirtyFlags & 0x60L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.schoolClick
                        hSchoolClick = viewModel.schoolClick;
                        // read viewModel.removeClick
                        hRemoveClick = viewModel.removeClick;
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.imageUrl
                    hImageUrl = (viewModel != null) ? viewModel.imageUrl : null;
                    updateRegistration(1, hImageUrl);


                    if ((dirtyFlags & 0x62L) != 0) {
                        if(hImageUrl != null) {
                            // read viewModel.imageUrl.get()
                            hImageUrlGet = hImageUrl.get();
                        }
                    }
            }
            // textSize, spacing and tags share one mask, so a change to any of them (0x4, 0x8 or
            // 0x10) re-reads all three and rebuilds the tag layout once.
            if ((dirtyFlags & 0x7cL) != 0) {

                    // read viewModel.textSize
                    hTextSize = (viewModel != null) ? viewModel.textSize : null;
                    // read viewModel.spacing
                    hSpacing = (viewModel != null) ? viewModel.spacing : null;
                    // read viewModel.tags
                    hTags = (viewModel != null) ? viewModel.tags : null;
                    updateRegistration(2, hTextSize);
                    updateRegistration(3, hSpacing);
                    updateRegistration(4, hTags);


                    if ((dirtyFlags & 0x7cL) != 0) {
                        if(hTextSize != null) {
                            // read viewModel.textSize.get()
                            hTextSizeGetValue = hTextSize.get();
                        }


                        // safeUnbox turns a null Integer into 0; an unset textSize, for example,
                        // reaches bindTags as 0.
                        if ((dirtyFlags & 0x7cL) != 0) {
                            // read ViewDataBinding.safeUnbox(viewModel.textSize.get())
                            hTextSizeGet = ViewDataBinding.safeUnbox(hTextSizeGetValue);
                        }
                    }


                    if ((dirtyFlags & 0x7cL) != 0) {
                        if(hSpacing != null) {
                            // read viewModel.spacing.get()
                            hSpacingGetValue = hSpacing.get();
                        }


                        if ((dirtyFlags & 0x7cL) != 0) {
                            // read ViewDataBinding.safeUnbox(viewModel.spacing.get())
                            hSpacingGet = ViewDataBinding.safeUnbox(hSpacingGetValue);
                        }
                    }
            }
        }
        // Each view update reuses its read mask, so for example a lone 0x2 change only reloads the
        // image.
        if ((dirtyFlags & 0x60L) != 0) {

            viewadapter.BindingAdapters.setViewCommand(this.itemLayout, hRemoveClick);
            viewadapter.BindingAdapters.onClickCommand(this.itemLayout, hSchoolClick, false, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            imageadapter.ImageBindingAdapter.loadImage(this.collegeImage, hImageUrlGet, null, false, 0, 0);
        }
        if ((dirtyFlags & 0x7cL) != 0) {

            flexadapter.FlexboxBindingAdapter.bindTags(this.tagLayout, hTags, 0, hTextSizeGet, 0, hSpacingGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qsText, hCollegeQs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, hCollegeName);
        }
    }
    /**
     * One bit per entry in the mapping below.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.college
        flag 1 (0x2L): viewModel.imageUrl
        flag 2 (0x4L): viewModel.textSize
        flag 3 (0x8L): viewModel.spacing
        flag 4 (0x10L): viewModel.tags
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
