/*
 * Holds the hint dialog's confirm button and its bindable viewModel. The constructor hands the
 * binding component, root and slot count to ViewDataBinding and keeps the button in a final field.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.ui.dialog.hint.HintDialogViewModel;

/**
 * Base binding for the hint dialog: its confirm button and the viewModel variable.
 */
public abstract class HintDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView yesButton;

  @Bindable
  public HintDialogViewModel viewModel;

  public HintDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yesButton = yesButton;
  }
}
