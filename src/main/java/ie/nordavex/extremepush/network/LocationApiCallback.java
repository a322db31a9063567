/*
 * Extends ApiCallback for location and beacon event requests. Each constructor records the event
 * type and either a location (with an identifier in one form) or a beacon region. On error it
 * reads the code again from the response body. A 901 turns polling off. A body that cannot be
 * parsed makes it rebuild the matching event, send it through GoogleEventTracker, and then notify
 * the listener.
 */
package ie.nordavex.extremepush.network;

import android.content.Context;
import android.location.Location;

import ie.nordavex.extremepush.beacons.BeaconRegion;
import ie.nordavex.extremepush.google.GoogleEventTracker;
import ie.nordavex.extremepush.util.PreferenceStore;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public class LocationApiCallback extends ApiCallback {

    private Location location;
    private String identifier;
    private BeaconRegion beacon;

    private String eventType;

    public LocationApiCallback(final Context context, final ResponseListener listener, final String eventType, final Location location) {
        super(context, listener);
        this.eventType = eventType;
        this.location = location;
    }

    public LocationApiCallback(final Context context, final ResponseListener listener, final Location location, final String identifier, final String eventType) {
        super(context, listener);
        this.location = location;
        this.identifier = identifier;
        this.eventType = eventType;
    }

    public LocationApiCallback(final Context context, final ResponseListener listener, final BeaconRegion beacon, final String eventType) {
        super(context, listener);
        this.beacon = beacon;
        this.eventType = eventType;
    }

    /**
     * Decisions use parseCode on the body, not the code passed in, so a transport failure with a
     * non-JSON body yields -14. The listener is notified only in the -14 case and only while the
     * context is alive, and it receives the original code.
     */
    @Override
    public void handleError(int code, String response, Throwable throwable) {
        int error = ResponseParser.parseCode(response);
        if(error == 901) {
            // Same handling as in ApiCallback: polling is switched off, and the stored polling key
            // is cleared when the context still exists.
            ConnectionManager.getInstance().setPollingEnabled(false);
            Context context = contextRef.get();
            if(context != null)
                PreferenceStore.setPollingKey(context, "");
        }
        // unparseable response: report the event to the tracker instead
        if(error == -14) {
            GoogleEventTracker googleEventTracker = new GoogleEventTracker();
            Context context = contextRef.get();
            if(context != null) {
                try {
                    // eventType selects the event builder. An unrecognised type, or locationCheck,
                    // builds no event, but the listener is still notified after the chain.
                    if(eventType.equals("locationHit")) {
                        googleEventTracker.trackEvent(contextRef.get(), LocationEventFactory.buildLocationHit(context, identifier, location));
                    } else if (eventType.equals("locationExit")) {
                        googleEventTracker.trackEvent(contextRef.get(), LocationEventFactory.buildLocationExit(context, identifier, location));
                    } else if (eventType.equals("iBeaconHit")) {
                        googleEventTracker.trackEvent(contextRef.get(), LocationEventFactory.buildBeaconHit(context, beacon));
                    } else if (eventType.equals("iBeaconExit")) {
                        googleEventTracker.trackEvent(contextRef.get(), LocationEventFactory.buildBeaconExit(context, beacon));
                    } else if (eventType.equals("locationCheck")) {

                    }
                } catch (UnsupportedEncodingException | JSONException e) {
                    e.printStackTrace();
                }
                listener.onError(code, response, throwable);
            }
        }
    }

}
