/*
 * Decides where the app goes after the splash. onCreate first checks the stored privacy-agreement
 * flag: if it is unset, a dialog is shown and only its agree callback continues; otherwise
 * loadData runs at once. loadData starts a one-shot one-second timer that opens the home or login
 * screen and then signals the splash to finish. For a logged-in user it also fetches the profile
 * into SystemStateJudge in parallel.
 */
package ed.thai.abroadV.ui.activity.splash;

import android.app.Application;

import androidx.annotation.NonNull;

import rx.RxSchedulers;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import ed.thai.abroadV.ui.activity.home.HomeActivity;
import ed.thai.abroadV.ui.activity.login.LoginActivity;
import ed.thai.abroadV.ui.dialog.agreement.RegisterPrivacyDialog;
import ed.thai.libcoremodel.base.BaseViewModel;
import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import callback.AgreeCallback;

import java.util.concurrent.TimeUnit;

public class SplashViewModel extends BaseViewModel<DataRepository> {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public SplashViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    private void getUserInfo() {
        // This runs beside the timer, not before it, and a failure is only logged, so navigation
        // happens either way.
        addSubscribe(HttpWrapper.getUserInfo()
                .observeOn(RxSchedulers.mainThread())
                .subscribe(SystemStateJudge::setUser, throwable -> LogUtils.e(throwable.getMessage())));
    }

    private void goToMainActivity() {
        // Login state is read when the timer fires, not when it was started.
        if (SystemStateJudge.isLogin()) {
            ActivityUtils.startActivity(HomeActivity.class);
        } else {
            ActivityUtils.startActivity(LoginActivity.class);
        }
        // The finish signal follows the start call, so the next screen is already launched when
        // the splash closes.
        getUc().getFinishEvent().call();
    }
    private void showPrivacyDialog() {
        RegisterPrivacyDialog registerDialog = new RegisterPrivacyDialog();
        registerDialog.setCallback(new AgreeCallback() {
            @Override
            public void onAgree() {
                // The agreement is stored before loading, so on the next launch onCreate goes
                // straight to loadData.
                SystemStateJudge.setAgreePrivacyAgreement(true);
                loadData();
            }
        });
        registerDialog.init(ActivityUtils.getTopActivity());
        registerDialog.show();
    }
    private void start() {
        // take(1) turns the interval into a single emission 1000 ms after subscription, so
        // goToMainActivity runs exactly once per loadData call.
        Disposable disposable = Observable.interval(1000, 0, TimeUnit.MILLISECONDS)
                .take(1)
                .subscribeOn(RxSchedulers.mainThread())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(aLong -> goToMainActivity());
        // The timer is kept in its own container, separate from addSubscribe, so onCleared can
        // cancel a pending jump.
        mCompositeDisposable.add(disposable);
    }
    public void loadData() {
        start();
        if (SystemStateJudge.isLogin()) {
            getUserInfo();
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        if (!SystemStateJudge.hasAgreePrivacyAgreement()) {
            showPrivacyDialog();
        } else {
            loadData();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The splash has gone, so its timer must not open the next screen.
        mCompositeDisposable.dispose();
    }
}
