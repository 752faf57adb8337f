/*
 * Abstract base for the web screen binding. It holds the included toolbar's binding and the
 * bindable WebViewModel, which the generated subclass reads when it fills the WebView.
 */
package ed.thai.abroadV.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.ui.activity.web.WebViewModel;

public abstract class ActivityWebBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;
    @Bindable
    public WebViewModel mWebViewModel;

    public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarLayoutBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
    }
}
