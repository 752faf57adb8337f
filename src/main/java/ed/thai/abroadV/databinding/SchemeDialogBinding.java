/*
 * Holds the scheme dialog's views: a button, two constraint layouts and three RecyclerViews for
 * country, degree and major. It also holds the collect image, text and scroll view, plus three
 * title texts. The bindable mViewModel is a SchemeDialogViewModel. The constructor passes the
 * binding component, root and observable-slot count to ViewDataBinding and stores each view in a
 * final field, so the view set is fixed while the view model can change.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ed.thai.abroadV.ui.dialog.scheme.SchemeDialogViewModel;

/**
 * Base binding for the scheme dialog: the consult button, the collect layout with its icon and
 * text, the country, degree and major lists and the static views found by id.
 */
public abstract class SchemeDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton collectButton;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout collectLayout;

  @NonNull
  public final RecyclerView countryListView;

  @NonNull
  public final RecyclerView degreeListView;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final RecyclerView majorListView;

  @NonNull
  public final NestedScrollView collectBackground;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView lockedDegreeTitle;

  @NonNull
  public final TextView lockedMajorTitle;

  @NonNull
  public final TextView lockedCountryTitle;

  /**
   * Assigning this field alone marks nothing dirty and schedules no rebind.
   */
  @Bindable
  public SchemeDialogViewModel mViewModel;

  /**
   * The twelve view parameters are stored one to one by position. Passing them in another order
   * would swap views of the same type with no compile error, for example the two
   * ConstraintLayouts, the three RecyclerViews or the four TextViews.
   */
  public SchemeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton collectButton,
      ConstraintLayout itemLayout,
      ConstraintLayout collectLayout,
      RecyclerView countryListView,
      RecyclerView degreeListView,
      ImageView collectImage,
      RecyclerView majorListView,
      NestedScrollView collectBackground,
      TextView collectText,
      TextView lockedDegreeTitle,
      TextView lockedMajorTitle,
      TextView lockedCountryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectButton = collectButton;
    this.itemLayout = itemLayout;
    this.collectLayout = collectLayout;
    this.countryListView = countryListView;
    this.degreeListView = degreeListView;
    this.collectImage = collectImage;
    this.majorListView = majorListView;
    this.collectBackground = collectBackground;
    this.collectText = collectText;
    this.lockedDegreeTitle = lockedDegreeTitle;
    this.lockedMajorTitle = lockedMajorTitle;
    this.lockedCountryTitle = lockedCountryTitle;
  }
}
