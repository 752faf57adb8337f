/*
 * RxJava 3 helpers that move work onto the IO scheduler and bring results back to the Android main
 * thread.
 */
package rx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxSchedulers {
    /**
     * Subscribes on the IO threads and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn sets where the upstream runs and observeOn where downstream callbacks run;
        // apply it with compose.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The main-thread scheduler on its own, for observeOn on Single, Flowable and other types.
     */
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
