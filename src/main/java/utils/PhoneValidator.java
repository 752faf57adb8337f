package utils;

import java.util.regex.Pattern;

/**
 * Checks phone numbers typed by the user.
 */
public final class PhoneValidator {

    /**
     * Mainland China mobile number: 11 digits, the first one 1.
     */
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private PhoneValidator() {
    }

    /**
     * Null or empty input is not a mobile number.
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
