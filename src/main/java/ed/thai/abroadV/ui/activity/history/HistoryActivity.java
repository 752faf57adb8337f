/*
 * Shows a paged list of either saved collections or viewing history, chosen by the type string
 * passed in at launch. launch puts the type in the name extra, initParam reads it back, and
 * initData hands it to HistoryViewModel. The view model uses it as the title and to pick the
 * endpoints. The activity itself only styles the bars and adds row dividers to the list.
 */
package ed.thai.abroadV.ui.activity.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.databinding.ActivityHistoryBinding;
import ed.thai.libcoremodel.base.BaseActivity;
import ed.thai.libcoremodel.base.ViewModelFactory;

public class HistoryActivity extends BaseActivity<ActivityHistoryBinding, HistoryViewModel> {
    /**
     * Starts from the current top activity. Any type other than the collections string loads
     * history.
     */
    public static void launch(String type) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), HistoryActivity.class);
        intent.putExtra("name", type);
        ActivityUtils.startActivity(intent);
    }
    public String historyType;
    @Override
    public void initParam() {
        super.initParam();
        // Must be present, because HistoryViewModel calls equals on this value when loading and
        // deleting.
        historyType = getIntent().getStringExtra("name");
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on historyType having been read in initParam, since this is the only place the
        // view model receives its type.
        viewModel.setData(historyType);
    }

    @Override
    public void initStatus() {
        super.initStatus();
        ImmersionBar.with(this)
                .navigationBarDarkIcon(false)
                .navigationBarColor(R.color.secondaryFontColor)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.bar_color)
                .titleBar(binding.toolbar.toolbar)
                .init();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_history;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public HistoryViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(HistoryViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        // A vertical divider draws a line between rows, and the divider_line drawable replaces the
        // default one.
        DividerItemDecoration itemDecor = new DividerItemDecoration(ActivityUtils.getTopActivity(), DividerItemDecoration.VERTICAL);
        itemDecor.setDrawable(Utils.getApp().getDrawable(R.drawable.divider_line));
        binding.recyclerView.addItemDecoration(itemDecor);
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }
}
