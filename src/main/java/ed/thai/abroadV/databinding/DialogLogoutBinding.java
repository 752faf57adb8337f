/*
 * Abstract binding for a two-button dialog with a title view. It keeps the looked-up cancel
 * button, confirm button and title view in final fields beside a bindable LogoutViewModel.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.ui.dialog.logout.LogoutViewModel;

public abstract class DialogLogoutBinding extends ViewDataBinding {



    public DialogLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button confirmButton, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
    }

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView titleView;

    /**
     * Set through setViewModel in DialogLogoutBindingImpl, which also flags the rebind that a
     * direct field write would skip.
     */
    @Bindable
    public LogoutViewModel viewModel;
}
