/*
 * Backs one row of the history list. It wraps a history result, exposes the first college's data,
 * thumbnail URL and tag views as observable fields for data binding, and turns row taps into calls
 * on the parent HistoryViewModel. The constructor binds the bean at once, so every field is filled
 * before the row is shown.
 */
package ed.thai.abroadV.ui.activity.history;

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
import ed.thai.libcoremodel.entity.HistoryBean;

import command.BindingAction;
import command.BindingCommand;
import command.BindingConsumer;

import utils.DensityUtils;

public class HistoryItemViewModel extends MultiItemViewModel<HistoryViewModel> {
    //    定义数据bean
    public HistoryBean.ResultBean resultBean;

    //所有的属性请用ObservableField封装，数据结构ObservableField<T>
    public ObservableField<String> imageUrl = new ObservableField<>();
    /**
     * Set to the first entry of the result's college list; that is the only entry ever shown.
     */
    public ObservableField<HistoryBean.ResultBean.CollegeBean> college = new ObservableField<>();
    public ObservableList<View> tags = new ObservableArrayList<>();
    public ObservableField<Integer> textSize = new ObservableField<>(13);
    public ObservableField<Integer> spacing = new ObservableField<>(5);

    public HistoryItemViewModel(@NonNull HistoryViewModel viewModel, HistoryBean.ResultBean bean) {
        super(viewModel);
        this.bindData(bean);

    }

    public BindingCommand<Void> schoolClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Opens the school details page with the name and id of the same first college that
            // bindData shows.
            SchoolDetailsActivity.launch(resultBean.getCollege().get(0).getName(),resultBean.getCollege().get(0).getId());
        }
    });

    /**
     * Both delete commands pass the same bean to the parent view model, but through different
     * methods: deleteItem here and delete for removeClick, which receives the tapped view and does
     * not use it.
     */
    public BindingCommand<Void> deleteClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            viewModel.deleteItem(resultBean);
        }
    });
    public BindingCommand<View> removeClick = new BindingCommand<>(new BindingConsumer<View>() {
        @Override
        public void call(View view) {
            viewModel.delete(resultBean);
        }
    });

    public final void bindData(HistoryBean.ResultBean bean) {
        this.resultBean = bean;
        // Expects at least one college; get(0) throws on an empty list.
        HistoryBean.ResultBean.CollegeBean collegeBean = bean.getCollege().get(0);
        college.set(collegeBean);
        // The base comes from the abroadV.staticUrl system property, or the built-in default when
        // the property is unset, and the thumb path is appended unchanged.
        imageUrl.set(System.getProperty("abroadV.staticUrl", "https://static.app.example/") + collegeBean.getThumb());
        for (HistoryBean.ResultBean.CollegeBean.TagBean item : collegeBean.getTag()) {
            // Each chip is created with the top activity as its context, so an activity must be in
            // the foreground when the row is bound.
            TextView textView = new TextView(ActivityUtils.getTopActivity());
            textView.setText(item.getLabel());
            textView.setBackgroundResource(R.drawable.shape_tag_bg);
            textView.setTextSize(11);
            textView.setTextColor(Utils.getApp().getColor(R.color.tagTextColor));
            textView.setPadding(DensityUtils.dp2px(4f), 0, DensityUtils.dp2px(4f), 0);
            // tags is only ever appended to, so each bindData call adds chips after any already
            // present.
            this.tags.add(textView);
        }
    }
}
