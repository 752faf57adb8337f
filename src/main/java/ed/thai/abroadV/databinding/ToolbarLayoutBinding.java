/*
 * Abstract data-binding base for a toolbar layout. It holds the nav icon and Toolbar views and two
 * bindable variables, a custom view and a ToolbarViewModel. A concrete subclass supplies
 * setViewModel.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.ui.toolbar.ToolbarViewModel;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView navIcon ;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public View customView ;

  @Bindable
  public ToolbarViewModel viewModel ;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes the subclass's observable
   * slots from it.
   */
  public ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView navIcon, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navIcon= navIcon;
    this.toolbar= toolbar;
  }

  public abstract void setViewModel(@Nullable
      ToolbarViewModel viewModel) ;
}
