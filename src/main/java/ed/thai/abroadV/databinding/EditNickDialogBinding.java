/*
 * Abstract binding for a dialog with a title, a nickname EditText and a MaterialButton save
 * button. The constructor takes these views already looked up and keeps them in final fields,
 * beside a bindable EditNickViewModel.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ed.thai.abroadV.ui.dialog.edit.EditNickViewModel;

public abstract class EditNickDialogBinding extends ViewDataBinding {



    public EditNickDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton saveButton, EditText nickEditText, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.nickEditText = nickEditText;
        this.titleView = titleView;
    }

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final EditText nickEditText;

    @NonNull
    public final TextView titleView;

    /**
     * The only bindable variable; it is public and not final, so a subclass can assign it when the
     * variable is set.
     */
    @Bindable
    public EditNickViewModel mViewModel;
}
