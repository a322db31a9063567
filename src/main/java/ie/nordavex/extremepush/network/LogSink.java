/*
 * Receives lists of items to log; FlushMode selects how each sink flushes.
 */
package ie.nordavex.extremepush.network;

import java.util.List;

public interface LogSink {

    public static enum FlushMode {
        VISIBILITY, MANUAL, INSTANT
    }

    void send(List items);
}
