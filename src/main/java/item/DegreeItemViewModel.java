package item;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import ed.thai.abroadV.ui.dialog.scheme.SchemeDialogViewModel;
import ed.thai.libcoremodel.base.MultiItemViewModel;
import ed.thai.libcoremodel.entity.SchoolDetailsBean;

import command.BindingCommand;

/**
 * One degree tag of the scheme dialog; a click selects it.
 */
public class DegreeItemViewModel extends MultiItemViewModel<SchemeDialogViewModel> {
    private final SchoolDetailsBean.CollegeDetailBean.SupportDegreeBean bean;
    public ObservableField<SchoolDetailsBean.CollegeDetailBean.SupportDegreeBean> label = new ObservableField<>();
    /**
     * The tag's background: SchemeDialogViewModel sets the selected or the normal one.
     */
    public ObservableField<Drawable> background = new ObservableField<>();
    /**
     * The colour resource of the tag's text.
     */
    public ObservableField<Integer> textColor = new ObservableField<>();
    public BindingCommand<Void> clickOnItemLanguage = new BindingCommand<>(() -> viewModel.setDegreePosition(viewModel.observableDegreeList.indexOf(this)));

    public DegreeItemViewModel(@NonNull SchemeDialogViewModel viewModel, SchoolDetailsBean.CollegeDetailBean.SupportDegreeBean bean) {
        super(viewModel);
        this.bean = bean;
        label.set(bean);
    }

    public SchoolDetailsBean.CollegeDetailBean.SupportDegreeBean getBean() {
        return bean;
    }
}
