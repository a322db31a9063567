// Stand-in for the push SDK (not served): told when a user update has been sent.
package ie.nordavex.extremepush.util;

public interface UpdateListener {
    void onUpdated();
}
