/*
 * Screen for binding a phone number. It reads a LoginBean from the launching intent's "login"
 * extra and hands it to a BindPhoneViewModel built through the shared ViewModelFactory. It also
 * styles the system bars around the included toolbar.
 */
package ed.thai.abroadV.ui.activity.bind_phone;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.databinding.ActivityBindPhoneBinding;
import ed.thai.libcoremodel.base.BaseActivity;
import ed.thai.libcoremodel.base.ViewModelFactory;
import ed.thai.libcoremodel.entity.LoginBean;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding, BindPhoneViewModel> {

    /**
     * Static, so the value outlives this activity instance and is shared by every
     * BindPhoneActivity; each initParam call overwrites it.
     */
    public static LoginBean loginBean;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_phone;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public BindPhoneViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(BindPhoneViewModel.class);
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }

    @Override
    public void initParam() {
        super.initParam();
        // Null when the intent carries no "login" extra, and setLoginData then receives null.
        loginBean = getIntent().getParcelableExtra("login");
    }

    @Override
    public void initData() {
        super.initData();
        // Passes the bean stored by initParam, so this relies on initParam having run first.
        viewModel.setLoginData(loginBean);
    }

    @Override
    public void initStatus() {
        super.initStatus();
        // Passes the included layout's toolbar as the title bar, so ImmersionBar lays it out
        // against the status bar.
        ImmersionBar
                .with(this)
                .navigationBarDarkIcon(false)
                .statusBarDarkFont(true)
                .titleBar(binding.toolbarLayout.toolbar)
                .navigationBarColor(R.color.secondaryFontColor)
                .init();
    }
}
