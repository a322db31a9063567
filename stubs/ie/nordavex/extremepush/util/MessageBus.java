// Stand-in for the push SDK's event bus (not served): subscribers get each posted event.
package ie.nordavex.extremepush.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class MessageBus {
    private static final MessageBus INSTANCE = new MessageBus();
    private final List<Consumer<Object>> subscribers = new CopyOnWriteArrayList<>();

    public static MessageBus getInstance() {
        return INSTANCE;
    }

    public void subscribe(Consumer<Object> subscriber) {
        subscribers.add(subscriber);
    }

    public void post(Object event) {
        for (Consumer<Object> subscriber : subscribers) {
            subscriber.accept(event);
        }
    }
}
