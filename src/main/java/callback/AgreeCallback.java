package callback;

/**
 * Told when the user agrees to the privacy agreement.
 */
public interface AgreeCallback {
    void onAgree();
}
