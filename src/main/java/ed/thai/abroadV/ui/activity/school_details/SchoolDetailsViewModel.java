/*
 * Backs the school detail page: setHtmlData sets the title, builds the web page address from the
 * college id, records a history entry and, for a logged-in user, fetches the school details. Those
 * details fill mSchoolDetailsBean and the starting favourite state. The consult and collect
 * commands do nothing until that fetch has succeeded. isCollect, collectImg and collectStr are
 * kept in step by setCollect, by the collect request's success handler and by the consult dialog's
 * listener. Each request is registered with addSubscribe, and failures are only logged.
 */
package ed.thai.abroadV.ui.activity.school_details;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;

import command.BindingAction;
import command.BindingCommand;
import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.dialog.scheme.SchemeDialog;
import ed.thai.abroadV.ui.toolbar.ToolbarViewModel;
import ed.thai.libcoremodel.bus.Messenger;
import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.entity.SchoolDetailsBean;
import ed.thai.libcoremodel.manage.SystemStateJudge;
import rx.RxSchedulers;

public class SchoolDetailsViewModel extends ToolbarViewModel<DataRepository> {
    public SchoolDetailsViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Null until getCollect succeeds; both click commands check it before use.
     */
    private SchoolDetailsBean mSchoolDetailsBean;
    private boolean isCollect;
    private int schoolId;

    public ObservableField<String> renderHtml = new ObservableField<>();
    public ObservableField<String> collectStr = new ObservableField<>(Utils.getApp().getString(R.string.not_collect));
    public ObservableField<Integer> collectImg = new ObservableField<>(R.drawable.ic_collect);

    /**
     * 历史记录
     */
    private void addHistory(int collegeId) {
        // Fire-and-forget: the response is ignored and an error is only logged.
        addSubscribe(HttpWrapper.historyAdd(collegeId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseResponse -> {

                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                }));
    }

    /**
     * Besides the favourite flag, the returned bean is kept for the collect request and the
     * consult dialog.
     */
    private void getCollect(int collegeId, int userId) {
        addSubscribe(HttpWrapper.schoolDetails(collegeId, userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(schoolDetailsBean -> {
                    mSchoolDetailsBean = schoolDetailsBean;
                    isCollect = schoolDetailsBean.isIsFavorite();
                    setCollect(isCollect);
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                }));
    }

    private void collect() {
        // Requires mSchoolDetailsBean to be non-null, which collectClick checks. The college id
        // comes from that bean rather than from schoolId.
        addSubscribe(HttpWrapper.addCollege(mSchoolDetailsBean.getCollegeDetail().getCollegeId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseResponse -> {
                            // Flips the local state on any successful response without reading its
                            // body: a favourite becomes a non-favourite and the other way round.
                            isCollect = !isCollect;
                            collectImg.set(isCollect ? R.drawable.ic_completed : R.drawable.ic_collect);
                            collectStr.set(isCollect ?
                                    Utils.getApp().getString(R.string.collect) :
                                    Utils.getApp().getString(R.string.not_collect));
                            // Broadcasts the "collect" token so other screens listening through
                            // Messenger can refresh their lists.
                            Messenger.getDefault().sendNoMsg("collect");
                        }
                        , throwable -> {
                            LogUtils.e(throwable.getMessage());
                        }));
    }

    /**
     * The parameter hides the field, so only the icon and label change here; callers update the
     * field themselves.
     */
    private void setCollect(boolean isCollect) {
        collectImg.set(isCollect ? R.drawable.ic_completed : R.drawable.ic_collect);
        collectStr.set(isCollect ?
                Utils.getApp().getString(R.string.collect) :
                Utils.getApp().getString(R.string.not_collect));
    }

    public void setHtmlData(String schoolName, int collegeId) {
        schoolId = collegeId;
        setTitleText(schoolName);
        // For example, college id 42 gives a page address ending in "?id=42&isWebview=1".
        renderHtml.set("https://school-portal.example/#/pages/college-detail/index?id=" + collegeId + "&isWebview=1");
        addHistory(collegeId);
        // A logged-out user gets no details fetch, so mSchoolDetailsBean stays null and both
        // buttons stay inert.
        if (SystemStateJudge.getUser() != null) {
            getCollect(collegeId, SystemStateJudge.getUser().getUId());
        }
    }

    private void showConsultDialog() {
        // The dialog receives the current isCollect. Its collect listener keeps isCollect, the
        // icon and the label in step with the dialog's toggle.
        SchemeDialog schemeDialog = SchemeDialog.newInstance(mSchoolDetailsBean, isCollect);
        schemeDialog.init(ActivityUtils.getTopActivity());
        schemeDialog.show();
        schemeDialog.setCollectListener(collected -> setCollect(isCollect = collected));
    }

    /**
     * Ignores taps until the details have loaded.
     */
    public BindingCommand<Void> consultClick = new BindingCommand<Void>(new BindingAction() {
        @Override
        public void call() {
            if (mSchoolDetailsBean != null) {
                showConsultDialog();
            }
        }
    });
    /**
     * Ignores taps until the details have loaded, since collect reads the college id from the
     * bean.
     */
    public BindingCommand<Void> collectClick = new BindingCommand<Void>(new BindingAction() {
        @Override
        public void call() {
            if (mSchoolDetailsBean != null) {
                collect();
            }
        }
    });
}
