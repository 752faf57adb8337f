package util;

import w4.b_2;

/**
 * Whether the HTTP layer runs in debug mode (set by RxHttpManager.init).
 */
public class DebugMode {
    public static boolean isEnabled() {
        return b_2.isDebug();
    }
}
