// Stand-in for RxHttp's rxhttp.RxHttpPlugins, under the name the app calls (w4.b_2).
package w4;

import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.IHeaders;
import setting.DefaultSetting;

/**
 * The global settings every request starts from: client, converter, debug mode and a hook that
 * sees each param before its request is built.
 */
public final class b_2 {
    private static final b_2 plugins = new b_2();
    private static OkHttpClient client;
    private static DefaultSetting converter;
    private static boolean debug;
    private static Consumer<? super IHeaders<?>> paramAssembly;

    /**
     * Installs the client every request starts from.
     */
    public static b_2 g(OkHttpClient okClient) {
        client = okClient;
        return plugins;
    }

    /**
     * Installs the converter requests carry unless they set their own.
     */
    public b_2 j(DefaultSetting defaultConverter) {
        converter = defaultConverter;
        return this;
    }

    /**
     * Turns debug mode on or off. segmentPrint and indentSpaces only shape log output.
     */
    public b_2 k(boolean debugMode, boolean segmentPrint, int indentSpaces) {
        debug = debugMode;
        return this;
    }

    /**
     * Installs the hook that sees every param just before its request is built.
     */
    public b_2 l(Consumer<? super IHeaders<?>> onParamAssembly) {
        paramAssembly = onParamAssembly;
        return this;
    }

    /**
     * Decodes a response text. The app installs no decoder, so the text comes back as it is.
     */
    public static String i(String text) {
        return text;
    }

    /**
     * The installed client, or a default one when none was installed.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public static DefaultSetting getConverter() {
        return converter;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void onParamAssembly(IHeaders<?> param) {
        if (paramAssembly != null) paramAssembly.accept(param);
    }
}
