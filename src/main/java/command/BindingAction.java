package command;

/**
 * An action a binding runs, with no argument.
 */
public interface BindingAction {
    void call();
}
