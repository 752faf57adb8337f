/*
 * Shows one FAQ entry by putting the question and answer of the QuestionItemViewModel's result
 * field into two text views. setViewModel (bit 0x2) or a whole-value change to result (bit 0x1)
 * marks mDirtyFlags and requests a rebind. executeBindings then re-registers on result, reads its
 * bean and sets both texts. Every path uses the same 0x7 mask, so any change refreshes both views.
 */
package ed.thai.abroadV.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;

public class ItemFaqBindingImpl extends ItemFaqBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three views reached by id only (the container and the two icons) go to slots 3 to 5;
        // mapBindings fills slots 0 to 2 from the layout itself.
        sViewsWithIds.put(R.id.containerLayout, 3);
        sViewsWithIds.put(R.id.questionIcon, 4);
        sViewsWithIds.put(R.id.answerIcon, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, matching the single updateRegistration(0, ...) below.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.answerText.setTag(null);
        this.questionText.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x4, which meets the 0x7 mask, so the first pass fills both texts
        // even before a view model is set; with none set, both texts are cleared to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            setViewModel((ed.thai.abroadV.ui.fragment.question.QuestionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ed.thai.abroadV.ui.fragment.question.QuestionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFaq((androidx.databinding.ObservableField<ed.thai.libcoremodel.entity.FaqBean.ResultBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is the only registered observable. Only BR._all, the signal for a replaced value,
     * sets bit 0x1 and returns true so a rebind follows.
     */
    public final boolean onChangeFaq(androidx.databinding.ObservableField<ed.thai.libcoremodel.entity.FaqBean.ResultBean> Faq, int fieldId) {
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
        // Flags are taken and cleared under the lock, so a change during this pass leaves bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String faqQuestion = null;
        ed.thai.abroadV.ui.fragment.question.QuestionItemViewModel vm = mViewModel;
        java.lang.String faqAnswer = null;
        androidx.databinding.ObservableField<ed.thai.libcoremodel.entity.FaqBean.ResultBean> faq = null;
        ed.thai.libcoremodel.entity.FaqBean.ResultBean faqGetAnswer = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read vm.result
                    faq = (vm != null) ? vm.result : null;
                    // Re-points the slot-0 listener at the current result field; with a null vm
                    // this unregisters and the texts below become null.
                    updateRegistration(0, faq);


                    if ((dirtyFlags & 0x7L) != 0) {
                        if(faq != null) {
                            // read vm.result.get()
                            faqGetAnswer = faq.get();
                        }


                        if ((dirtyFlags & 0x7L) != 0) {
                            if(faqGetAnswer != null) {
                                // read vm.result.get().question
                                faqQuestion = faqGetAnswer.getQuestion();
                            }
                            if(faqGetAnswer != null) {
                                // read vm.result.get().answer
                                faqAnswer = faqGetAnswer.getAnswer();
                            }
                        }
                    }
        }
        // A null result or bean leaves both strings null, which empties both text views.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerText, faqAnswer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionText, faqQuestion);
        }
    }
    /**
     * Bits follow the mapping below; invalidateAll in the constructor replaces the all-ones start.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.result
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
