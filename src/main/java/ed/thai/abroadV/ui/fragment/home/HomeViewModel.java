/*
 * Starts three independent requests as soon as the view model is created. Banner and country
 * failures are only logged, so their events never fire and the fragment keeps what it already
 * shows. The user record is stored through SystemStateJudge instead of being sent to the fragment,
 * and a failed user request is shown as a toast.
 */
package ed.thai.abroadV.ui.fragment.home;

import android.app.Application;

import androidx.annotation.NonNull;

import rx.RxSchedulers;

import com.blankj.utilcode.util.LogUtils;

import ed.thai.libcoremodel.base.BaseViewModel;
import ed.thai.libcoremodel.bus.event.SingleLiveEvent;
import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.entity.BannerBean;
import ed.thai.libcoremodel.entity.CountryBean;
import ed.thai.libcoremodel.entity.UserData;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import java.util.List;

/**
 * Requests banners, countries and the user when created and hands the first two to the fragment
 * through uc.
 */
public class HomeViewModel extends BaseViewModel<DataRepository> {

    /**
     * Holds the events the fragment observes; each successful request sets its event's value once.
     */
    public UiEvents uc = new UiEvents();

    public HomeViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d("onCreate");
        // The requests run independently, so their results can arrive in either order.
        getBanner();
        getCountry();
        getUserInfo();
    }

    private void getCountry() {
        // A successful response replaces the fragment's country list and rebuilds its pager.
        addSubscribe(
                HttpWrapper.getCountry()
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(
                                countryBeans -> uc.countryEvent.setValue(countryBeans),
                                throwable -> {
                                    LogUtils.e(throwable.getMessage());
                                })
        );
    }

    private void getBanner() {
        // Only the list is sent; the fragment measures the first banner's image to size the
        // banner.
        addSubscribe(
                HttpWrapper.getBanner()
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(
                                bannerBeans -> uc.bannerEvent.setValue(bannerBeans),
                                throwable -> LogUtils.e(throwable.getMessage())
                        )
        );

    }

    private void getUserInfo() {
        addSubscribe(HttpWrapper.getUserInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(
                        userData -> SystemStateJudge.setUser(userData),
                        throwable -> toast(throwable.getMessage())
                ));
    }

    /**
     * Plain holder, so the fragment reaches both events as uc.countryEvent and uc.bannerEvent.
     */
    public static class UiEvents {
        public SingleLiveEvent<List<CountryBean>> countryEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<List<BannerBean>> bannerEvent = new SingleLiveEvent<>();
    }

}
