package ed.thai.libcoremodel.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ToastUtils;

import ed.thai.libcoremodel.bus.Messenger;
import ed.thai.libcoremodel.bus.event.SingleLiveEvent;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Base of every view model. It follows the lifecycle of the screen that shows it (onCreate and
 * onDestroy), keeps the subscriptions of its requests until it is cleared, and raises the events
 * its screen answers: finish, dismiss the dialog, show and dismiss the loading dialog.
 */
public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements DefaultLifecycleObserver {

    protected M model;
    private final UIChangeEvents uiChangeEvents = new UIChangeEvents();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    /**
     * Kept until the view model is cleared, then disposed.
     */
    public void addSubscribe(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    public void showDialog() {
        uiChangeEvents.showDialogEvent.call();
    }

    public void dismissDialog() {
        uiChangeEvents.dismissDialogEvent.call();
    }

    public void toast(String message) {
        ToastUtils.showShort(message);
    }

    public UIChangeEvents getUc() {
        return uiChangeEvents;
    }

    /**
     * Runs when the screen's lifecycle reaches CREATED, before the view model is set into the
     * screen's binding.
     */
    public void onCreate() {
    }

    /**
     * Runs when the screen is destroyed.
     */
    public void onDestroy() {
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        onCreate();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        onDestroy();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mCompositeDisposable.dispose();
        Messenger.getDefault().unregister(this);
    }

    /**
     * The events the base screens observe.
     */
    public static final class UIChangeEvents {
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dialogFragmentEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> showDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();

        /**
         * Finishes the activity.
         */
        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }

        /**
         * Dismisses the dialog fragment.
         */
        public SingleLiveEvent<Void> getDialogFragmentEvent() {
            return dialogFragmentEvent;
        }

        public SingleLiveEvent<Void> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }
    }
}
