package item;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import ed.thai.abroadV.ui.dialog.scheme.SchemeDialogViewModel;
import ed.thai.libcoremodel.base.MultiItemViewModel;
import ed.thai.libcoremodel.entity.SchoolDetailsBean;

import command.BindingCommand;

/**
 * One major tag of the scheme dialog; a click selects it.
 */
public class MajorItemViewModel extends MultiItemViewModel<SchemeDialogViewModel> {
    private final SchoolDetailsBean.CollegeDetailBean.SupportMajorBean bean;
    public ObservableField<SchoolDetailsBean.CollegeDetailBean.SupportMajorBean> major = new ObservableField<>();
    /**
     * The tag's background: SchemeDialogViewModel sets the selected or the normal one.
     */
    public ObservableField<Drawable> background = new ObservableField<>();
    /**
     * The colour resource of the tag's text.
     */
    public ObservableField<Integer> textColor = new ObservableField<>();
    public BindingCommand<Void> onClick = new BindingCommand<>(() -> viewModel.setMajorPosition(viewModel.observableMajorList.indexOf(this)));

    public MajorItemViewModel(@NonNull SchemeDialogViewModel viewModel, SchoolDetailsBean.CollegeDetailBean.SupportMajorBean bean) {
        super(viewModel);
        this.bean = bean;
        major.set(bean);
    }

    public SchoolDetailsBean.CollegeDetailBean.SupportMajorBean getBean() {
        return bean;
    }
}
