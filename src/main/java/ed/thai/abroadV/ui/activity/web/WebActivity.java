/*
 * Shows either a web page or inline content on a screen with a toolbar. A caller uses start, which
 * puts the title and link into the intent extras. initParam reads them back into the public
 * fields, and initData hands both to WebViewModel, which decides how to render them. The view
 * model comes from the shared ViewModelFactory and is bound to the layout under BR.viewModel.
 */
package ed.thai.abroadV.ui.activity.web;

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
import ed.thai.abroadV.databinding.ActivityWebBinding;
import ed.thai.libcoremodel.base.BaseActivity;
import ed.thai.libcoremodel.base.ViewModelFactory;

public class WebActivity extends BaseActivity<ActivityWebBinding, WebViewModel> {
    public String link;
    public String title;

    /**
     * Launches from the top activity, so code that holds no context, such as a span's click
     * handler, can open this screen.
     */
    public static void start(String title,String link) {
        Intent intent = new Intent(ActivityUtils.getTopActivity(), WebActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("link", link);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on initParam having already filled title and link from the intent extras "title"
        // and "link".
        viewModel.setHtmlData(title,link);
    }

    @Override
    public void onDebouncingClick(@NonNull View v) {

    }

    @Override
    public void initParam() {
        super.initParam();
        link = getIntent().getStringExtra("link");
        title = getIntent().getStringExtra("title");

    }

    @Override

    public void initStatus() {
        super.initStatus();
        ImmersionBar.with(this).titleBar(binding.toolbarLayout.toolbar).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
    }

    @Override
    public WebViewModel initViewModel() {
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, viewModelFactory).get(WebViewModel.class);

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
