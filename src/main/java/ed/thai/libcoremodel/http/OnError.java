package ed.thai.libcoremodel.http;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Lets a handler that takes ErrorInfo act as an RxJava error Consumer: accept casts the object to
 * Throwable, wraps it in ErrorInfo and calls onError.
 */
public interface OnError extends Consumer {

    void onError(ErrorInfo error) throws Exception;

    @Override
    public default void accept(Object o) throws Throwable {
        accept((Throwable) o);
    }

    public default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

}
