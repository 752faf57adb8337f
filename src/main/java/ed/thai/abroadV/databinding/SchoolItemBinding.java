/*
 * Holds the views of one school row: the image, the tag flexbox and five texts. It also holds a
 * bindable mItem of type SchoolItemViewModel. The constructor hands the binding component, root
 * and slot count to ViewDataBinding and keeps each view in a final field.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import ed.thai.abroadV.ui.fragment.school.SchoolItemViewModel;

/**
 * Base binding for one school row: the image, the tag layout and the texts.
 */
public abstract class SchoolItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView schoolImage;

  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final TextView firstPoint;

  @NonNull
  public final TextView qsText;

  @NonNull
  public final TextView nameLayout;

  @NonNull
  public final TextView secondPoint;

  @NonNull
  public final TextView nameText;

  @Bindable
  public SchoolItemViewModel mItem;

  /**
   * The five TextView parameters in a row are stored by position. Passing them in another order
   * would swap the texts with no compile error.
   */
  public SchoolItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView schoolImage,
      FlexboxLayout tagLayout,
      TextView firstPoint,
      TextView qsText,
      TextView nameLayout,
      TextView secondPoint,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.schoolImage = schoolImage;
    this.tagLayout = tagLayout;
    this.firstPoint = firstPoint;
    this.qsText = qsText;
    this.nameLayout = nameLayout;
    this.secondPoint = secondPoint;
    this.nameText = nameText;
  }
}
