/*
 * Abstract base for the common dialog binding. It holds the content text, the left and right
 * buttons, and the bindable CommonViewModel that the generated subclass reads to fill and wire
 * these views.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.ui.dialog.common.CommonViewModel;

public abstract class CommonDialogBinding extends ViewDataBinding {

    @NonNull
    public final com.allen.library.SuperButton leftButton;
    @NonNull
    public final com.allen.library.SuperButton rightButton;
    @NonNull
    public final TextView contentText;
    @Bindable
    public CommonViewModel mCommonViewModel;

    /**
     * The constructor argument named content is stored in the field contentText.
     */
    public CommonDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.allen.library.SuperButton leftButton, com.allen.library.SuperButton rightButton, TextView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.contentText = content;
    }
}
