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
  public final ImageView ImgView;

  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final TextView firstPoint;

  @NonNull
  public final TextView textQs;

  @NonNull
  public final TextView nameLayout;

  @NonNull
  public final TextView secondPoint;

  @NonNull
  public final TextView textView;

  @Bindable
  public SchoolItemViewModel mItem;

  public SchoolItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ImgView,
      FlexboxLayout tagLayout,
      TextView firstPoint,
      TextView textQs,
      TextView nameLayout,
      TextView secondPoint,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImgView = ImgView;
    this.tagLayout = tagLayout;
    this.firstPoint = firstPoint;
    this.textQs = textQs;
    this.nameLayout = nameLayout;
    this.secondPoint = secondPoint;
    this.textView = textView;
  }
}
