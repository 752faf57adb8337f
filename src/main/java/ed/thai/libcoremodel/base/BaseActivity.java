package ed.thai.libcoremodel.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of every activity: inflates the layout through data binding and joins it to the view model
 * (see ScreenBinder). Set-up order: initParam, then, once the view model's onCreate has run and
 * the binding holds it, initStatus, initView, initData and initViewObservable.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    protected V binding;
    protected VM viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = initViewModel();
        viewModel.getUc().getFinishEvent().observe(this, v -> finish());
        ScreenBinder.bind(this, this, this, binding, initVariableId(), viewModel, () -> {
            initStatus();
            initView();
            initData();
            initViewObservable();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * The layout to inflate.
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * The binding variable that receives the view model.
     */
    public abstract int initVariableId();

    public abstract VM initViewModel();

    public abstract void onDebouncingClick(@NonNull View view);

    /**
     * Reads the Intent; runs before the view model is created.
     */
    public void initParam() {
    }

    /**
     * Status and navigation bars.
     */
    public void initStatus() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initViewObservable() {
    }
}
