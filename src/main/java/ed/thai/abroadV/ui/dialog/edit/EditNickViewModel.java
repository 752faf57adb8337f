/*
 * Holds the nickname text for EditNickDialog and turns taps into events. A save with text emits
 * uc.saveEvent carrying that text. A cancel, or a save with nothing entered, raises the base
 * class's dialog-fragment event instead.
 */
package ed.thai.abroadV.ui.dialog.edit;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import ed.thai.libcoremodel.base.BaseViewModel;
import ed.thai.libcoremodel.bus.event.SingleLiveEvent;
import ed.thai.libcoremodel.data.source.DataRepository;

import command.BindingAction;
import command.BindingCommand;

public class EditNickViewModel extends BaseViewModel<DataRepository> {

    public EditNickViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public static class EditNickUiEvents {
        public SingleLiveEvent<String> saveEvent = new SingleLiveEvent<>();
    }

    public ObservableField<String> nickField = new ObservableField<>();

    public void setNick(String nick) {
        nickField.set(nick);
    }

    public BindingCommand<Void> saveClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // TextUtils.isEmpty is true for both null and "", so a cleared field never reaches the
            // listener. For example, "abc" is sent as it is, without trimming, and a lone space
            // counts as non-empty.
            if (!TextUtils.isEmpty(nickField.get())) {
                uc.saveEvent.setValue(nickField.get());
            } else {
                getUc().getDialogFragmentEvent().call();
            }
        }
    });

    public BindingCommand<Void> cancelClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            getUc().getDialogFragmentEvent().call();
        }
    });

    public EditNickUiEvents uc = new EditNickUiEvents();
}
