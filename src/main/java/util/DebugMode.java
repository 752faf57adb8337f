package util;

import rxhttp.RxHttpPlugins;

/**
 * Whether the HTTP layer runs in debug mode (set by RxHttpManager.init).
 */
public class DebugMode {
    public static boolean isEnabled() {
        return RxHttpPlugins.isDebug();
    }
}
