/*
 * Binds a toolbar layout's views to a ToolbarViewModel and uses a bitmask of dirty flags to track
 * what has changed. Each observable field the layout reads has its own bit, which its onXxxChanged
 * handler sets when the field reports a change. setViewModel sets 0x20 and invalidateAll sets
 * 0x80. executeBindings takes and clears the mask under the object lock, re-reads only the
 * view-model values whose bits are set, and re-registers listeners on them. It then pushes the
 * results to the nav icon, title and menu text views. The title is two-way: edits flow back into
 * viewModel.title through an inverse listener.
 */
package ed.thai.abroadV.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import viewadapter.BindingAdapters;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.ui.toolbar.ToolbarViewModel;

import command.BindingCommand;

public class ToolbarLayoutBindingImpl extends ToolbarLayoutBinding  {

    /**
     * Both are passed to mapBindings as null, so the bindings array holds only the four tagged
     * views: toolbar, nav icon, title and menu text.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView menuTextView;

    /**
     * Inverse listener for the title: it reads the text now in titleView and writes it into
     * viewModel.title, and does nothing if the view model or its title field is null. It is
     * attached as the title's text watcher only when the full-invalidate bit 0x80 is processed.
     */
    public InverseBindingListener edittextTitleAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String edittextTitleandroidTextValue = TextViewBindingAdapter.getTextString(titleView);
            // 兼容双向绑定
            if ((viewModel != null)) {
                if ((viewModel.title != null)) {
                    viewModel.title.set(edittextTitleandroidTextValue);
                }
            }
        }
    };

    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 menuDrawable, 0x2 title, 0x4
     * menuTextColor, 0x8 isVisibleMenu, 0x10 menuText, 0x20 view model replaced, 0x80 rebind
     * everything. The initial -1 sets every bit; the constructor then replaces it with 0x80
     * through invalidateAll.
     */
    public long mDirtyFlags = -1;

    public ToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 gives an array ordered as the second constructor expects: 0 toolbar, 1 nav
        // icon, 2 title, 3 menu text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables this binding can register, matching the local ids 0 to 4
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[0]
        );

        // Clears the layout tags that mapBindings used to locate each view, then setRootTag ties
        // the root view to this binding.
        this.navIcon.setTag(null);
        // views

        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.menuTextView = (android.widget.TextView) bindings[3];
        this.menuTextView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Invalidate all binding event if has pending bindings
        invalidateAll();
    }

    /**
     * Static accessor for the title view, for callers that hold this implementation type.
     */
    public static TextView getTitleView(ToolbarLayoutBindingImpl binding) {
        return binding.titleView;
    }

    /**
     * 设置页面viewModel
     *
     * @param viewModel viewModel
     */
    @Override
    public void setViewModel(@Nullable ToolbarViewModel viewModel) {
        // The view model is stored before the bit is set, so the rebind requested below reads the
        // new instance. Bit 0x20 makes executeBindings re-read every view-model field and move its
        // listeners to the new instance's observables.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.toolbarViewModel);
        super.requestRebind();
    }

    /**
     * Only stores the view: it sets no dirty bit, requests no rebind, and executeBindings never
     * reads customView.
     */
    public void setView(@Nullable View View) {
        this.customView = View;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask tested in executeBindings (0xbf, 0xa0, 0xa1,
            // 0xa2, 0xa4, 0xa8, 0xb0) includes 0x80, so this one bit covers any bits already
            // pending.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set; executeBindings resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only the two variables this layout declares and returns false for any other id.
        // A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.toolbarViewModel == variableId) {
            setViewModel((ToolbarViewModel) variable);
        } else if (BR.view == variableId) {
            setView((View) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 menuDrawable, 1 title, 2
        // menuTextColor, 3 isVisibleMenu, 4 menuText. Returning true makes the base class schedule
        // executeBindings; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onMenuDrawableChanged((ObservableField<Drawable>) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onMenuTextColorChanged((ObservableField<Integer>) object, fieldId);
            case 3:
                return onMenuVisibilityChanged((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onMenuTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler reacts only to BR._all, the id an ObservableField reports when its value is
     * set; any other property id is ignored with false. The five handlers differ only in the bit
     * they OR in.
     */
    public final boolean onMenuDrawableChanged(ObservableField<Drawable> ViewModelMenuDrawable, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onTitleChanged(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onMenuTextColorChanged(ObservableField<Integer> ViewModelMenuTextColor, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onMenuVisibilityChanged(ObservableField<Boolean> ViewModelIsVisibleMenu, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onMenuTextChanged(ObservableField<String> ViewModelMenuText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means changes reported while bindings run set fresh
        // bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals default to null, 0 or false, so with a null view model every view gets an empty
        // or default value.
        android.graphics.drawable.Drawable viewModelMenuDrawableGet = null;
        int viewModelMenuTextColorGet = 0;
        BindingCommand viewModelConfirmClick = null;
        int VisibleMenuViewVISIBLEGONE = 0;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelMenuTextGet = null;
        BindingCommand viewModelBackOnClick = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVisibleMenu = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMenuText = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelMenuDrawable = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMenuTextColor = null;
        ToolbarViewModel viewModel = this.viewModel;
        boolean VisibleMenuViewModelIsVisibleMenuGet = false;
        java.lang.String viewModelMenuTextGet1 = null;
        java.lang.Boolean viewModelIsVisibleMenuGet = null;
        java.lang.Integer viewModelMenuTextColorGet1 = null;

        // 0xbf covers bits 0x1 to 0x20 plus 0x80. Example: after viewModel.title.set("A") only 0x2
        // is set, so only the 0xa2 block reads the title and the other blocks are skipped.
        if ((dirtyFlags & 0xbfL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {
                // read viewModel.menuDrawable
                viewModelMenuDrawable = ((viewModel != null) ? viewModel.menuDrawable : null);

                // Moves the slot 0 listener to the current field, or to none if it is null, so a
                // replaced view model's old field stops being observed.
                updateRegistration(0, viewModelMenuDrawable);


                if (viewModelMenuDrawable != null) {
                    // read viewModel.menuDrawable.get()
                    viewModelMenuDrawableGet = viewModelMenuDrawable.get();
                }
            }
            // The commands are plain fields, not observables, so they are refreshed only when the
            // view model is replaced or on full invalidation.
            if ((dirtyFlags & 0xa0L) != 0) {

                    // read viewModel.backOnClick
                    viewModelBackOnClick = ((viewModel != null) ? viewModel.backOnClick : null);
                    // read viewModel.confirmClick
                    viewModelConfirmClick = ((viewModel != null) ? viewModel.confirmClick : null);
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                        // read viewModel.title
                        viewModelTitle = ((viewModel != null) ? viewModel.title : null);

                        updateRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
            }
            // With a null view model, field or value, safeUnbox yields a colour of 0.
            if ((dirtyFlags & 0xa4L) != 0) {


                            // read viewModel.menuTextColor
                            viewModelMenuTextColor = ((viewModel != null) ? viewModel.menuTextColor : null);

                            updateRegistration(2, viewModelMenuTextColor);


                            if (viewModelMenuTextColor != null) {
                                // read viewModel.menuTextColor.get()
                                viewModelMenuTextColorGet1 = viewModelMenuTextColor.get();
                            }


                            // read viewModel.menuTextColor.get() == null ? 0 : viewModel.menuTextColor.get()
                            viewModelMenuTextColorGet = ViewDataBinding.safeUnbox(viewModelMenuTextColorGet1);
            }
            // A null Boolean unboxes to false, so the menu text is GONE unless isVisibleMenu holds
            // true.
            if ((dirtyFlags & 0xa8L) != 0) {

                                // read viewModel.isVisibleMenu
                                viewModelIsVisibleMenu = ((viewModel != null) ? viewModel.isVisibleMenu : null);

                                updateRegistration(3, viewModelIsVisibleMenu);


                                if (viewModelIsVisibleMenu != null) {
                                    // read viewModel.isVisibleMenu.get()
                                    viewModelIsVisibleMenuGet = viewModelIsVisibleMenu.get();
                                }


                                // read viewModel.isVisibleMenu.get() == null ? false : viewModel.isVisibleMenu.get()
                                VisibleMenuViewModelIsVisibleMenuGet = ViewDataBinding.safeUnbox(viewModelIsVisibleMenuGet);
                // Records the chosen branch only in the local copy of the flags (0x200 visible,
                // 0x100 gone); mDirtyFlags was already cleared and is not touched.
                if((dirtyFlags & 0xa8L) != 0) {
                    if(VisibleMenuViewModelIsVisibleMenuGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                                // read viewModel.isVisibleMenu.get() == null ? false : viewModel.isVisibleMenu.get() ? View.VISIBLE : View.GONE
                                VisibleMenuViewVISIBLEGONE = ((VisibleMenuViewModelIsVisibleMenuGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Menu text uses listener slot 4; a null field leaves the text null.
            if ((dirtyFlags & 0xb0L) != 0) {

                                    // read viewModel.menuText
                                    viewModelMenuText = ((viewModel != null) ? viewModel.menuText : null);

                                    updateRegistration(4, viewModelMenuText);


                                    if (viewModelMenuText != null) {
                                        // read viewModel.menuText.get()
                                        viewModelMenuTextGet1 = viewModelMenuText.get();
                                    }

                        // read viewModel.menuText.get()
                        viewModelMenuTextGet = viewModelMenuTextGet1;
            }
        }
        // Views are updated only after all values are read, each under the same mask that guarded
        // its read, so no view is set from a value that was skipped in this pass.
        if ((dirtyFlags & 0xa0L) != 0) {

            BindingAdapters.onClickCommand(this.navIcon, viewModelBackOnClick, false, null);
            BindingAdapters.onClickCommand(this.menuTextView, viewModelConfirmClick, false, null);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        // Runs only on full invalidation, so the inverse listener is attached once rather than on
        // every title change.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.titleView, null, null, null
                    , edittextTitleAndroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            TextViewBindingAdapter.setText(this.menuTextView, viewModelMenuTextGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.menuTextView.setTextColor(viewModelMenuTextColorGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // A null drawable clears the menu text view's background.
            ViewBindingAdapter.setBackground(this.menuTextView, viewModelMenuDrawableGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            this.menuTextView.setVisibility(VisibleMenuViewVISIBLEGONE);
        }
    }
}
