/*
 * Shows the profile-editing screen. It binds a UserInfoViewModel to its layout under the viewModel
 * variable and styles the bars with a white status bar and dark icons around the toolbar. Clicks
 * are handled by the view model's commands.
 */
package ed.thai.abroadV.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.databinding.ActivityUserInfoBinding;
import ed.thai.libcoremodel.base.BaseActivity;
import ed.thai.libcoremodel.base.ViewModelFactory;

public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding, UserInfoViewModel> {

    @Override
    public void initStatus() {
        super.initStatus();
        // titleBar makes room above the toolbar for the status bar, so the toolbar content is not
        // drawn under it.
        ImmersionBar.with(this)
                .navigationBarDarkIcon(false)
                .statusBarDarkFont(true)
                .titleBar(binding.toolbar.toolbar)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.color_black)
                .init();
    }

    @Override
    public UserInfoViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(UserInfoViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }
}
