/*
 * Shows the scheme options for one school as a full-screen bottom dialog whose layout is bound to
 * SchemeDialogViewModel. newInstance stores the school bean and the collected flag in the fragment
 * arguments, onCreate reads them back into fields, and initData passes them to the view model,
 * which builds the country, degree and major tag lists. initView spaces those three lists.
 * initViewObservable forwards each change of the collected state from the view model to the
 * listener given to setCollectListener.
 */
package ed.thai.abroadV.ui.dialog.scheme;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.databinding.SchemeDialogBinding;
import ed.thai.abroadV.viewadapter.recyclerview.GridSpacingItemDecoration;
import ed.thai.libcoremodel.base.BaseBottomDialogFragment;
import ed.thai.libcoremodel.base.ViewModelFactory;
import ed.thai.libcoremodel.entity.SchoolDetailsBean;

import callback.ConsumerCallback;

import utils.DensityUtils;

public class SchemeDialog extends BaseBottomDialogFragment<SchemeDialogBinding, SchemeDialogViewModel> {
    public SchoolDetailsBean schoolDetails;
    public boolean isCollected;
    public ConsumerCallback collectListener;

    /**
     * The keys "param1" and "param2" must match those read in onCreate; holding the data in the
     * arguments lets it come back when the fragment is recreated.
     */
    public static SchemeDialog newInstance(SchoolDetailsBean schoolDetailsBean, boolean isCollect) {
        SchemeDialog fragment = new SchemeDialog();
        Bundle args = new Bundle();
        args.putParcelable("param1", schoolDetailsBean);
        args.putBoolean("param2", isCollect);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.scheme_dialog;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();
        // setData reads getCollegeDetail() straight off the bean, so the dialog has to be created
        // through newInstance with a non-null SchoolDetailsBean.
        viewModel.setData(schoolDetails, isCollected);
    }

    @Override
    public void initView() {
        super.initView();
        // All three lists get the same decoration, with 10dp converted to pixels for the current
        // screen density.
        binding.majorListView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F), 4));
        binding.degreeListView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F), 4));
        binding.countryListView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F), 4));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The observer is tied to this fragment's lifecycle, so it is dropped along with the
        // fragment.
        viewModel.uc.collectChanged.observe(this, this::notifyCollect);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BaseDialogStyle);
        // Without arguments the fields keep their defaults, null and false.
        if (getArguments() != null) {
            schoolDetails = getArguments().getParcelable("param1");
            isCollected = getArguments().getBoolean("param2");
        }
    }

    @Override
    public void onDebouncingClick(@NonNull View v) {

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Bottom gravity plus MATCH_PARENT in both directions makes the dialog window fill
                // the screen, anchored at the bottom edge.
                params.gravity = Gravity.BOTTOM;
                params.width = FrameLayout.LayoutParams.MATCH_PARENT;
                params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
    }

    private void notifyCollect(Boolean isCollect) {
        // There is no null check here, so setCollectListener has to be called before a collect
        // request can succeed.
        collectListener.accept(isCollect);
    }

    public void setCollectListener(ConsumerCallback listener) {
        this.collectListener = listener;
    }

    @Override
    public SchemeDialogViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(SchemeDialogViewModel.class);
    }
}
