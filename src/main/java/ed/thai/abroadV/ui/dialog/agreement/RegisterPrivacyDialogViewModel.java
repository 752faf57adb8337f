/*
 * Backs the privacy dialog. yesClick and noClick are bound from the layout, and when run they fire
 * the agree and disagree events that RegisterPrivacyDialog observes. onCreate fills the welcome
 * title with the app name.
 */
package ed.thai.abroadV.ui.dialog.agreement;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.AppUtils;

import command.BindingAction;
import command.BindingCommand;
import ed.thai.libcoremodel.base.BaseViewModel;
import ed.thai.libcoremodel.bus.event.SingleLiveEvent;
import ed.thai.libcoremodel.data.source.DataRepository;

public class RegisterPrivacyDialogViewModel extends BaseViewModel<DataRepository> {
    public PrivacyUiEvents uc = new PrivacyUiEvents();

    public RegisterPrivacyDialogViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
    //欢迎标题
    public ObservableField<String> title = new ObservableField<>();

    //点击事件
    public BindingCommand<Void> yesClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // The Void event carries no data; only the fact of the tap matters to the observer.
            uc.agreeEvent.call();
        }
    });
    public BindingCommand<Void> noClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.disagreeEvent.call();
        }
    });
    @Override
    public void onCreate() {
        super.onCreate();
        // With an app name of "Foo" the title reads 欢迎使用Foo!.
        title.set("欢迎使用"+ AppUtils.getAppName() + "!");

    }

    /**
     * Groups the one-shot events the dialog observes; titleEvent and messageEvent carry strings
     * that the dialog stores in its static pending fields.
     */
    public static class PrivacyUiEvents {
        public SingleLiveEvent<Void> agreeEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> disagreeEvent = new SingleLiveEvent<>();
        //标题事件
        public SingleLiveEvent<String> titleEvent = new SingleLiveEvent<>();
        //消息事件
        public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();

    }
}
