/*
 * Base binding for a major tag item; it has no view fields, only the MajorItemViewModel that the
 * subclass binds into its single view.
 */
package ed.thai.abroadV.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import item.MajorItemViewModel;

public abstract class MajorTagItemBinding extends ViewDataBinding {
    @Bindable
    public MajorItemViewModel mViewModel;

    public MajorTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
