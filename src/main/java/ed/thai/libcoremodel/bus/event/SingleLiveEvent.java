/*
 * A LiveData that hands each setValue to at most one observer delivery. setValue raises a shared
 * pending flag, and observe wraps every observer in a lambda that clears the flag atomically
 * before forwarding. A value set once therefore reaches a single observer, and an observer that
 * subscribes again later does not receive it a second time.
 */
package ed.thai.libcoremodel.bus.event;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 每次 setValue 之后只通知一次，避免重复回调。
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final static String TAG = "SingleLiveEvent";
    /**
     * True from a setValue until the first wrapped observer consumes the value; it is shared by
     * all observers of this instance.
     */
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {

        // Only a warning: the second observer is still registered, but it competes with the first
        // for the single pending flag.
        if (hasActiveObservers()) {
            LogUtils.wTag(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // Forward only values that are still pending
        super.observe(owner, t -> {
            // compareAndSet lets exactly one wrapper win; every other wrapper, or a redelivery
            // after resubscribing, sees false and drops the value.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // Must come before super.setValue, which dispatches to active observers at once; if the
        // order were reversed, the wrappers would find the flag false and drop the value.
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    public void call() {
        // A null value still raises the pending flag, so it is delivered as an event like any
        // other value.
        setValue(null);
    }
}
