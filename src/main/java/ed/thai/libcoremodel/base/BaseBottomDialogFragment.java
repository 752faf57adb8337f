package ed.thai.libcoremodel.base;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the dialogs that sit at the bottom of the screen; the subclasses place their window
 * there in onStart.
 */
public abstract class BaseBottomDialogFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseDialogFragment<V, VM> {
}
