// Stand-in for the SMS delivery service the backend sends login codes through (not available here).
package standin.sms;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * "Sends" a text message by printing it, and keeps the last code sent to each phone so a test or
 * the console can read it.
 */
public final class SmsGateway {
    private static final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    private static volatile String lastCode;

    public static void send(String phone, String code) {
        lastCodes.put(phone, code);
        lastCode = code;
        System.out.println("[SMS] to " + phone + ": your verification code is " + code);
    }

    /**
     * The last code sent to phone, or null if none was.
     */
    public static String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /**
     * The last code sent to any phone, or null if none was.
     */
    public static String lastCode() {
        return lastCode;
    }
}
