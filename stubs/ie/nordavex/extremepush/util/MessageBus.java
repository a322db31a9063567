// Stand-in for the push SDK's event bus (not served): the network code posts inbox events, and
// nothing in the app subscribes, so they go nowhere.
package ie.nordavex.extremepush.util;

public final class MessageBus {
    private static final MessageBus INSTANCE = new MessageBus();

    public static MessageBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {}
}
