/*
 * Backs the personal-centre screen with observable fields for avatar, gender icon, nickname,
 * browsing-history count and collection count, plus click commands that open other screens.
 * onCreate registers for the "user", "collect" and "history" messages, so other screens can
 * trigger a reload of the matching part. It shows the user cached in SystemStateJudge or fetches
 * it when none is cached, and then always loads both counts. A pull-to-refresh sets isFreshEnable
 * and repeats both loads; the flag is cleared only when the user-info request finishes, whether it
 * succeeds or fails, never by the counts.
 */
package ed.thai.abroadV.ui.fragment.center;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import command.BindingAction;
import command.BindingCommand;
import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.activity.contact.ContactActivity;
import ed.thai.abroadV.ui.activity.feedback.FeedbackActivity;
import ed.thai.abroadV.ui.activity.history.HistoryActivity;
import ed.thai.abroadV.ui.activity.set.SettingActivity;
import ed.thai.abroadV.ui.activity.user.UserInfoActivity;
import ed.thai.abroadV.ui.activity.web.WebActivity;
import ed.thai.libcoremodel.base.BaseViewModel;
import ed.thai.libcoremodel.bus.Messenger;
import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.entity.HistoryBean;
import ed.thai.libcoremodel.entity.UserData;
import ed.thai.libcoremodel.manage.SystemStateJudge;
import rx.RxSchedulers;

/**
 * 个人中心ViewModel
 */
public class CenterViewModel extends BaseViewModel<DataRepository> {
    /**
     * The suppression covers calling getDrawable on the application context for the default avatar
     * drawable.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public ObservableField<Drawable> headerRes = new ObservableField<>(
            Utils.getApp().getDrawable(R.drawable.header));
    //默认头像
    public ObservableField<Integer> placeholderRes = new ObservableField<>(R.drawable.header);
    /**
     * Starts as the boy icon and is replaced from the user's gender in setUserStatus.
     */
    public ObservableField<Drawable> sexRes = new ObservableField<>(Utils.getApp().getDrawable(R.drawable.boy));
    /**
     * Stays null until a user with a non-empty avatar is shown.
     */
    public ObservableField<String> headerUrl = new ObservableField<>();
    public ObservableField<Boolean> isImgCircle = new ObservableField<>(true);

    /**
     * True while a refresh's user-info request is running; the layout reads it as the refresh
     * indicator's state.
     */
    public ObservableField<Boolean> isFreshEnable = new ObservableField<>(false);
    //用户昵称
    public ObservableField<String> mobile = new ObservableField<>("");
    //浏览历史
    public ObservableField<String> browsingHistory = new ObservableField<>("");
    //收藏
    public ObservableField<String> collect = new ObservableField<>("");

    public CenterViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    //浏览历史
    public BindingCommand historyClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // History and collections open the same activity; only the title string passed to it
            // tells them apart.
            HistoryActivity.launch(Utils.getApp().getString(R.string.history));
        }
    });

    //收藏
    public BindingCommand collectClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            HistoryActivity.launch(Utils.getApp().getString(R.string.mycollects));
        }
    });

    //个人信息
    public BindingCommand<Void> userInfoClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ActivityUtils.startActivity(UserInfoActivity.class);
        }
    });

    //设置
    public BindingCommand<Void> setClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ActivityUtils.startActivity(SettingActivity.class);
        }
    });

    /**
     * 隐私协议
     */
    public BindingCommand<Void> privacyClick = new BindingCommand<Void>(() -> openPrivacyPolicy());

    /**
     * 反馈
     */
    public BindingCommand<Void> feedbackClick = new BindingCommand<Void>(() -> openFeedback());
    /**
     * 联系客服
     */
    public BindingCommand<Void> serviceClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ActivityUtils.startActivity(ContactActivity.class);
        }
    });

    /**
     * 刷新
     */
    public BindingCommand<Void> refreshCommand = new BindingCommand<Void>(new BindingAction() {
        @Override
        public void call() {
            // The flag goes up before the requests start, and the user-info callbacks bring it
            // back down.
            isFreshEnable.set(true);
            getUserInfo();
            loadCounts();
        }
    });

    /**
     * 获取收藏数量
     */
    private void getCollectCount() {
        // The response's totalCount becomes the collect text; an error is only logged, so the
        // previous text stays on screen.
        addSubscribe(HttpWrapper.getCollegeCount().compose(RxSchedulers.applySchedulers()).subscribe(this::setCollectCount, this::onCollectCountError));
    }

    /**
     * 获取浏览历史数量
     */
    private void getHistoryCount() {
        // The history endpoint's totalCount fills browsingHistory the same way, and a failure
        // leaves the old value.
        addSubscribe(HttpWrapper.history().compose(RxSchedulers.applySchedulers()).subscribe(this::setHistoryCount, this::onHistoryCountError));
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        addSubscribe(HttpWrapper.getUserInfo().compose(RxSchedulers.applySchedulers()).subscribe(this::onUserInfoLoaded, this::onUserInfoError));
    }


    /**
     * The two requests run independently and may finish in either order, since each writes its own
     * field.
     */
    private void loadCounts() {
        getHistoryCount();
        getCollectCount();
    }

    private void onCollectCountError(Throwable throwable) throws Throwable {
        LogUtils.e(throwable.getMessage());
    }

    private void onHistoryCountError(Throwable throwable) throws Throwable {
        LogUtils.e(throwable.getMessage());
    }

    private void onUserInfoLoaded(UserData data) throws Throwable {
        // Caching the user lets the next onCreate show the profile without a request.
        SystemStateJudge.setUser(data);
        setUserStatus(data);
        isFreshEnable.set(false);
    }

    private void onUserInfoError(Throwable e) throws Throwable {
        // The flag is cleared on failure too, so a failed refresh does not leave the indicator
        // spinning.
        isFreshEnable.set(false);
        LogUtils.e(e.getMessage());
    }

    private void setUserStatus(UserData data) {
        // The field named mobile receives the nickname, not a phone number.
        mobile.set(data.getNickname());
        // An empty avatar leaves headerUrl unchanged, so an earlier URL is kept.
        if (!TextUtils.isEmpty(data.getAvatar())) {

            // The avatar is a relative path added to the static host prefix, e.g. "a/1.png" becomes
            // prefix + "a/1.png".
            headerUrl.set(System.getProperty("abroadV.staticUrl", "https://static.app.example/") + data.getAvatar());
        }

        // isMale true shows the boy drawable; otherwise the girl drawable.
        sexRes.set(data.isMale() ? Utils.getApp().getDrawable(R.drawable.boy) : Utils.getApp().getDrawable(R.drawable.girl));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each token is tied to one reload, so a message sent elsewhere under "user", "collect" or
        // "history" reruns only that request.
        Messenger.getDefault().register(this, "user", this::getUserInfo);
        Messenger.getDefault().register(this, "collect", this::getCollectCount);
        Messenger.getDefault().register(this, "history", this::getHistoryCount);
        UserData user = SystemStateJudge.getUser();
        // A cached user is shown with no request, and it is only refetched by a refresh or a
        // "user" message.
        if (user != null) {
            setUserStatus(user);
        } else {
            getUserInfo();
        }
        // The counts are fetched on every creation, even when the user came from the cache.
        loadCounts();
    }

    private void setCollectCount(HistoryBean data) throws Throwable {
        // String.valueOf turns the count into display text, for example 12 becomes "12".
        collect.set(String.valueOf(data.getTotalCount()));
    }

    private void setHistoryCount(HistoryBean data) throws Throwable {
        browsingHistory.set(String.valueOf(data.getTotalCount()));
    }

    /**
     * 隐私协议
     */
    private static void openPrivacyPolicy() {
        // Opens the in-app web page titled with the localised privacy-policy string, at a fixed
        // address.
        WebActivity.start(Utils.getApp().getString(R.string.privacy_policy), "https://api.app.example/privacy");
    }

    /**
     * 反馈
     */
    private static void openFeedback() {
        ActivityUtils.startActivity(FeedbackActivity.class);
    }
}
