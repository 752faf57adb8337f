/*
 * Holds the gender dialog's six views and its bindable viewModel so the implementing binding can
 * fill them in. The constructor passes the binding component, root and observable-slot count up to
 * ViewDataBinding and stores each view in a final field. The views are therefore fixed for the
 * binding's life, while viewModel can be replaced at any time.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.ui.dialog.gender.GenderViewModel;

/**
 * Base binding for the gender dialog: the male and female rows with their check images, and the
 * cancel and save buttons.
 */
public abstract class GenderDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView manCheck;

  @NonNull
  public final View manLayout;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final ImageView womanCheck;

  @NonNull
  public final View womanLayout;

  /**
   * This is a plain field. Assigning it directly marks nothing dirty and schedules no rebind;
   * setViewModel in the implementation does both.
   */
  @Bindable
  public GenderViewModel viewModel;

  public GenderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, ImageView manCheck, View manLayout, TextView saveButton,
      ImageView womanCheck, View womanLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.manCheck = manCheck;
    this.manLayout = manLayout;
    this.saveButton = saveButton;
    this.womanCheck = womanCheck;
    this.womanLayout = womanLayout;
  }
}
