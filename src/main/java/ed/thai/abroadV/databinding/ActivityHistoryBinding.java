/*
 * Declares the history screen's binding surface: the included toolbar binding, a placeholder view,
 * the list's RecyclerView, and a bindable HistoryViewModel that a subclass reads while binding.
 * The constructor only stores the views it is given.
 */
package ed.thai.abroadV.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ed.thai.abroadV.ui.activity.history.HistoryViewModel;

public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public HistoryViewModel viewModel;

  public ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayoutBinding toolbar, View placeholderView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
  }
}
