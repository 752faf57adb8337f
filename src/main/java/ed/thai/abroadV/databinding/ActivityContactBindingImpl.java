/*
 * Binds the contact screen to a ContactViewModel: a chat image loaded from contactChat, a text
 * view showing contactMobile, a click command on the chat icon and an included toolbar. Setting
 * the view model, or a change in either ObservableField, sets a dirty bit and requests a rebind;
 * executeBindings snapshots and clears the bits and updates only the views whose masks match. The
 * toolbar binding is invalidated, checked, given its view model and executed alongside this one.
 */
package ed.thai.abroadV.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import viewadapter.BindingAdapters;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.activity.contact.ContactViewModel;
import ed.thai.abroadV.ui.toolbar.ToolbarViewModel;

import command.BindingCommand;

import imageadapter.ImageBindingAdapter;

public class ActivityContactBindingImpl extends ActivityContactBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Slot 0 includes toolbar_layout at slot 3; there are seven slots in all, with the ids
        // below filling 4 to 6 and tagged views filling 1 and 2.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0
                , new String[]{"toolbar_layout"}
                , new int[]{3}
                , new int[]{R.layout.toolbar_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imageView, 4);
        viewIdMap.put(R.id.textView2, 5);
        viewIdMap.put(R.id.textView3, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView chatIcon;
    /**
     * Bits: 0x1 contactChat, 0x2 toolbar, 0x4 contactMobile, 0x8 view model replaced, 0x10 full
     * invalidation; the constructor's invalidateAll replaces the initial -1 with 0x10.
     */
    public long dirtyFlags = -1;

    public ActivityContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    public ActivityContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, numbered 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (ToolbarLayoutBinding) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[1]);
        // Makes the included toolbar a child binding of this one.
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.chatIcon = (ImageView) bindings[2];
        this.chatIcon.setTag(null);
        this.contactMobileText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // The included toolbar is invalidated along with this binding.
        toolbarLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or its toolbar has some.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((ContactViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ContactViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 is in every mask in executeBindings, so a new view model re-reads both fields
            // and rebinds the toolbar and the click.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration in executeBindings: 0 for contactChat, 2 for
        // contactMobile; a change fires with BR._all, which each handler turns into its dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeContactChat((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarLayoutBinding) object, fieldId);
            case 2:
                return onChangeContactMobile((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeToolbar(ToolbarLayoutBinding ToolbarBinding, int fieldId) {
        // Sets 0x2, which no mask in executeBindings tests; such a pass only runs
        // executeBindingsOn for the toolbar.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeContactChat(ObservableField<String> contactChat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeContactMobile(ObservableField<String> contactMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Copy and clear under the lock so that changes made during the pass mark the next one.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        ToolbarViewModel toolbarViewModel = null;
        String contactMobileGet = null;
        BindingCommand<View> saveClick = null;
        ContactViewModel viewModel = this.viewModel;
        String contactChatGet = null;
        // 0x1d is every bit but the toolbar's 0x2.
        if ((dirtyFlagsLocal & 0x1dL) != 0) {
            // 0x19 = full invalidation, new view model or contactChat change. Example:
            // contactChat.set(url) sets 0x1, so dirtyFlagsLocal & 0x19 is nonzero and only the
            // image is reloaded.
            if ((dirtyFlagsLocal & 0x19L) != 0) {
                ObservableField<String> contactChat;
                if (viewModel != null) {
                    contactChat = viewModel.contactChat;
                } else {
                    contactChat = null;
                }
                // Moves the slot-0 listener to the current field, or clears it when the view model
                // is null.
                updateRegistration(0, contactChat);
                if (contactChat != null) {
                    contactChatGet = contactChat.get();
                }
            }
            // toolbarViewModel and saveClick are plain fields, so they are re-read only on
            // invalidation or a new view model.
            if ((dirtyFlagsLocal & 0x18L) != 0) {
                if (viewModel != null) {
                    toolbarViewModel = viewModel.toolbarViewModel;
                    saveClick = viewModel.saveClick;
                }
            }
            if ((dirtyFlagsLocal & 0x1cL) != 0) {
                ObservableField<String> contactMobile;
                if (viewModel != null) {
                    contactMobile = viewModel.contactMobile;
                } else {
                    contactMobile = null;
                }
                updateRegistration(2, contactMobile);
                if (contactMobile != null) {
                    contactMobileGet = contactMobile.get();
                }
            }
        }
        // 子布局绑定
        if ((dirtyFlagsLocal & 0x18L) != 0) {
            // 工具栏
            this.toolbarLayout.setViewModel(toolbarViewModel);
            // 保存按钮
           BindingAdapters.bindClick(chatIcon,saveClick);
        }
        // Without a view model contactChatGet stays null and is still passed to loadImage.
        if ((dirtyFlagsLocal & 0x19L) != 0) {
            // api : change chatIcon image to contactChat
            ImageBindingAdapter.loadImage(this.chatIcon, contactChatGet,null,false,0,0);
        }
        // contactMobileGet is null when the view model or the field is missing, and that null is
        // written to the text view.
        if ((dirtyFlagsLocal & 0x1cL) != 0) {
            // api: set text to contactMobile
            TextViewBindingAdapter.setText(contactMobileText,contactMobileGet);
        }

        // Flushes the toolbar's own pending bindings at the end of every pass.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar shares this lifecycle owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }
}
