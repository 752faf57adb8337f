/*
 * Inflates the layout id the subclass returns into a binding. Once the view exists, it asks the
 * subclass for its view model and passes both to ScreenBinder. The fragment is already created at
 * that point, so the three init hooks run at once. The binding is unbound whenever the view is
 * destroyed.
 */
package ed.thai.libcoremodel.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of every fragment: a binding per view, joined to the view model (see ScreenBinder); then
 * initView, initData and initViewObservable.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    protected V binding;
    protected VM viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = initViewModel();
        // The fragment is the owner the view model follows. The view's lifecycle owner drives the
        // binding and the dialog observers, so those end with each view rather than outliving it.
        ScreenBinder.bind(this, getViewLifecycleOwner(), requireActivity(), binding, initVariableId(), viewModel, () -> {
            initView();
            initData();
            initViewObservable();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    /**
     * Returns the layout resource id; only that id is used from the call here.
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    public abstract VM initViewModel();

    public abstract void onDebouncingClick(@NonNull View v);

    public void initView() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
