package ed.thai.libcoremodel.http;

import g2.d_2;

public interface OnError extends d_2 {

    void onError(ErrorInfo error) throws Exception;

    @Override
    public default void accept(Object o) throws Throwable {
        accept((Throwable) o);
    }

    public default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

}
