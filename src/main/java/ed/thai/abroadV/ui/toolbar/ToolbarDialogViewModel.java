/*
 * Provides an abstract base view model for dialogs that have a title and a back control.
 * backOnClick raises closeEvent, runs the dismiss hook, then raises the base dialog-fragment
 * event, in that order. onCreate stores the subclass's getToolbarViewModel result in
 * toolbarViewModel.
 */
package ed.thai.abroadV.ui.toolbar;

import android.app.Application;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;

import ed.thai.libcoremodel.base.BaseModel;
import ed.thai.libcoremodel.base.BaseViewModel;
import ed.thai.libcoremodel.bus.event.SingleLiveEvent;

import command.BindingCommand;

public abstract class ToolbarDialogViewModel<M extends BaseModel> extends BaseViewModel<M> {

    public ObservableField<String> title = new ObservableField<>();
    public ToolbarDialogViewModel toolbarViewModel;

    public static class DialogEvents {
        public SingleLiveEvent closeEvent = new SingleLiveEvent<>();
    }

    public DialogEvents uc = new DialogEvents();

    public void inputMethod() {
        // Uses the input method service of the activity currently on top.
        InputMethodManager imm = (InputMethodManager) ActivityUtils.getTopActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is toggled only while the input method reports itself active.
        if (imm.isActive()) {
            //切换软键盘显示状态
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Observers of closeEvent run first, then the subclass's dismiss, and last the dialog-fragment
     * event from the base class.
     */
    public BindingCommand backOnClick = new BindingCommand(() -> {
        uc.closeEvent.call();
        dismiss();
        getUc().getDialogFragmentEvent().call();
    });

    /**
     * Empty hook; subclasses override it to add work to the back action.
     */
    public void dismiss() {

    }

    public ToolbarDialogViewModel(@NonNull Application application) {
        super(application);
    }

    public ToolbarDialogViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // toolbarViewModel is null until onCreate runs.
        toolbarViewModel = getToolbarViewModel();
    }

    public void setTitleText(String text) {
        title.set(text);
    }

    public abstract ToolbarDialogViewModel getToolbarViewModel();
}
