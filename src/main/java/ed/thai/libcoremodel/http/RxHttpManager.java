package ed.thai.libcoremodel.http;

import android.app.Application;
import android.text.TextUtils;

import ed.thai.libcoremodel.manage.SystemStateJudge;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cookie.CookieStore;

/**
 * Configures RxHttp for the whole app: one OkHttpClient with disk-backed cookies and 10-second
 * connect, read and write timeouts, the MyGsonConverter from this package, and a hook that adds
 * the bearer token to requests.
 */
public class RxHttpManager {

    public static void init(Application application) {
        // The cookie folder sits under the app's external cache directory.
        File httpCacheDirectory = new File(application.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                //添加Cookie持久化
                .cookieJar(new CookieStore(httpCacheDirectory))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)  //设置读取超时时间
                .writeTimeout(10, TimeUnit.SECONDS);
        //全局client
        RxHttpPlugins.init(builder.build())
                .setConverter(MyGsonConverter.create())
                .setDebug(false, false, 2)
                .setOnParamAssembly(param -> {
                    // The token is read again for every request, so a login or logout takes effect
                    // on the next call, and with an empty token no Authorization header is sent.
                    if(!TextUtils.isEmpty(SystemStateJudge.getToken())) {
                        param.addHeader("Authorization", "Bearer " + SystemStateJudge.getToken());
                    }
                });
    }


}
