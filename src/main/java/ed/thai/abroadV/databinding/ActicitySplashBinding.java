/*
 * Abstract data-binding base for the splash screen that holds the splash ImageView and a bindable
 * SplashViewModel reference for a concrete subclass to bind.
 */
package ed.thai.abroadV.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ed.thai.abroadV.ui.activity.splash.SplashViewModel;

public abstract class ActicitySplashBinding extends ViewDataBinding {

    @Bindable
    public SplashViewModel mViewModel;

    @NonNull
    public final ImageView splashImage;

    /**
     * Passes the local observable count up to ViewDataBinding and keeps the image view for
     * callers.
     */
    public ActicitySplashBinding(Object _bindingComponent, View _root,int _localFieldCount, ImageView splashImage) {
        super(_bindingComponent,_root, _localFieldCount);
        this.splashImage = splashImage;
    }
}
