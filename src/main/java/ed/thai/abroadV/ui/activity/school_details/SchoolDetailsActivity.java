/*
 * Shows a single school's detail page: launch packs the school name and id into the Intent,
 * initParam reads them back into the public fields, and initData hands them to
 * SchoolDetailsViewModel. The view model is obtained through the shared ViewModelFactory and bound
 * to the layout as the variable viewModel. initStatus styles the status and navigation bars around
 * the toolbar in the bound layout.
 */
package ed.thai.abroadV.ui.activity.school_details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.databinding.ActivitySchoolDetailsBinding;
import ed.thai.libcoremodel.base.BaseActivity;
import ed.thai.libcoremodel.base.ViewModelFactory;

public class SchoolDetailsActivity extends BaseActivity<ActivitySchoolDetailsBinding, SchoolDetailsViewModel> {

    public int schoolId;
    public String schoolName;

    /**
     * Uses the current top activity as the Intent's context, so it can be called from anywhere
     * that has no Context of its own.
     */
    public static void launch(String name, int id) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), SchoolDetailsActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_school_details;
    }

    /**
     * 变量
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // Needs initParam to have run first, or the view model gets a null name and id 0.
        viewModel.setHtmlData(schoolName, schoolId);
    }

    @Override
    public void initParam() {
        super.initParam();
        // A missing "id" extra gives 0, and a missing "name" gives null; both are passed on
        // unchanged.
        schoolId = getIntent().getIntExtra("id", 0);
        schoolName = getIntent().getStringExtra("name");
    }

    @Override
    public void initStatus() {
        super.initStatus();
        ImmersionBar.with(this)
                .navigationBarDarkIcon(false)
                .navigationBarColor(R.color.grey_f6)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.black_33)
                .titleBar(binding.toolbarLayout.toolbar)
                .init();
    }

    @Override
    public SchoolDetailsViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(SchoolDetailsViewModel.class);
    }

    /**
     * Left empty because all clicks on this page go through the view model's binding commands.
     */
    @Override
    public void onDebouncingClick(@NonNull View view) {

    }
}
