package config;

import app.request.Param;
import okhttp3.OkHttpClient;
import setting.DefaultSetting;
import w4.b_2;

/**
 * The app's view of the global HTTP settings that RxHttpManager.init installs.
 */
public class RxHttpConfig {
    public static OkHttpClient getOkHttpClient() {
        return b_2.getOkHttpClient();
    }

    /**
     * The converter requests carry; null until RxHttpManager.init ran.
     */
    public static DefaultSetting getDefaultSetting() {
        return b_2.getConverter();
    }

    /**
     * Lets the installed hook (the Authorization header) see the param before its request is built.
     */
    public static void onParamAssembly(Param<?> param) {
        b_2.onParamAssembly(param);
    }
}
