/*
 * Holds the prompt text and the button commands for the delete confirmation dialog. DeleteDialog
 * feeds in a title through setData and observes uc.deleteEvent, which deleteClick fires.
 * cancelClick instead raises the base class's dialog-fragment event and never touches deleteEvent.
 */
package ed.thai.abroadV.ui.dialog.delete;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.Utils;

import ed.thai.abroadV.R;
import ed.thai.libcoremodel.base.BaseViewModel;
import ed.thai.libcoremodel.bus.event.SingleLiveEvent;
import ed.thai.libcoremodel.data.source.DataRepository;

import command.BindingAction;
import command.BindingCommand;

public class DeleteViewModel extends BaseViewModel<DataRepository> {

    public ObservableField<String> hint = new ObservableField<>();

    public DeleteViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    // Picks the favourites prompt or the history prompt depending on the passed title
    public void setData(String hintText) {
        // The title is compared with equals against the localized mycollects string. Any other
        // title, including an empty one, falls to the else branch.
        if (hintText.equals(Utils.getApp().getString(R.string.mycollects))) {
            hint.set("删除本条收藏记录？");
        } else {
            hint.set("删除本条浏览记录？");
        }
    }


    public static class DeleteUiEvents {
        public SingleLiveEvent<Void> deleteEvent = new SingleLiveEvent<>();
    }

    public BindingCommand<Void> cancelClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            getUc().getDialogFragmentEvent().call();
        }
    });

    public BindingCommand<Void> deleteClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.deleteEvent.call();
        }
    });

    /**
     * This field is declared after the commands, but the commands read uc only when clicked, and
     * by then construction has finished.
     */
    public DeleteUiEvents uc = new DeleteUiEvents();
}
