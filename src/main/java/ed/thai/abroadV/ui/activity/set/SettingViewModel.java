package ed.thai.abroadV.ui.activity.set;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.b_2;
import com.blankj.utilcode.util.d_2;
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
import scheduler.RxSchedulers;
import style.DialogBackground;

public class SettingViewModel extends ToolbarViewModel<DataRepository> {
    public SettingViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    private VersionBean mVersionBean;

    private String privacyStr;

    /**
     * Built once when the view model is created: "V " followed by the value of b_2.e().
     */
    public ObservableField<String> appVersion = new ObservableField<>("V " + b_2.e());
    public ObservableField<Boolean> isUpdateVersion = new ObservableField<>(false);

    /**
     * 退出登录
     */
    private void showOutLoginDialog() {
        // Confirming clears the login state first and only then goes to LoginActivity.
        MessageDialog.S1()
                .g2(DialogBackground.getBackground())
                .i2("退出登录")//标题内容
                .c2("退出以后，您将无法使用app,确定退出当前账号")//正文
                .d2("确定退出")
                .a2("再想想")
                .b2(new TextInfo().i(Utils.a().getColor(R.color.white)))
                .f2(new TextInfo().i(Utils.a().getColor(R.color.white)))
                .e2(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean a(MessageDialog baseDialog, View v) {
                        SystemStateJudge.exitLogin();
                        ActivityUtils.m(LoginActivity.class);
                        ActivityUtils.c(LoginActivity.class);
                        return false;
                    }
                })
                .h2(DialogX.THEME.LIGHT)
                .j0();
    }

    /**
     * 版本检查
     */
    private void versionCheck() {
        // Any successful response is treated as a new version being available. An error resets the
        // flag to false, so the flag only reflects the latest check.
        addSubscribe(HttpWrapper.versionCheck()
                .p(RxSchedulers.applySchedulers())
                .w(versionBean -> {
                    d_2.i("新版本=" + versionBean.getVersionName());
                    isUpdateVersion.set(true);
                    mVersionBean = versionBean;
                }, throwable -> {
                    isUpdateVersion.set(false);
                    d_2.k(throwable.getMessage());
                }));
    }

    /**
     * The title is set and the version check starts once per view model instance, not on every
     * resume.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        setTitleText(Utils.a().getString(R.string.set));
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
            ActivityUtils.m(FeedbackActivity.class);
        }
    });
    /**
     * 投诉建议
     */
    public BindingCommand<Void> complaintClick = new BindingCommand<Void>(new BindingAction() {
        @Override
        public void call() {
            ActivityUtils.m(ReportActivity.class);
        }
    });
    /**
     * 注销
     */
    public BindingCommand<Void> writeOffClick = new BindingCommand<Void>(new BindingAction() {
        @Override
        public void call() {
            // This is the account cancellation (注销) flow, separate from the plain logout handled
            // by logoutClick.
            BaseDialogFragment<DialogLogoutBinding, LogoutViewModel> logoutDialog = new LogoutDialog();
            logoutDialog.init(ActivityUtils.h());
            logoutDialog.show();
        }
    });
    /**
     * 退出登录
     */
    public BindingCommand<Void> logoutClick = new BindingCommand<Void>(new BindingAction() {
        @Override
        public void call() {
            // Logout only happens after the user confirms in the dialog. This click itself changes
            // no state.
            showOutLoginDialog();
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
