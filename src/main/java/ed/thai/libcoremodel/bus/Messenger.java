package ed.thai.libcoremodel.bus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import command.BindingAction;
import command.BindingConsumer;

/**
 * App-wide messages between view models: a recipient registers an action under a token (sent with
 * sendNoMsg) or a consumer for a class (receiving the objects sent with send). A view model's
 * registrations end when it is cleared.
 */
public class Messenger {

    private static final Messenger DEFAULT = new Messenger();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    public static Messenger getDefault() {
        return DEFAULT;
    }

    public void register(Object recipient, String token, BindingAction action) {
        registrations.add(new Registration(recipient, token, null, action, null));
    }

    public <T> void register(Object recipient, Class<T> tClass, BindingConsumer<T> consumer) {
        registrations.add(new Registration(recipient, null, tClass, null, consumer));
    }

    /**
     * Runs every action registered under the token.
     */
    public void sendNoMsg(String token) {
        for (Registration r : registrations) {
            if (token.equals(r.token)) {
                r.action.call();
            }
        }
    }

    /**
     * Hands the object to every consumer registered for its class.
     */
    @SuppressWarnings("unchecked")
    public <T> void send(T t) {
        for (Registration r : registrations) {
            if (r.tClass != null && r.tClass.isInstance(t)) {
                ((BindingConsumer<T>) r.consumer).call(t);
            }
        }
    }

    public void unregister(Object recipient) {
        registrations.removeIf(r -> r.recipient == recipient);
    }

    private static final class Registration {
        final Object recipient;
        final String token;
        final Class<?> tClass;
        final BindingAction action;
        final BindingConsumer<?> consumer;

        Registration(Object recipient, String token, Class<?> tClass, BindingAction action, BindingConsumer<?> consumer) {
            this.recipient = recipient;
            this.token = token;
            this.tClass = tClass;
            this.action = action;
            this.consumer = consumer;
        }
    }
}
