// Stand-in for the OpenTok video SDK (not served; a media server client with a native engine): a connection to a session.
package com.opentok.android;

public class Connection {
    private final String connectionId;

    Connection(String connectionId) {
        this.connectionId = connectionId;
    }

    public String getConnectionId() {
        return connectionId;
    }
}
