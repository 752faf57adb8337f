/*
 * Runs each dialog's setup. onCreateView inflates the subclass's layout into a binding, and
 * onViewCreated creates the view model and ties its dialog event to dismiss. It then hands the
 * binding and view model to ScreenBinder with a callback that runs initView, initData and
 * initViewObservable, and onDestroyView unbinds. init(Activity) must run before show(), because
 * show() uses the fragment manager that init stores.
 */
package ed.thai.libcoremodel.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the dialogs: as BaseFragment, and the view model's dialog event dismisses it. View
 * models create these dialogs themselves, so init(Activity) names the activity that show() shows
 * it in.
 */
public abstract class BaseDialogFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends DialogFragment {

    protected V binding;
    protected VM viewModel;
    private FragmentManager fragmentManager;

    public void init(Activity activity) {
        // The cast requires a FragmentActivity; any other Activity throws ClassCastException here.
        fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
    }

    public void show() {
        // The class's simple name is used as the fragment tag, so two dialogs of the same class
        // share one tag.
        show(fragmentManager, getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment machinery adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = initViewModel();
        // This is observed with the view's lifecycle, so the observer ends when the view is
        // destroyed and is registered afresh for a new view.
        viewModel.getUc().getDialogFragmentEvent().observe(getViewLifecycleOwner(), v -> dismiss());
        ScreenBinder.bind(this, getViewLifecycleOwner(), requireActivity(), binding, initVariableId(), viewModel, () -> {
            initView();
            initData();
            initViewObservable();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is set in onCreateView, so it is non-null here whenever a view was created.
        binding.unbind();
    }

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
