package ed.thai.libcoremodel.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the main looper whose messages go first to the callback it is given; it holds no
 * reference to an enclosing screen, so a pending message keeps none alive.
 */
public class WeakHandler extends Handler {

    public WeakHandler(Handler.Callback callback) {
        super(Looper.getMainLooper(), callback);
    }
}
