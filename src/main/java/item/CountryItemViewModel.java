package item;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import ed.thai.abroadV.ui.dialog.scheme.SchemeDialogViewModel;
import ed.thai.libcoremodel.base.MultiItemViewModel;
import ed.thai.libcoremodel.entity.SchoolDetailsBean;

import command.BindingCommand;

/**
 * One country tag of the scheme dialog; a click selects it.
 */
public class CountryItemViewModel extends MultiItemViewModel<SchemeDialogViewModel> {
    private final SchoolDetailsBean.CollegeDetailBean.SupportCountryBean bean;
    public ObservableField<SchoolDetailsBean.CollegeDetailBean.SupportCountryBean> country = new ObservableField<>();
    /**
     * The tag's background: SchemeDialogViewModel sets the selected or the normal one.
     */
    public ObservableField<Drawable> background = new ObservableField<>();
    /**
     * The colour resource of the tag's text.
     */
    public ObservableField<Integer> textColor = new ObservableField<>();
    public BindingCommand<Void> clickOnItemLanguage = new BindingCommand<>(() -> viewModel.setCountryPosition(viewModel.observableCountryList.indexOf(this)));

    public CountryItemViewModel(@NonNull SchemeDialogViewModel viewModel, SchoolDetailsBean.CollegeDetailBean.SupportCountryBean bean) {
        super(viewModel);
        this.bean = bean;
        country.set(bean);
    }

    public SchoolDetailsBean.CollegeDetailBean.SupportCountryBean getBean() {
        return bean;
    }
}
