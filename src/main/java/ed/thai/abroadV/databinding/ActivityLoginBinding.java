/*
 * Declares the login layout's views and its view model variable for the generated subclass, which
 * maps the inflated views and hands them to this constructor in a fixed order. The view fields are
 * set once here and never change. viewModel is the one bindable variable:
 * ActivityLoginBindingImpl.setViewModel writes it, and that class's executeBindings and write-back
 * listeners read it.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.ui.activity.login.LoginViewModel;

/**
 * Base binding for the login layout: the mobile and code fields, the send-code button, the
 * agreement check box and text, and the mobile and WeChat login buttons.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreementCheck;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final EditText mobileEdit;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final EditText verificationCodeEdit;

  @NonNull
  public final View wechatLogin;

  /**
   * Null until a view model is set; the subclass's listeners and bindings check for null before
   * reading it.
   */
  @Bindable
  public LoginViewModel viewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks, 7 for this layout.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreementCheck, TextView loginButton, EditText mobileEdit, TextView sendCode,
      TextView tvAgreement, EditText verificationCodeEdit, View wechatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementCheck = agreementCheck;
    this.loginButton = loginButton;
    this.mobileEdit = mobileEdit;
    this.sendCode = sendCode;
    this.tvAgreement = tvAgreement;
    this.verificationCodeEdit = verificationCodeEdit;
    this.wechatLogin = wechatLogin;
  }
}
