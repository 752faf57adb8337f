/*
 * Abstract binding for a question screen layout that holds an image view, a recycler view and the
 * QuestionViewModel variable.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ed.thai.abroadV.ui.fragment.question.QuestionViewModel;

public abstract class FragmentQuestionBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final RecyclerView recyclerView;
  // variables
  @Bindable
  public QuestionViewModel mViewModel;

  /**
   * Only stores the two views located by the subclass and passes the root and slot count to
   * ViewDataBinding.
   */
  public FragmentQuestionBinding(Object _bindingComponent,
    View _root, int _localFieldCount, ImageView _imageView, RecyclerView _recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = _imageView;
    this.recyclerView = _recyclerView;
  }
}
