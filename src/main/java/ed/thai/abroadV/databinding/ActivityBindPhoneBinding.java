package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ed.thai.abroadV.ui.activity.bind_phone.BindPhoneViewModel;

/**
 * Base binding for the bind-phone layout: the mobile login text, the send-code button, the code
 * field, the included toolbar and the static views found by id. The views are passed by position
 * in the order of ActivityBindPhoneBindingImpl's super call.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginMobile;

  @NonNull
  public final MaterialButton sendCode;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText verificationCodeEdit;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tipsText;

  @Bindable
  public BindPhoneViewModel viewModel;

  public ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginMobile,
      MaterialButton sendCode,
      ConstraintLayout constraintLayout,
      EditText verificationCodeEdit,
      ToolbarLayoutBinding toolbarLayout,
      ImageView imageView,
      TextView textView6,
      TextView textView9,
      TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginMobile = loginMobile;
    this.sendCode = sendCode;
    this.constraintLayout = constraintLayout;
    this.verificationCodeEdit = verificationCodeEdit;
    this.toolbarLayout = toolbarLayout;
    this.imageView = imageView;
    this.textView6 = textView6;
    this.textView9 = textView9;
    this.tipsText = tipsText;
  }
}
