package ed.thai.libcoremodel.base;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kongzue.dialogx.dialogs.WaitDialog;

/**
 * Joins a screen (activity, fragment or dialog fragment) to its binding and view model; shared by
 * the base screens.
 */
final class ScreenBinder {

    private ScreenBinder() {
    }

    /**
     * The view model follows the screen's lifecycle. When that lifecycle reaches CREATED (at once
     * if it already has), the view model's onCreate runs first, as observers are called in the
     * order they were added; then the view model is set into the binding, the first binding pass
     * is made, the loading dialog follows the view model's events and setUp runs.
     */
    static void bind(LifecycleOwner screen, LifecycleOwner viewOwner, Activity activity, ViewDataBinding binding,
                     int variableId, BaseViewModel<?> viewModel, Runnable setUp) {
        screen.getLifecycle().addObserver(viewModel);
        screen.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                owner.getLifecycle().removeObserver(this);
                binding.setLifecycleOwner(viewOwner);
                binding.setVariable(variableId, viewModel);
                binding.executePendingBindings();
                viewModel.getUc().getShowDialogEvent().observe(viewOwner, v -> WaitDialog.show(activity, "加载中..."));
                viewModel.getUc().getDismissDialogEvent().observe(viewOwner, v -> WaitDialog.dismiss(activity));
                setUp.run();
            }
        });
    }
}
