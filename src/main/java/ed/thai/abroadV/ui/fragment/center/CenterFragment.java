/*
 * Hosts the personal-centre screen: it inflates fragment_center, binds CenterViewModel to the
 * layout's viewModel variable, and leaves all data loading and navigation to that view model. The
 * view model comes from the shared factory and is scoped to this fragment, so it lives as long as
 * the fragment does.
 */
package ed.thai.abroadV.ui.fragment.center;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;

import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.databinding.FragmentCenterBinding;
import ed.thai.libcoremodel.base.BaseFragment;
import ed.thai.libcoremodel.base.ViewModelFactory;

public class CenterFragment extends BaseFragment<FragmentCenterBinding, CenterViewModel> {
    @Override
    public CenterViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());

        // The fragment is the scope, so each CenterFragment gets its own CenterViewModel.
        return ViewModelProviders.of(this, factory).get(CenterViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_center;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void onDebouncingClick(@NonNull View v) {

    }
}
