package command;

/**
 * An action a binding runs with the value the view hands it.
 */
public interface BindingConsumer<T> {
    void call(T t);
}
