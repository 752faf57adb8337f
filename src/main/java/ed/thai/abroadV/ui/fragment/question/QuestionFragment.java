/*
 * Shows the FAQ list screen by inflating fragment_question and binding it to a QuestionViewModel
 * as the viewModel variable; that view model drives the list.
 */
package ed.thai.abroadV.ui.fragment.question;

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
import ed.thai.abroadV.databinding.FragmentQuestionBinding;
import ed.thai.libcoremodel.base.BaseFragment;
import ed.thai.libcoremodel.base.ViewModelFactory;

public class QuestionFragment extends BaseFragment<FragmentQuestionBinding, QuestionViewModel> {
    /**
     * No view in this screen gets a debounced click action.
     */
    @Override
    public void onDebouncingClick(@NonNull View v) {

    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_question;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public QuestionViewModel initViewModel() {
        // Scoped to this fragment and created through the shared factory with the application
        // context.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(QuestionViewModel.class);
    }
}
