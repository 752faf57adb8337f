package ed.thai.abroadV;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.kongzue.dialogx.DialogX;

import ed.thai.libcoremodel.http.RxHttpManager;
import storage.KeyValueStore;

/**
 * The application: sets up the utilities, the key/value store, the dialogs and the HTTP client
 * before the first screen starts.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        KeyValueStore.init(this);
        DialogX.init(this);
        RxHttpManager.init(this);
    }
}
