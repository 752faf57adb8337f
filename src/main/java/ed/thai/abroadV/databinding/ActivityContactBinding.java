package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.ui.activity.contact.ContactViewModel;

/**
 * Base binding for the contact layout: the included toolbar, the contact mobile text and the
 * static views found by id. viewModel is its only bindable variable.
 */
public abstract class ActivityContactBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView contactMobileText;

  @Bindable
  public ContactViewModel viewModel;

  public ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarLayoutBinding toolbarLayout,
      ImageView imageView,
      TextView textView2,
      TextView textView3,
      TextView contactMobileText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarLayout;
    this.imageView = imageView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.contactMobileText = contactMobileText;
  }
}
