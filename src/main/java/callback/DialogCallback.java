package callback;

/**
 * Set on a CommonDialog so that its buttons close it.
 */
public interface DialogCallback {
}
