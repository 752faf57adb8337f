/*
 * Hosts the contact-service screen. It inflates activity_contact, binds ContactViewModel to the
 * layout's viewModel variable and styles the system bars. All loading and saving logic lives in
 * the view model, and clicks routed through onDebouncingClick do nothing here.
 */
package ed.thai.abroadV.ui.activity.contact;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.databinding.ActivityContactBinding;
import ed.thai.libcoremodel.base.BaseActivity;
import ed.thai.libcoremodel.base.ViewModelFactory;

public class ContactActivity extends BaseActivity<ActivityContactBinding, ContactViewModel> {
    @Override
    public void initStatus() {
        super.initStatus();
        // Puts the toolbar from the included toolbar layout below the status bar and sets the bar
        // colors and icon shades. This reads binding, so binding must already be non-null when
        // this runs.
        ImmersionBar.with(this)
                .navigationBarDarkIcon(false)
                .navigationBarColor(R.color.secondaryFontColor)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.bar_color)
                .titleBar(binding.toolbarLayout.toolbar)
                .init();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_contact;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ContactViewModel initViewModel() {
        // The shared factory supplies the application and DataRepository that the view model's
        // constructor needs. ViewModelProviders keeps the instance across configuration changes.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(ContactViewModel.class);
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }
}
