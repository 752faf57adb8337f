/*
 * Home-screen view model that reacts to two messenger tokens. On "user" it refetches the current
 * user's info and stores it in SystemStateJudge. On "login" it sends the app back to the login
 * screen.
 */
package ed.thai.abroadV.ui.activity.home;

import android.app.Application;

import androidx.annotation.NonNull;

import rx.RxSchedulers;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import ed.thai.abroadV.ui.activity.login.LoginActivity;
import ed.thai.libcoremodel.base.BaseViewModel;
import ed.thai.libcoremodel.bus.Messenger;
import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.manage.SystemStateJudge;

public class HomeViewModel extends BaseViewModel<DataRepository> {



    private void getUserInfo() {

        // The request runs through applySchedulers and is tied to this view model by addSubscribe.
        // A failure is only logged, so the stored user stays as it was.
        this.addSubscribe(HttpWrapper.getUserInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(r -> {
                            SystemStateJudge.setUser(r);
                        },
                        t -> {
                            LogUtils.e(t.getMessage());
                        }));
    }


    public HomeViewModel(@NonNull Application application,DataRepository model) {
        super(application,model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Messenger.getDefault().register(this, "user"
                , () -> {
                    getUserInfo();
                });
        Messenger.getDefault().register(this, "login"
                , () -> {
                    ActivityUtils.startActivity(LoginActivity.class);
                    // Every activity other than the login screen is finished, so back cannot
                    // return into the app.
                    ActivityUtils.finishOtherActivities(LoginActivity.class);
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}
