// Stand-in for the push SDK's push response model (not served).
package ie.nordavex.extremepush.api.model;

import java.util.List;

public class PushPayload {
    private final String code;
    private final String message;
    private final List<PushMessage> messages;

    public PushPayload(String code, String message, List<PushMessage> messages) {
        this.code = code;
        this.message = message;
        this.messages = messages;
    }

    public List getMessages() {
        return messages;
    }
}
