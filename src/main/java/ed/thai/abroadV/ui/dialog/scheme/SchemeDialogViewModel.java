/*
 * Holds the state behind the scheme dialog: the collect button's icon and text, and three
 * selectable tag lists of countries, degrees and majors built from one SchoolDetailsBean. setData
 * fills the lists and selects the first entry of each non-empty list, and the set…Position methods
 * move the highlight and remember the chosen index. consultClick sends the selected ids with the
 * user's id as an order and opens ContactActivity. collectClick sends a collect request and, on
 * success, flips the collected state, reports it through uc.collectChanged and broadcasts a
 * "collect" message.
 */
package ed.thai.abroadV.ui.dialog.scheme;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import rx.RxSchedulers;
import ed.thai.abroadV.BR;
import ed.thai.abroadV.R;
import ed.thai.abroadV.ui.activity.contact.ContactActivity;
import ed.thai.libcoremodel.base.BaseViewModel;
import ed.thai.libcoremodel.bus.Messenger;
import ed.thai.libcoremodel.bus.event.SingleLiveEvent;
import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.data.source.http.HttpWrapper;
import ed.thai.libcoremodel.entity.SchoolDetailsBean;
import ed.thai.libcoremodel.entity.UserData;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import command.BindingAction;
import command.BindingCommand;

import item.CountryItemViewModel;
import item.DegreeItemViewModel;
import item.MajorItemViewModel;

import java.util.List;

public class SchemeDialogViewModel extends BaseViewModel<DataRepository> {
    /**
     * These defaults match the not-collected state; setData overwrites both fields from the flag
     * it is given.
     */
    public ObservableField<String> collectStr = new ObservableField<>(Utils.getApp().getString(R.string.mycollects));
    public ObservableField<Integer> collectImg = new ObservableField<>(R.drawable.ic_collect);
    /**
     * -1 means nothing is selected yet, so the first call to a set…Position method with 0 is never
     * skipped by its equality check.
     */
    private int mCountryPosition = -1, mDegreePosition = -1, mMajorPosition = -1;
    private SchoolDetailsBean mSchoolDetails;
    /**
     * Local copy of the collected state; collect() toggles it only after the server accepts the
     * request.
     */
    private boolean isCollect;

    public SchemeDialogViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public void setData(SchoolDetailsBean schoolDetails, boolean isCollected) {
        this.mSchoolDetails = schoolDetails;
        this.isCollect = isCollected;
        // The icon and text pairings here must stay the same as in collect(), which repeats them
        // after each toggle.
        collectImg.set(isCollected ? R.drawable.ic_completed : R.drawable.ic_collect);
        collectStr.set(isCollect ? Utils.getApp().getString(R.string.collect) : Utils.getApp().getString(R.string.mycollects));
        SchoolDetailsBean.CollegeDetailBean collegeDetail = schoolDetails.getCollegeDetail();
        List<SchoolDetailsBean.CollegeDetailBean.SupportDegreeBean> supportDegree = collegeDetail.getSupportDegree();
        setDegreeData(supportDegree);
        // Each list is filled before a position is set because setDegreePosition and its siblings
        // read the item at that index; on an empty list get(0) would throw, hence the isEmpty
        // guard.
        if (!supportDegree.isEmpty()) setDegreePosition(0);
        List<SchoolDetailsBean.CollegeDetailBean.SupportCountryBean> supportCountry = collegeDetail.getSupportCountry();
        setCountryData(supportCountry);
        if (!supportCountry.isEmpty()) setCountryPosition(0);
        List<SchoolDetailsBean.CollegeDetailBean.SupportMajorBean> supportMajor = collegeDetail.getSupportMajor();
        setMajorData(supportMajor);
        if (!supportMajor.isEmpty()) setMajorPosition(0);
    }

    public BindingCommand<Void> consultClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            UserData user = SystemStateJudge.getUser();
            // With no logged-in user the click does nothing.
            if (user != null) consult(user.getUId());
        }
    });

    public BindingCommand<Void> collectClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            collect();
        }
    });

    private void collect() {
        // The college id comes from the bean given to setData, so setData must have run first. On
        // error the message is only logged and the collected state is left as it was.
        addSubscribe(HttpWrapper.addCollege(mSchoolDetails.getCollegeDetail().getCollegeId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    // The state flips locally instead of being read back from the response, so a
                    // successful request turns collected into not collected and the other way
                    // round.
                    isCollect = !isCollect;
                    collectImg.set(isCollect ? R.drawable.ic_completed : R.drawable.ic_collect);
                    collectStr.set(isCollect ? Utils.getApp().getString(R.string.collect) : Utils.getApp().getString(R.string.mycollects));
                    // setValue delivers the new state to SchemeDialog's observer, which passes it
                    // to its collect listener; the Messenger token "collect" notifies any other
                    // registered receivers.
                    uc.collectChanged.setValue(isCollect);
                    Messenger.getDefault().sendNoMsg("collect");
                }, throwable -> LogUtils.e(throwable.getMessage())));
    }

    // Sends the selected country, degree and major, or 0 where a list is empty
    private void consult(int userId) {
        // Each index is the one stored by the matching set…Position call; for example, with
        // countries [A, B] after setCountryPosition(1), mCountryPosition is 1 and B's bean id is
        // sent.
        int countryId = observableCountryList.isEmpty() ? 0 : observableCountryList.get(mCountryPosition).getBean().getId();
        int degreeId = observableDegreeList.isEmpty() ? 0 : observableDegreeList.get(mDegreePosition).getBean().getId();
        int majorId = observableMajorList.isEmpty() ? 0 : observableMajorList.get(mMajorPosition).getBean().getId();
        showDialog();
        // The argument order is country, major, degree, user, which differs from the order the ids
        // are read above.
        addSubscribe(HttpWrapper.order(countryId, majorId, degreeId, userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    dismissDialog();
                    ActivityUtils.startActivity(ContactActivity.class);
                    // Only the success path raises the dialog event; on error ContactActivity
                    // still opens but the event is not raised.
                    getUc().getDialogFragmentEvent().call();
                }, throwable -> {
                    dismissDialog();
                    ActivityUtils.startActivity(ContactActivity.class);
                    LogUtils.e(throwable.getMessage());
                }));
    }

    // Country options
    public ObservableList<CountryItemViewModel> observableCountryList = new ObservableArrayList<>();
    /**
     * Every country item uses the same layout, bound through its viewModel variable.
     */
    public ItemBinding<CountryItemViewModel> itemCountryBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(BR.viewModel, R.layout.country_tag_item);
    });

    /**
     * Each bean gets its own item view model, built from this view model and the bean, in the
     * list's order.
     */
    private void setCountryData(List<SchoolDetailsBean.CollegeDetailBean.SupportCountryBean> supportCountry) {
        for (SchoolDetailsBean.CollegeDetailBean.SupportCountryBean supportCountryBean : supportCountry) {
            CountryItemViewModel countryItemViewModel = new CountryItemViewModel(this, supportCountryBean);
            observableCountryList.add(countryItemViewModel);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setCountryPosition(int position) {
        // Re-selecting the current index does nothing. Otherwise, for example moving from 0 to 2,
        // item 2 gets the selected background and text colour, every other item gets the normal
        // ones, and the stored index becomes 2. The position must lie within the list.
        if (position != mCountryPosition) {
            CountryItemViewModel currentVM = observableCountryList.get(position);
            currentVM.background.set(Utils.getApp().getDrawable(R.drawable.tag_selected_bg));
            currentVM.textColor.set(R.color.tag_selected_text);
            for (CountryItemViewModel itemViewModel : observableCountryList) {
                if (itemViewModel != currentVM) {
                    itemViewModel.background.set(Utils.getApp().getDrawable(R.drawable.tag_normal_bg));
                    itemViewModel.textColor.set(R.color.colorAccent);
                }
            }
            mCountryPosition = position;
        }
    }

    // Major options
    public ObservableList<MajorItemViewModel> observableMajorList = new ObservableArrayList<>();
    public ItemBinding<MajorItemViewModel> itemMajorBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(BR.viewModel, R.layout.major_tag_item);
    });

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setMajorPosition(int position) {
        if (position != mMajorPosition) {
            // This follows the same selection rule as setCountryPosition, applied to the major
            // list.
            MajorItemViewModel majorItemViewModel = observableMajorList.get(position);
            majorItemViewModel.background.set(Utils.getApp().getDrawable(R.drawable.tag_selected_bg));
            majorItemViewModel.textColor.set(R.color.tag_selected_text);
            for (MajorItemViewModel itemViewModel : observableMajorList) {
                if (itemViewModel != majorItemViewModel) {
                    itemViewModel.background.set(Utils.getApp().getDrawable(R.drawable.tag_normal_bg));
                    itemViewModel.textColor.set(R.color.colorAccent);
                }
            }
            mMajorPosition = position;
        }
    }

    /**
     * Appends one item per major in the bean's order, so list indexes line up with those passed to
     * setMajorPosition.
     */
    private void setMajorData(List<SchoolDetailsBean.CollegeDetailBean.SupportMajorBean> supportMajor) {
        for (SchoolDetailsBean.CollegeDetailBean.SupportMajorBean supportMajorBean : supportMajor) {
            MajorItemViewModel majorItemViewModel = new MajorItemViewModel(this, supportMajorBean);
            observableMajorList.add(majorItemViewModel);
        }
    }

    // Degree options
    public ObservableList<DegreeItemViewModel> observableDegreeList = new ObservableArrayList<>();
    public ItemBinding<DegreeItemViewModel> itemDegreeBinding = ItemBinding.of((itemBinding, position, item) -> {
        itemBinding.set(BR.viewModel, R.layout.degree_tag_item);
    });

    @SuppressLint("UseCompatLoadingForDrawables")
    public void setDegreePosition(int position) {
        if (position != mDegreePosition) {
            // This follows the same selection rule as for countries; the stored degree index is
            // what consult reads.
            DegreeItemViewModel currentVM = observableDegreeList.get(position);
            currentVM.background.set(Utils.getApp().getDrawable(R.drawable.tag_selected_bg));
            currentVM.textColor.set(R.color.tag_selected_text);
            for (DegreeItemViewModel itemViewModel : observableDegreeList) {
                if (itemViewModel != currentVM) {
                    itemViewModel.background.set(Utils.getApp().getDrawable(R.drawable.tag_normal_bg));
                    itemViewModel.textColor.set(R.color.colorAccent);
                }
            }
            mDegreePosition = position;
        }
    }

    private void setDegreeData(List<SchoolDetailsBean.CollegeDetailBean.SupportDegreeBean> supportDegree) {
        for (SchoolDetailsBean.CollegeDetailBean.SupportDegreeBean supportDegreeBean : supportDegree) {
            // Degree items are built in list order, so index 0 is the first supported degree,
            // which setData selects.
            DegreeItemViewModel degreeItemViewModel = new DegreeItemViewModel(this, supportDegreeBean);
            observableDegreeList.add(degreeItemViewModel);
        }
    }

    /**
     * Events the dialog observes, kept apart from the base class's getUc() events.
     */
    public UiEvents uc = new UiEvents();

    public static class UiEvents {
        /**
         * Carries each successful collect result from collect() to SchemeDialog.notifyCollect.
         */
        public SingleLiveEvent<Boolean> collectChanged = new SingleLiveEvent<>();
    }
}
