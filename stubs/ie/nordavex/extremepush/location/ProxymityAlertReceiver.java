// Stand-in for the push SDK's geofence receiver (not served): reports entering and leaving a
// geofence to the push server.
package ie.nordavex.extremepush.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import ie.nordavex.extremepush.network.ConnectionManager;

public class ProxymityAlertReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null || event.hasError() || event.getTriggeringGeofences() == null) {
            return;
        }
        for (Geofence geofence : event.getTriggeringGeofences()) {
            if (event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_ENTER) {
                ConnectionManager.getInstance().enqueueLocationHit(context, geofence.getRequestId(), event.getTriggeringLocation());
            } else if (event.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_EXIT) {
                ConnectionManager.getInstance().enqueueLocationExit(context, geofence.getRequestId(), event.getTriggeringLocation());
            }
        }
    }
}
