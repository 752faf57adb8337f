package ed.thai.abroadV.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import item.CountryItemViewModel;

/**
 * Base for the country tag item layout. It holds no views, only the bound CountryItemViewModel in
 * item.
 */
public abstract class CountryTagItemBinding extends ViewDataBinding {

    @Bindable
    public CountryItemViewModel item;

    public CountryTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
