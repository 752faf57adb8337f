package callback;

/**
 * Set on a CommonDialog so that its buttons close it, and told which button closed it.
 */
public interface DialogCallback {
    default void onLeftClick() {
    }

    default void onRightClick() {
    }
}
