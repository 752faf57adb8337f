/*
 * Holds the views of a picture verification code dialog (a confirm button, a code input and a code
 * image) plus the PictureVerificationCodeDialogViewModel bound to them. A subclass passes the
 * views and the local field count in through the constructor, which stores them as final fields.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.ui.dialog.verificationCode.PictureVerificationCodeDialogViewModel;

public abstract class PictureVerificationCodeDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final ImageView codeImage;

    @Bindable
    public PictureVerificationCodeDialogViewModel mViewModel;

    public PictureVerificationCodeDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button confirmButton, EditText codeInput, ImageView codeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.codeInput = codeInput;
        this.codeImage = codeImage;
    }
}
