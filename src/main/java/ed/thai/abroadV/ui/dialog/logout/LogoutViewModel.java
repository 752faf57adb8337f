/*
 * Backs the logout confirmation dialog: confirmClick posts a log-off request to the server, and
 * cancelClick only raises the dialog-fragment event. A progress dialog is shown while the request
 * runs. On success and on error alike it is dismissed, the saved login is cleared, and the app is
 * reset to the login screen.
 */
package ed.thai.abroadV.ui.dialog.logout;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import rx.RxSchedulers;
import ed.thai.abroadV.ui.activity.login.LoginActivity;
import ed.thai.libcoremodel.base.BaseViewModel;
import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import command.BindingAction;
import command.BindingCommand;

public class LogoutViewModel extends BaseViewModel<DataRepository> {

    public LogoutViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public BindingCommand<Void> confirmClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            logOff();
        }
    });

    public BindingCommand<Void> cancelClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Cancelling makes no network call and leaves the login state untouched.
            getUc().getDialogFragmentEvent().call();
        }
    });

    // The local login state is cleared whether or not the server call succeeds
    private void logOff() {
        showDialog();
        addSubscribe(HttpWrapper.postLogOff()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    dismissDialog();
                    SystemStateJudge.exitLogin();
                    ActivityUtils.startActivity(LoginActivity.class);
                    // Opens the login screen first, then finishes every activity not of that
                    // class, so the login screen is the one left.
                    ActivityUtils.finishOtherActivities(LoginActivity.class);
                }, throwable -> {
                    dismissDialog();
                    // The error is only logged; the user sees no message before being sent to the
                    // login screen.
                    LogUtils.e(throwable.getMessage());
                    SystemStateJudge.exitLogin();
                    ActivityUtils.startActivity(LoginActivity.class);
                    ActivityUtils.finishOtherActivities(LoginActivity.class);
                }));
    }
}
