package ed.thai.libcoremodel.base;

import androidx.annotation.NonNull;

/**
 * View model of one item of a list, holding the view model of the screen that shows the list.
 */
public class MultiItemViewModel<VM extends BaseViewModel> {

    protected VM viewModel;

    public MultiItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
