/*
 * Declares the report layout's views, the included toolbar binding and the view model variable for
 * the generated subclass, which passes the views in by position. The view fields are set once in
 * the constructor, and viewModel is written by ActivityReportBindingImpl.setViewModel.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.ui.activity.suggestion.ReportViewModel;

/**
 * Base binding for the report layout: the complaint type spinner and its arrow, the description
 * and contact fields, the submit button and the included toolbar.
 */
public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final EditText contactEditText;

  @NonNull
  public final EditText descEditText;

  @NonNull
  public final TextView submitButton;

  /**
   * The binding of the included toolbar layout; its own view model is set from
   * viewModel.toolbarViewModel.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final Spinner typeSpinner;

  @Bindable
  public ReportViewModel viewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks, 5 here.
   */
  public ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, EditText contactEditText, EditText descEditText, TextView submitButton,
      ToolbarLayoutBinding toolbar, Spinner typeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.contactEditText = contactEditText;
    this.descEditText = descEditText;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.typeSpinner = typeSpinner;
  }
}
