/*
 * Drives the login screen, by phone number plus SMS code or by WeChat. Both login commands require
 * checkField to be true. Each path sends a login request, stores the returned token in
 * SystemStateJudge and fetches the user's info. It then stores the user, opens HomeActivity and
 * fires the finish event. A loading dialog opens before each request chain and closes on its final
 * success or on any failure. Requesting an SMS code starts a 60-second countdown that disables the
 * code button and changes its label, background and text colour.
 */
package ed.thai.abroadV.ui.activity.login;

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
import ed.thai.libcoremodel.base.BaseViewModel;
import ed.thai.libcoremodel.bus.Messenger;
import ed.thai.libcoremodel.bus.entity.WeiXin;
import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.entity.LoginBean;
import ed.thai.libcoremodel.entity.UserData;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import command.BindingAction;
import command.BindingCommand;

import java.util.concurrent.TimeUnit;

import utils.PhoneValidator;

import wechat.WechatHelper;

public class LoginViewModel extends BaseViewModel<DataRepository> {

    /**
     * Length of the resend lockout in seconds, and also the number of ticks the countdown emits.
     */
    private static final int COUNT_DOWN_TIME = 60;

    /**
     * These fields start with the code button's ready look; countDownTime switches them between
     * the ready and waiting looks.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public ObservableField<Drawable> btCodeBg = new ObservableField<>(Utils.getApp().getDrawable(R.drawable.color_btn_bg));
    public ObservableField<Integer> btCodeTextColor = new ObservableField<>(Utils.getApp().getColor(R.color.secondaryFontColor));
    public ObservableField<String> btCodeText = new ObservableField<>("获取验证码");
    public ObservableField<Boolean> isCodeButtonEnable = new ObservableField<>(true);
    public ObservableField<Boolean> checkField = new ObservableField<>(false);
    public ObservableField<String> mobile = new ObservableField<>();
    public ObservableField<String> verificationCode = new ObservableField<>();

    /**
     * Static entry points that forward to the private getCode and getWechatCode; the click
     * commands below call through them.
     */
    public static void requestCode(LoginViewModel viewModel) {
        viewModel.getCode();
    }
    public static void requestWechatCode(LoginViewModel viewModel) {
        viewModel.getWechatCode();
    }
    @SuppressLint("UseCompatLoadingForDrawables")
    private void countDownTime() {
        // intervalRange emits 0 to 59 one second apart with no initial delay, and the map shifts
        // this to 1 to 60. At l = 1 the button is disabled and the label shows 60 - 1 = 59. At l =
        // 60, about 59 seconds later, the ready state is restored.
        this.addSubscribe(Observable.intervalRange(0, COUNT_DOWN_TIME, 0, 1, TimeUnit.SECONDS)
                .map(l -> l + 1)
                .subscribe(l -> {
                    if (l == COUNT_DOWN_TIME) {
                        isCodeButtonEnable.set(true);
                        btCodeText.set("获取验证码");
                        btCodeBg.set(Utils.getApp().getDrawable(R.drawable.color_btn_bg));
                        btCodeTextColor.set(Utils.getApp().getColor(R.color.secondaryFontColor));
                    } else {
                        isCodeButtonEnable.set(false);
                        btCodeText.set("重新获取 " + (COUNT_DOWN_TIME - l));
                        btCodeBg.set(Utils.getApp().getDrawable(R.drawable.color_btn_pressed_bg));
                        btCodeTextColor.set(Utils.getApp().getColor(R.color.scrimBackground));
                    }
                }));
    }


    public LoginViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    private void getCode() {

        this.showDialog();
        // When called from sendMessageCodeClick, mobile has already passed PhoneValidator.
        this.addSubscribe(HttpWrapper.getCode(mobile.get())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(r -> {
                            // The countdown starts only after the server accepts the request; on
                            // failure the button stays enabled and the error message is toasted.
                            countDownTime();
                            dismissDialog();
                        },
                        t -> {
                            dismissDialog();
                            toast(t.getMessage());
                        }));
    }

    private void getWechatCode() {
        if (!checkField.get()) {
            toast("请阅读并下方协议并勾选！");
            return;
        }else{
            // This only starts WeChat authorization; the result arrives later as a WeiXin message
            // handled in onCreate.
            WechatHelper.requestAuth();
        }

    }


    private void loginMobile() {
        if (!checkField.get()) {
            toast("请阅读并下方协议并勾选！");
            return;
        }
        // An invalid number or an empty code ends the attempt with no message, unlike the
        // unchecked agreement.
        if (!PhoneValidator.isMobile(mobile.get())) {
           return;
        }
        if(TextUtils.isEmpty(verificationCode.get())){
            return;
        }

        this.showDialog();
        this.addSubscribe(HttpWrapper.loginMobile(mobile.get(),verificationCode.get())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(r -> {
                            // The dialog stays open here; getUserInfo closes it once the user info
                            // arrives or fails.
                            getUserInfo(r);
                        },
                        t -> {
                            dismissDialog();
                            toast(t.getMessage());
                        }));
    }

    private void loginWechat(String code) {

        this.showDialog();
        this.addSubscribe(HttpWrapper.loginWx(code)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(r -> {
                            getUserInfo(r);
                        },
                        t -> {
                            dismissDialog();
                            toast(t.getMessage());
                        }));
    }

    private void getUserInfo(LoginBean loginBean) {
        // The token is stored first, before the user-info request starts.
        SystemStateJudge.setToken(loginBean.getToken());

        this.addSubscribe(HttpWrapper.getUserInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(r -> {
                            dismissDialog();
                            launchHome(r);
                        },
                        t -> {
                            dismissDialog();
                            toast(t.getMessage());
                        }));
    }

    public BindingCommand<Void> loginMobileClick = new BindingCommand<>(this::loginMobile);

    public BindingCommand<Void> loginWechatClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            LoginViewModel.requestWechatCode(LoginViewModel.this);
        }
    });

    public BindingCommand<Void> sendMessageCodeClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (PhoneValidator.isMobile(mobile.get())) {
                LoginViewModel.requestCode(LoginViewModel.this);
            } else {
                toast("请填写正确的手机号！");
            }
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        Messenger.getDefault().register(this, WeiXin.class
                , t -> {
                    // Only successful WeiXin results of the login type lead to loginWechat; other
                    // types and failures are ignored here.
                    if(t.getType()==WeiXin.TYPE_LOGIN && t.isOk()) {
                        loginWechat(t.getCode());
                    }
                });
    }


    private void launchHome(UserData userData) {
        SystemStateJudge.setUser(userData);
        ActivityUtils.startActivity(HomeActivity.class);
        // The user is stored before HomeActivity starts, and the finish event fires last, after
        // the launch has been requested.
        getUc().getFinishEvent().call();
    }
}
