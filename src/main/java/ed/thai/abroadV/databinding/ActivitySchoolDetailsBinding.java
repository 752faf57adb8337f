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
 * icon and text, the bottom bar and the included toolbar (contains).
 */
public abstract class ActivitySchoolDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton aboutSchool;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout admissions;

  @NonNull
  public final ToolbarLayoutBinding contains;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView title;

  @Bindable
  public SchoolDetailsViewModel mViewModel;

  public ActivitySchoolDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton aboutSchool,
      ConstraintLayout bottomLayout,
      ConstraintLayout admissions,
      ToolbarLayoutBinding contains,
      ImageView imageView2,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutSchool = aboutSchool;
    this.bottomLayout = bottomLayout;
    this.admissions = admissions;
    this.contains = contains;
    this.imageView2 = imageView2;
    this.title = title;
  }
}
