/*
 * Hosts the settings screen. It supplies the layout and the binding variable id, and gets
 * SettingViewModel from the shared ViewModelFactory. It styles the status and navigation bars with
 * ImmersionBar. All actions on the screen are binding commands in the view model, so the click
 * handler here is empty.
 */
package ed.thai.abroadV.ui.activity.set;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.databinding.ActivitySettingBinding;
import ed.thai.libcoremodel.base.BaseActivity;
import ed.thai.libcoremodel.base.ViewModelFactory;

public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    /**
     * 变量
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initStatus() {
        super.initStatus();
        ImmersionBar.with(this)
                .navigationBarDarkIcon(false)
                .statusBarDarkFont(true)
                .titleBar(binding.toolbar.toolbar)
                .statusBarColor(R.color.black_33)
                .navigationBarColor(R.color.grey_f6)
                .init();
    }

    @Override
    public SettingViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(SettingViewModel.class);
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }
}
