package callback;

/**
 * Told the phone number and the code the user entered.
 */
public interface VerificationCodeCallback {
    void onResult(String phone, String code);
}
