package ed.thai.abroadV.ui.activity.home;

import android.app.Application;

import androidx.annotation.NonNull;

import rx.RxSchedulers;

import com.blankj.utilcode.util.a_2;
import com.blankj.utilcode.util.d_2;

import ed.thai.abroadV.ui.activity.login.LoginActivity;
import ed.thai.libcoremodel.base.BaseViewModel;
import ed.thai.libcoremodel.bus.Messenger;
import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.manage.SystemStateJudge;

/**
 * Reacts to the app-wide "user" and "login" messages for as long as it stays registered.
 */
public class HomeViewModel extends BaseViewModel<DataRepository> {



    private void getUserInfo() {

        this.addSubscribe(HttpWrapper.getUserInfo()
                .p(RxSchedulers.applySchedulers())
                .w(r -> {
                            // A successful fetch replaces the stored user. A failure leaves the
                            // previously stored user unchanged.
                            SystemStateJudge.setUser(r);
                        },
                        t -> {
                            d_2.k(t.getMessage());
                        }));
    }


    public HomeViewModel(@NonNull Application application,DataRepository model) {
        super(application,model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The message keys are plain strings, so senders must use exactly "user" and "login".
        Messenger.getDefault().register(this, "user"
                , () -> {
                    getUserInfo();
                });
        Messenger.getDefault().register(this, "login"
                , () -> {
                    a_2.m(LoginActivity.class);
                    a_2.c(LoginActivity.class);
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}
