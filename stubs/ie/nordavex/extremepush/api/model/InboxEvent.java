// Stand-in for the push SDK's inbox event (not served): the inbox HTML, or null on failure.
package ie.nordavex.extremepush.api.model;

public class InboxEvent {
    public final String html;

    public InboxEvent(String html) {
        this.html = html;
    }
}
