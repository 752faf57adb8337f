/*
 * View model for the bind-phone screen. The send-code command checks the entered mobile number and
 * opens a picture verification dialog. When that dialog calls back, it starts a 60-second
 * countdown that disables and relabels the code button through observable fields the layout binds
 * to. The login command sends mobile and code to the bind-phone request. On success it opens
 * HomeActivity and fires the finish event; on failure it hides the progress dialog and toasts the
 * error message.
 */
package ed.thai.abroadV.ui.activity.bind_phone;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import rx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.activity.home.HomeActivity;
import ed.thai.abroadV.ui.dialog.verificationCode.PictureVerificationCodeDialog;
import ed.thai.abroadV.ui.toolbar.ToolbarViewModel;
import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.entity.LoginBean;

import command.BindingAction;
import command.BindingCommand;

import java.util.concurrent.TimeUnit;

import utils.PhoneValidator;

public class BindPhoneViewModel extends ToolbarViewModel<DataRepository> {
    private LoginBean mLoginBean;

    //button
    @SuppressLint("UseCompatLoadingForDrawables")
    public ObservableField<Drawable> btCodeBg = new ObservableField(
            Utils.getApp().getDrawable(R.drawable.color_btn_bg));
    /**
     * Background, text colour and label start in the enabled look; countDownTime switches them to
     * the pressed look and back.
     */
    public ObservableField<Integer> btCodeTextColor = new ObservableField(
            Utils.getApp().getColor(R.color.secondaryFontColor));
    public ObservableField<String> btCodeText = new ObservableField("获取验证码");


    /**
     * Cleared on countdown ticks 1 to 59 and set back to true on tick 60.
     */
    public ObservableField<Boolean> isCodeButtonEnable = new ObservableField<>(true);
    private static final int COUNT_DOWN_TIME = 60;
    public ObservableField<Boolean> checkField = new ObservableField<>(false);
    //输入框
    public ObservableField<String> mobile = new ObservableField<>();
    public ObservableField<String> verificationCode = new ObservableField<>();

    //登录事件
    public BindingCommand<Void> loginMobileClick = new BindingCommand(() -> {
        loginMobile();
    });

    //获取验证码
    public BindingCommand<Void> sendMessageCodeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // An invalid number only shows a toast; no dialog is opened.
            if (PhoneValidator.isMobile(mobile.get())) {
                showPictureVerification(BindPhoneViewModel.this);
            } else {
                toast("请填写正确的手机号！");
            }
        }
    });

    /**
     * 限制时间60s
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void countDownTime() {
        // intervalRange(0, 60, 0, 1 s) emits 0 to 59, the first at once and then one per second,
        // and map shifts them to 1 to 60. Tick 1 shows "重新获取 59" and tick 59 shows "重新获取 1". Tick
        // 60 arrives 59 seconds after the start and restores the original label and colours and
        // re-enables the button.
        addSubscribe(Observable.intervalRange(0, COUNT_DOWN_TIME, 0, 1, TimeUnit.SECONDS)
                .map(aLong -> aLong + 1)
                .subscribe(aLong -> {
                    if (aLong == COUNT_DOWN_TIME) {
                        isCodeButtonEnable.set(true);

                        btCodeText.set("获取验证码");
                        //修改文本背景
                        btCodeBg.set(Utils.getApp().getDrawable(R.drawable.color_btn_bg));
                        //修改文本颜色
                        btCodeTextColor.set(Utils.getApp().getColor(R.color.secondaryFontColor));
                    } else {
                        isCodeButtonEnable.set(false);
                        btCodeText.set("重新获取 " + (COUNT_DOWN_TIME - aLong));
                        btCodeBg.set(Utils.getApp().getDrawable(R.drawable.color_btn_pressed_bg));
                        btCodeTextColor.set(Utils.getApp().getColor(R.color.scrimBackground));
                    }
                }));
    }

    public BindPhoneViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    //跳转会话页
    private void launchHome() {
        // Starts HomeActivity first, then fires the finish event from getUc().
        ActivityUtils.startActivity(HomeActivity.class);
        getUc().getFinishEvent().call();

    }

    /**
     * 绑定手机号
     */
    private void loginMobile() {
        // When the number is invalid or the code is empty, nothing happens, not even a toast.
        if (PhoneValidator.isMobile(mobile.get()) && !TextUtils.isEmpty(verificationCode.get())) {
            showDialog();
            addSubscribe(HttpWrapper.bindingPhone(mobile.get(), verificationCode.get())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(loginBean -> {
                        // The response value is not read; any success leads straight to the home
                        // screen.
                        launchHome();
                    }, throwable -> {
                        dismissDialog();
                        toast(throwable.getMessage());
                    }));
        }
    }

    public void setLoginData(LoginBean loginData) {
        // Only stores the bean; nothing shown in this class reads mLoginBean.
        this.mLoginBean = loginData;
    }

    private void showPictureVerificationCodeDialog() {
        PictureVerificationCodeDialog dialog = PictureVerificationCodeDialog.newInstance(mobile.get());
        dialog.init(ActivityUtils.getTopActivity());
        dialog.show();
        // The countdown starts only when the dialog invokes this callback; its phone and number
        // arguments are ignored.
        dialog.setCallback((phone, number) -> {
            countDownTime();
        });
    }

    /**
     * Static entry point used by the anonymous send-code action, which passes
     * BindPhoneViewModel.this.
     */
    public static void showPictureVerification(BindPhoneViewModel v) {
        v.showPictureVerificationCodeDialog();
    }

}
