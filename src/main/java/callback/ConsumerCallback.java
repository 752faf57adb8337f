package callback;

/**
 * Told the new collect state.
 */
public interface ConsumerCallback {
    void accept(boolean isCollect);
}
