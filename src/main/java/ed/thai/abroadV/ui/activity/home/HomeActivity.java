/*
 * Main screen that hosts the bottom-navigation tabs. It styles the system bars, hides the action
 * bar and wires the bottom navigation to the nav host's controller. It also supplies a
 * HomeViewModel from the shared factory, bound to the layout's viewModel variable.
 */
package ed.thai.abroadV.ui.activity.home;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.blankj.utilcode.util.Utils;
import com.google.android.material.navigation.NavigationBarView;
import com.gyf.immersionbar.ImmersionBar;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.databinding.ActivityHomeBinding;
import ed.thai.libcoremodel.base.BaseActivity;
import ed.thai.libcoremodel.base.ViewModelFactory;

import utils.DensityUtils;

public class HomeActivity extends BaseActivity<ActivityHomeBinding, HomeViewModel> {

    @Override
    public void initStatus() {
        super.initStatus();
        // Sets dark status-bar text on the primary colour and light navigation-bar icons on the
        // secondary colour.
        ImmersionBar.with(this)
                .navigationBarDarkIcon(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.primaryColor)
                .navigationBarColor(R.color.secondaryFontColor)
                .init();
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initView() {
        super.initView();
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // These three destinations are top level, so none of them shows an up arrow.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_search, R.id.navigation_history)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController);
        // A null tint list draws the menu icons in their own colours rather than tinting them.
        binding.bottomNavigation.setItemIconTintList(null);
        binding.bottomNavigation.setItemIconSize(DensityUtils.dp2px(33f));
        binding.bottomNavigation.setItemPaddingTop(DensityUtils.dp2px(2f));
        // This must come after setupWithNavController, because that call installs its own item
        // listener and this one replaces it.
        binding.bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // If the tab's destination is already on the back stack, pop back to it and keep
                // it, so reselecting a tab returns to its existing screen instead of stacking a
                // new copy. Otherwise navigate as usual.
                if (navController.popBackStack(item.getItemId(), false)) {
                    return true;
                }
                return NavigationUI.onNavDestinationSelected(item, navController);
            }
        });
    }

    @Override
    public HomeViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(HomeViewModel.class);
    }

    @Override
    public void onDebouncingClick(@NonNull View v) {

    }
}
