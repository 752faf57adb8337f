/*
 * Abstract binding for a dialog layout with an icon, a message text and two SuperButton buttons.
 * The constructor receives these views already looked up and keeps them in final fields, next to a
 * bindable DeleteViewModel.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperButton;

import ed.thai.abroadV.ui.dialog.delete.DeleteViewModel;

public abstract class DeleteDialogBinding extends ViewDataBinding {



    /**
     * The views arrive in the order icon, cancel, message, delete; the subclass passes them from
     * its binding array in that order.
     */
    public DeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, SuperButton cancelButton, TextView messageView, SuperButton deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.cancelButton = cancelButton;
        this.messageView = messageView;
        this.deleteButton = deleteButton;
    }

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final SuperButton cancelButton;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final SuperButton deleteButton;

    /**
     * setViewModel in DeleteDialogBindingImpl both assigns this and marks it dirty; writing the
     * field directly schedules no rebind.
     */
    @Bindable
    public DeleteViewModel viewModel;
}
