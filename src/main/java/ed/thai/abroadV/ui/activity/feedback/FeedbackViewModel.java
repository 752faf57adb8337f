/*
 * Backs the feedback form. The two bound fields hold the contact method and the description, and
 * submitClick validates both before sending them to the server. A successful submit shows a toast
 * and fires the finish event so the screen closes. A failure keeps the form filled and shows the
 * error message.
 */
package ed.thai.abroadV.ui.activity.feedback;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.Utils;

import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.toolbar.ToolbarViewModel;
import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;

import rx.RxSchedulers;
import command.BindingCommand;

public class FeedbackViewModel extends ToolbarViewModel<DataRepository> {
    public ObservableField<String> touchWay = new ObservableField<>();
    public ObservableField<String> feedbackDesc = new ObservableField<>();
    public BindingCommand<Void> submitClick;

    public FeedbackViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        submitClick = new BindingCommand<>(this::submitFeedback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText(Utils.getApp().getString(R.string.feedback_title));
    }

    private void submitFeedback() {
        // The contact field is checked first, so with both fields empty only the contact prompt
        // appears. TextUtils.isEmpty treats null, from a field never edited, as empty.
        if (TextUtils.isEmpty(touchWay.get())) {
            toast("请填写联系方式！");
            return;
        }

        if (TextUtils.isEmpty(feedbackDesc.get())) {
            toast("反馈内容不能为空！");
            return;
        }

        showDialog();
        // The description is passed first and the contact second.
        addSubscribe(HttpWrapper.feedbackSubmit(feedbackDesc.get(), touchWay.get())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    dismissDialog();
                    toast(Utils.getApp().getString(R.string.feedback_success));
                    // The finish event asks the hosting activity to close, but only after the
                    // success toast has been queued.
                    getUc().getFinishEvent().call();
                }, e -> {
                    dismissDialog();
                    // The exception's own message becomes the toast text.
                    toast(e.getMessage());
                }));

    }
}
