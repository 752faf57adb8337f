package ed.thai.abroadV.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ed.thai.abroadV.ui.fragment.school.SchoolViewModel;

/**
 * Base binding for the school list fragment: the list of schools and the viewModel variable.
 */
public abstract class FragmentSchoolBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public SchoolViewModel mViewModel;

  public FragmentSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
