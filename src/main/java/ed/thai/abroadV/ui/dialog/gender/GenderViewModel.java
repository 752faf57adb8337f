/*
 * Tracks the gender chosen in GenderDialog and exposes which check-mark drawable each option
 * shows. setGender seeds the choice, and the two check commands flip it and swap the drawables.
 * saveClick emits the current choice through uc.genderEvent for the dialog to report, while
 * cancelClick raises the base class's dialog-fragment event.
 */
package ed.thai.abroadV.ui.dialog.gender;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import ed.thai.abroadV.R;
import ed.thai.libcoremodel.base.BaseViewModel;
import ed.thai.libcoremodel.bus.event.SingleLiveEvent;
import ed.thai.libcoremodel.data.source.DataRepository;

import command.BindingAction;
import command.BindingCommand;

public class GenderViewModel extends BaseViewModel<DataRepository> {
    /**
     * This is the value saveClick reports. Every method that writes it also updates both image
     * fields, so the three stay in step.
     */
    private boolean isMale;

    public GenderViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public static class GenderUiEvents {
        public SingleLiveEvent<Boolean> genderEvent = new SingleLiveEvent<>();
    }

    public ObservableField<Boolean> maleField = new ObservableField<>();
    public ObservableField<Integer> manCheckImage = new ObservableField<>();
    public ObservableField<Integer> womanCheckImage = new ObservableField<>();

    public void setGender(boolean male) {
        isMale = male;
        // The two drawables are always opposite. For example, setGender(false) gives manCheckImage
        // the normal mark and womanCheckImage the selected one.
        manCheckImage.set(male ? R.drawable.ic_check_selected : R.drawable.ic_check_normal);
        womanCheckImage.set(male ? R.drawable.ic_check_normal : R.drawable.ic_check_selected);
    }

    public BindingCommand<Void> saveClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Sends the latest choice, whether it came from setGender or from a later tap. Tapping
            // an option on its own emits nothing until save is pressed.
            uc.genderEvent.setValue(isMale);
        }
    });

    public BindingCommand<Void> manCheckClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            manCheckImage.set(R.drawable.ic_check_selected);
            womanCheckImage.set(R.drawable.ic_check_normal);
            isMale = true;
        }
    });

    public BindingCommand<Void> womanCheckClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            manCheckImage.set(R.drawable.ic_check_normal);
            womanCheckImage.set(R.drawable.ic_check_selected);
            isMale = false;
        }
    });

    public BindingCommand<Void> cancelClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            getUc().getDialogFragmentEvent().call();
        }
    });

    public GenderUiEvents uc = new GenderUiEvents();
}
