/*
 * When the user confirms the hint dialog, yesClick records through SystemStateJudge that the hint
 * has been seen. It then raises the base class's dialog-fragment event so the hosting fragment can
 * respond.
 */
package ed.thai.abroadV.ui.dialog.hint;

import android.app.Application;

import androidx.annotation.NonNull;

import ed.thai.libcoremodel.base.BaseViewModel;
import ed.thai.libcoremodel.data.source.DataRepository;
import ed.thai.libcoremodel.manage.SystemStateJudge;

import command.BindingAction;
import command.BindingCommand;

public class HintDialogViewModel extends BaseViewModel<DataRepository> {

    public HintDialogViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public BindingCommand<Void> yesClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            SystemStateJudge.setHint(true);
            // This is the same dialog-fragment event that the logout and scheme view models raise
            // to hand control back to their fragment.
            getUc().getDialogFragmentEvent().call();
        }
    });
}
