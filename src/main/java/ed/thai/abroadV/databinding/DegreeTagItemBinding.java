/*
 * Abstract binding base for a one-view tag layout: it holds the bindable DegreeItemViewModel that
 * subclasses read when binding.
 */
package ed.thai.abroadV.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import item.DegreeItemViewModel;

public abstract class DegreeTagItemBinding extends ViewDataBinding {


    public DegreeTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Bindable
    public DegreeItemViewModel item;
}
