/*
 * Holds the bound state of one school row and builds it from a SchoolListBean.ResultBean. bindData
 * sets the bean, derives the full thumbnail address and builds one styled TextView per tag.
 * itemClick opens the details screen for whatever bean was bound last.
 */
package ed.thai.abroadV.ui.fragment.school;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.activity.school_details.SchoolDetailsActivity;
import ed.thai.libcoremodel.base.MultiItemViewModel;
import ed.thai.libcoremodel.entity.SchoolListBean;

import command.BindingCommand;

import java.util.List;

import utils.DensityUtils;

public class SchoolItemViewModel extends MultiItemViewModel<SchoolViewModel> {
    /**
     * The configured static prefix plus the bean's thumb path, joined with no separator added.
     */
    public ObservableField<String> thumbUrl = new ObservableField<>();
    public ObservableField<SchoolListBean.ResultBean> resultBean = new ObservableField<>();
    /**
     * Holds ready-made views rather than strings, so the layout can place them directly.
     */
    public ObservableList<View> tags = new ObservableArrayList<>();
    /**
     * Both this value (13) and spacing (5) keep their initial values, since nothing in this class
     * sets them.
     */
    public ObservableField<Integer> textSize = new ObservableField<>(13);
    public ObservableField<Integer> spacing = new ObservableField<>(5);

    public SchoolListBean.ResultBean bean;
    public SchoolItemViewModel(@NonNull SchoolViewModel viewModel, SchoolListBean.ResultBean bean) {
        super(viewModel);
        this.bindData(bean);
    }


    /**
     * Final because the constructor calls it, so a subclass cannot change what happens during
     * construction.
     */
    public final void bindData(SchoolListBean.ResultBean bean) {
        this.bean = bean;
        resultBean.set(bean);
        // The system property "abroadV.staticUrl" overrides the default prefix. A thumb of "a.jpg"
        // ends up as the prefix followed directly by "a.jpg".
        thumbUrl.set(System.getProperty("abroadV.staticUrl", "https://static.app.example/") + bean.getThumb());
        List<SchoolListBean.ResultBean.TagBean> tagBeans = bean.getTag();
        // Clearing first makes a second bindData replace the tags instead of appending to the old
        // ones.
        tags.clear();
        for (SchoolListBean.ResultBean.TagBean tagBean : tagBeans) {
            // Each view is created with the activity currently on top as its context.
            TextView textView = new TextView(ActivityUtils.getTopActivity());
            textView.setText(tagBean.getLabel());
            textView.setBackgroundResource(R.drawable.shape_tag_grey);
            textView.setTextSize(11.0F);
            textView.setTextColor(Utils.getApp().getColor(R.color.colorAccent));
            // 4 dp of horizontal padding on each side and none vertically.
            textView.setPadding(DensityUtils.dp2px(4.0F), 0, DensityUtils.dp2px(4.0F), 0);
            tags.add(textView);
        }
    }

    public BindingCommand<Void> itemClick = new BindingCommand<>(new command.BindingAction() {
        @Override
        public void call() {
            // Passes the name and id of the bean set by the most recent bindData.
            SchoolDetailsActivity.launch(bean.getName(), bean.getId());
        }
    });
}
