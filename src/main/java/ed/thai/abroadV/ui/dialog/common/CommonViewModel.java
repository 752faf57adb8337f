/*
 * Holds the text shown by CommonDialog and turns its two button taps into one-shot events. The
 * layout runs leftButtonClick or rightButtonClick, which fire leftClickEvent or rightClickEvent
 * for the dialog to observe.
 */
package ed.thai.abroadV.ui.dialog.common;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import command.BindingAction;
import command.BindingCommand;
import ed.thai.libcoremodel.base.BaseViewModel;
import ed.thai.libcoremodel.bus.event.SingleLiveEvent;
import ed.thai.libcoremodel.data.source.DataRepository;

public class CommonViewModel  extends BaseViewModel<DataRepository> {

    //dialog的内容
    public ObservableField<String> contentMsg = new ObservableField<>();
    public ObservableField<String> leftButtonStr = new ObservableField<>();
    public ObservableField<String> rightButtonStr = new ObservableField<>();
    /**
     * Each dialog gets its own view model through ViewModelProviders.of(this), so each dialog
     * hears only its own button taps.
     */
    public CommonUiEvents uc = new CommonUiEvents();
    public CommonViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);

    }

    public BindingCommand<Void> leftButtonClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.leftClickEvent.call();
        }
    });

    public BindingCommand<Void> rightButtonClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.rightClickEvent.call();
        }
    });

    /**
     * title is accepted but not stored; only the content and the two button labels are set.
     */
    public void setDialogStr(String title, String content, String leftBtnStr, String rightBtnStr){
        contentMsg.set(content);
        leftButtonStr.set(leftBtnStr);
        rightButtonStr.set(rightBtnStr);
    }

    public static class CommonUiEvents {
        public SingleLiveEvent<Void> leftClickEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> rightClickEvent = new SingleLiveEvent<>();
    }
}
