/*
 * Gives the privacy dialog typed access to its text views, scroll container and spacer views, plus
 * its view model. The constructor sets up ViewDataBinding and then keeps each view it is handed in
 * a final field.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.ui.dialog.agreement.RegisterPrivacyDialogViewModel;

/**
 * Base binding for the privacy dialog: the title, the no and yes buttons, and the views found by
 * id; tvContent is the agreement text whose links RegisterPrivacyDialog sets up.
 */
public abstract class DialogPrivacyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View placeHolder1;

  @NonNull
  public final View placeHolder2;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView promptView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView yesButton;

  @Bindable
  public RegisterPrivacyDialogViewModel viewModel;

  /**
   * Five parameters are TextView, so argument order alone decides which field holds the title, the
   * prompt, the content and each button.
   */
  public DialogPrivacyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View placeHolder1,
      View placeHolder2,
      NestedScrollView scrollView2,
      TextView noButton,
      TextView tvContent,
      TextView promptView,
      TextView titleView,
      TextView yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeHolder1 = placeHolder1;
    this.placeHolder2 = placeHolder2;
    this.scrollView2 = scrollView2;
    this.noButton = noButton;
    this.tvContent = tvContent;
    this.promptView = promptView;
    this.titleView = titleView;
    this.yesButton = yesButton;
  }
}
