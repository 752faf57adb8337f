package call;

import app.request.AbstractHttpRequest;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * A request as an Observable: each subscription sends it once, off the calling thread (OkHttp's
 * own threads), and emits the parsed answer or the error. Disposing cancels the call.
 */
public class ApiCall<T> extends Observable<T> {
    private final AbstractHttpRequest request;
    private final Function<Response, T> parser;

    public ApiCall(AbstractHttpRequest request, Function<Response, T> parser) {
        this.request = request;
        this.parser = parser;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Call call = request.call();
        observer.onSubscribe(Disposable.fromAction(call::cancel));
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call c, Response response) {
                T value;
                try {
                    value = parser.apply(response);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    onError(e);
                    return;
                }
                if (call.isCanceled()) return;
                observer.onNext(value);
                observer.onComplete();
            }

            @Override
            public void onFailure(Call c, IOException e) {
                onError(e);
            }

            /**
             * After a cancel nobody listens, and the error is mostly the cancel itself: dropped.
             */
            private void onError(Throwable e) {
                if (!call.isCanceled()) observer.onError(e);
            }
        });
    }
}
