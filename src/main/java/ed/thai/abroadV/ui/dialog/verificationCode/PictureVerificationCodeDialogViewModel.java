/*
 * Fetches a captcha image, decodes it into a drawable bound to the dialog's layout, and checks the
 * typed code with the server. The last fetched captcha is kept so that its id goes out with the
 * confirmation together with the mobile number set by getData. Confirm clicks and the keyboard's
 * done action share one path: a local length check, then the request, then confirmEvent on
 * success. The refresh click, a failed confirmation, creation and getData each fetch a new
 * captcha, and every fetch replaces both the picture and the stored captcha.
 */
package ed.thai.abroadV.ui.dialog.verificationCode;

import android.app.Application;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.BindingAction;
import command.BindingCommand;
import ed.thai.libcoremodel.base.BaseViewModel;
import ed.thai.libcoremodel.bus.event.SingleLiveEvent;
import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.entity.VerificationImageBean;
import rx.RxSchedulers;

/**
 * 图片验证码弹框ViewModel
 */
public class PictureVerificationCodeDialogViewModel extends BaseViewModel<DataRepository> {
    /**
     * 验证码图片
     */
    public ObservableField<Drawable> verificationCodePicture = new ObservableField<>();
    /* 验证码输入框内容*/
    public ObservableField<String> verificationCode = new ObservableField<>();
    /**
     * Holds the most recent captcha response; it stays null until the first fetch succeeds, and
     * then the confirmation sends an empty id.
     */
    private VerificationImageBean mVerificationImageBean;
    /**
     * 手机号
     */
    private String mMobile;

    public PictureVerificationCodeDialogViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * Only confirmEvent is fired in this class; the dialog observes it to receive the accepted
     * code.
     */
    public static class UiEvents {
        /*验证码确认*/
        public SingleLiveEvent<String> confirmEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> dismissEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> toastEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    }

    public UiEvents uc = new UiEvents();
    /**
     * 确认点击事件
     */
    public BindingCommand<Void> confirmClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            confirmVerificationCode();
        }
    });
    /**
     * 键盘事件
     */
    public BindingCommand<Integer> sendKeyBoardActionClick = new BindingCommand<>(this::handleKeyboardAction);
    /**
     * 关闭点击事件
     */
    public BindingCommand<Void> closeClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Closing goes through the base view model's dialog event, not through a member of
            // UiEvents.
            getUc().getDialogFragmentEvent().call();
        }
    });
    /**
     * 刷新验证码点击事件
     */
    public BindingCommand<Void> refreshClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // A new captcha also gets a new id, so a code typed for the old picture no longer
            // matches.
            getImageData();
        }
    });


    /**
     * 确认验证码
     */
    private void confirmVerificationCode() {
        // Empty input or fewer than four characters, for example "12a", fails here with a toast
        // and sends no request.
        if (TextUtils.isEmpty(verificationCode.get()) || verificationCode.get().length() < 4) {
            toast("验证码错误");
            return;
        }
        // The loading indicator is dismissed on both success and error.
        showDialog();
        // The backend checks the code against the captchaId of the image shown and then sends the
        // SMS code; a captcha is used up by any attempt, so a failure fetches a new one.
        String captchaId = mVerificationImageBean == null ? "" : mVerificationImageBean.getCaptchaId();
        addSubscribe(HttpWrapper.getCode(mMobile, captchaId, verificationCode.get())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    dismissDialog();
                    // The value sent is the text field's content at the time of the response, and
                    // the dialog forwards it to its callback.
                    uc.confirmEvent.setValue(verificationCode.get());
                }, e -> {
                    dismissDialog();
                    toast(e.getMessage());
                    getImageData();
                }));
    }

    // 6: 键盘完成键
    private void handleKeyboardAction(Integer actionId) {
        // Other IME actions, such as next or go, are ignored.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            confirmVerificationCode();
        }
    }

    public void getData(String mobile) {
        // mMobile stays null until this runs, and confirmation uses whatever value it holds.
        mMobile = mobile;
        getImageData();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Creation already fetches an image, so getData's fetch may replace it; the response that
        // arrives last decides the picture and the id.
        getImageData();
    }

    /**
     * The image data is a data URL ("data:image/png;base64,..."); the part after the comma is the
     * picture.
     */
    private void getImageData() {
        addSubscribe(HttpWrapper.getCaptcha()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(bean -> {
                    mVerificationImageBean = bean;
                    // If the string has no comma, indexOf returns -1, the start index becomes 0,
                    // and the whole string is decoded.
                    byte[] image = Base64.decode(bean.getData().substring(bean.getData().indexOf(',') + 1), Base64.DEFAULT);
                    verificationCodePicture.set(new BitmapDrawable(getApplication().getResources(),
                            BitmapFactory.decodeByteArray(image, 0, image.length)));
                }, e -> toast(e.getMessage())));
    }
}
