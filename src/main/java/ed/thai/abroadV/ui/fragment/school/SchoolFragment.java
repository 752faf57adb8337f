/*
 * Shows a paged, divided list of schools for one country, with the list state held by
 * SchoolViewModel. newInstance stores the country in the arguments and onCreate reads it back
 * under the same key. initData then hands it to the view model, which needs it before any page can
 * be fetched. initView only adds row dividers; loading and binding of rows happen in the view
 * model and layout.
 */
package ed.thai.abroadV.ui.fragment.school;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.databinding.FragmentSchoolBinding;
import ed.thai.libcoremodel.base.BaseFragment;
import ed.thai.libcoremodel.base.ViewModelFactory;
import ed.thai.libcoremodel.entity.CountryBean;

public class SchoolFragment extends BaseFragment<FragmentSchoolBinding, SchoolViewModel> {

    /**
     * Stays null when the fragment has no arguments, in which case setData receives null.
     */
    public CountryBean country;

    public static SchoolFragment newInstance(CountryBean country) {
        SchoolFragment fragment = new SchoolFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in onCreate, or the country is lost.
        bundle.putParcelable("country_param", country);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded so that a fragment created without newInstance does not fail here.
        if (getArguments() != null) {
            country = getArguments().getParcelable("country_param");
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_school;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SchoolViewModel initViewModel() {
        // The factory supplies the DataRepository that the SchoolViewModel constructor needs.
        // Scoping to this fragment keeps one view model per fragment across configuration changes.
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(SchoolViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public void initData() {
        super.initData();
        // loadData reads the country's id, so this call has to happen before the paged list
        // fetches its first page.
        viewModel.setData(country);
    }

    @Override
    public void initView() {
        super.initView();
        // The divider's default drawable is replaced below, so only shape_divider_20_20 is drawn
        // between rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(ActivityUtils.getTopActivity(), DividerItemDecoration.VERTICAL);

        Drawable drawable = Utils.getApp().getDrawable(R.drawable.shape_divider_20_20);
        itemDecoration.setDrawable(drawable);
        binding.recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Clicks on rows are handled by each SchoolItemViewModel's itemClick, not here.
     */
    @Override
    public void onDebouncingClick(@NonNull View v) {

    }
}
