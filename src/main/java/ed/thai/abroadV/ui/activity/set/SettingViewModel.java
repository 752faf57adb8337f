/*
 * Drives the settings screen. onCreate sets the title and starts a version check, and the check's
 * outcome sets isUpdateVersion. Feedback and complaint open their activities, and the
 * account-removal command opens LogoutDialog. The logout command shows a confirmation dialog that
 * clears the login state and leaves LoginActivity as the only activity. Requests are registered
 * through addSubscribe from the base view model.
 */
package ed.thai.abroadV.ui.activity.set;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;

import ed.thai.abroadV.R;
import ed.thai.abroadV.databinding.DialogLogoutBinding;
import ed.thai.abroadV.ui.activity.feedback.FeedbackActivity;
import ed.thai.abroadV.ui.activity.login.LoginActivity;
import ed.thai.abroadV.ui.activity.suggestion.ReportActivity;
import ed.thai.abroadV.ui.dialog.logout.LogoutDialog;
import ed.thai.abroadV.ui.dialog.logout.LogoutViewModel;
import ed.thai.abroadV.ui.toolbar.ToolbarViewModel;
import ed.thai.libcoremodel.base.BaseDialogFragment;
import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.entity.VersionBean;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import command.BindingAction;
import command.BindingCommand;
import rx.RxSchedulers;
import style.DialogBackground;

public class SettingViewModel extends ToolbarViewModel<DataRepository> {
    public SettingViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Holds the last version returned by the server; it stays null until a check succeeds.
     */
    private VersionBean mVersionBean;

    private String privacyStr;

    /**
     * Built once when the view model is created: "V " followed by the value of AppUtils.getAppVersionName().
     */
    public ObservableField<String> appVersion = new ObservableField<>("V " + AppUtils.getAppVersionName());
    public ObservableField<Boolean> isUpdateVersion = new ObservableField<>(false);

    /**
     * 退出登录
     */
    private void showOutLoginDialog() {
        // Built with DialogX: the light theme and the app's DialogBackground style, with white
        // text on both buttons. Only the confirm button has a listener, so cancelling just closes
        // the dialog.
        MessageDialog.build()
                .setStyle(DialogBackground.get())
                .setTitle("退出登录")//标题内容
                .setMessage("退出以后，您将无法使用app,确定退出当前账号")//正文
                .setOkButton("确定退出")
                .setCancelButton("再想想")
                .setCancelTextInfo(new TextInfo().setFontColor(Utils.getApp().getColor(R.color.white)))
                .setOkTextInfo(new TextInfo().setFontColor(Utils.getApp().getColor(R.color.white)))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {
                        // Login state is cleared before LoginActivity is shown, so the new screen
                        // starts logged out.
                        SystemStateJudge.exitLogin();
                        ActivityUtils.startActivity(LoginActivity.class);
                        // Runs after LoginActivity is started, so closing every other activity
                        // still leaves a screen open.
                        ActivityUtils.finishOtherActivities(LoginActivity.class);
                        // Returning false lets DialogX close the dialog after the click.
                        return false;
                    }
                })
                .setTheme(DialogX.THEME.LIGHT)
                .show();
    }

    /**
     * 版本检查
     */
    private void versionCheck() {
        addSubscribe(HttpWrapper.versionCheck()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(versionBean -> {
                    LogUtils.d("新版本=" + versionBean.getVersionName());
                    // Any successful response marks an update as available; the version name is
                    // only logged, not compared with the installed one.
                    isUpdateVersion.set(true);
                    mVersionBean = versionBean;
                }, throwable -> {
                    // A failed request hides the update marker.
                    isUpdateVersion.set(false);
                    LogUtils.e(throwable.getMessage());
                }));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText(Utils.getApp().getString(R.string.set));
        // Runs once per view model, so an update found later during the same screen is not picked
        // up.
        versionCheck();
    }

    /**
     * 版本
     */
    public BindingCommand<Void> versionClick = new BindingCommand<Void>(new BindingAction() {
        @Override
        public void call() {
        }
    });
    /**
     * 意见反馈
     */
    public BindingCommand<Void> feedbackClick = new BindingCommand<Void>(new BindingAction() {
        @Override
        public void call() {
            ActivityUtils.startActivity(FeedbackActivity.class);
        }
    });
    /**
     * 投诉建议
     */
    public BindingCommand<Void> complaintClick = new BindingCommand<Void>(new BindingAction() {
        @Override
        public void call() {
            ActivityUtils.startActivity(ReportActivity.class);
        }
    });
    /**
     * 注销
     */
    public BindingCommand<Void> writeOffClick = new BindingCommand<Void>(new BindingAction() {
        @Override
        public void call() {
            // Account removal gets its own dialog, shown over the top activity; it is separate
            // from the logout confirmation below.
            BaseDialogFragment<DialogLogoutBinding, LogoutViewModel> logoutDialog = new LogoutDialog();
            logoutDialog.init(ActivityUtils.getTopActivity());
            logoutDialog.show();
        }
    });
    /**
     * 退出登录
     */
    public BindingCommand<Void> logoutClick = new BindingCommand<Void>(new BindingAction() {
        @Override
        public void call() {
            // Logging out always asks for confirmation first instead of acting right away.
            showOutLoginDialog();
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
