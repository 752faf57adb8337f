// Stand-in for RxHttp's rxhttp.RxHttpPlugins (RxHttp is not served here).
package rxhttp;

import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.param.IHeaders;

/**
 * The global settings every request starts from: client, converter, debug mode and a hook that
 * sees each param before its request is built.
 */
public final class RxHttpPlugins {
    private static final RxHttpPlugins plugins = new RxHttpPlugins();
    private static OkHttpClient client;
    private static IConverter converter;
    private static boolean debug;
    private static Consumer<? super IHeaders<?>> paramAssembly;

    /**
     * Installs the client every request starts from.
     */
    public static RxHttpPlugins init(OkHttpClient okClient) {
        client = okClient;
        return plugins;
    }

    /**
     * Installs the converter requests carry unless they set their own.
     */
    public RxHttpPlugins setConverter(IConverter defaultConverter) {
        converter = defaultConverter;
        return this;
    }

    /**
     * Turns debug mode on or off. segmentPrint and indentSpaces only shape log output.
     */
    public RxHttpPlugins setDebug(boolean debugMode, boolean segmentPrint, int indentSpaces) {
        debug = debugMode;
        return this;
    }

    /**
     * Installs the hook that sees every param just before its request is built.
     */
    public RxHttpPlugins setOnParamAssembly(Consumer<? super IHeaders<?>> onParamAssembly) {
        paramAssembly = onParamAssembly;
        return this;
    }

    /**
     * Decodes a response text. The app installs no decoder, so the text comes back as it is.
     */
    public static String onResultDecoder(String text) {
        return text;
    }

    /**
     * The installed client, or a default one when none was installed.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    public static IConverter getConverter() {
        return converter;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void onParamAssembly(IHeaders<?> param) {
        if (paramAssembly != null) paramAssembly.accept(param);
    }
}
