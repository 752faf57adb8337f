/*
 * Holds typed references to the school details screen's views and its view model, so callers reach
 * them without looking up ids. An extending class finds the views and passes them to the
 * constructor, which keeps them in final fields. The toolbar arrives as its own nested binding
 * rather than as a plain view.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ed.thai.abroadV.ui.activity.school_details.SchoolDetailsViewModel;

/**
 * Base binding for the school details layout: the consult button, the collect layout with its
 * icon and text, the bottom bar and the included toolbar.
 */
public abstract class ActivitySchoolDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton consult;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout collectLayout;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final TextView collectText;

  @Bindable
  public SchoolDetailsViewModel mViewModel;

  public ActivitySchoolDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton consult,
      ConstraintLayout bottomLayout,
      ConstraintLayout collectLayout,
      ToolbarLayoutBinding toolbarLayout,
      ImageView collectImage,
      TextView collectText) {
    // Hands the component, root and observed-slot count to ViewDataBinding before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.consult = consult;
    this.bottomLayout = bottomLayout;
    this.collectLayout = collectLayout;
    this.toolbarLayout = toolbarLayout;
    this.collectImage = collectImage;
    this.collectText = collectText;
  }
}
