/*
 * Wraps one FAQ result for a list row: the constructor puts it in an observable field the row
 * binds to, and setResult replaces it, notifying the binding when it changes.
 */
package ed.thai.abroadV.ui.fragment.question;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import ed.thai.libcoremodel.base.MultiItemViewModel;
import ed.thai.libcoremodel.entity.FaqBean;

public class QuestionItemViewModel extends MultiItemViewModel<QuestionViewModel> {

    public ObservableField<FaqBean.ResultBean> result = new ObservableField<>();

    public QuestionItemViewModel(@NonNull QuestionViewModel viewModel, FaqBean.ResultBean resultBean) {
        super(viewModel);
        setResult(resultBean);
    }

    public final void setResult(FaqBean.ResultBean resultBean) {
        result.set(resultBean);
    }
}
