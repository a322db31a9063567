// Stand-in for the push SDK's location tracker (not served): the last location the platform knows.
package ie.nordavex.extremepush.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import ie.nordavex.extremepush.ExtremePushCore;

public final class LocationTracker {
    private static final LocationTracker INSTANCE = new LocationTracker();

    public static LocationTracker getInstance() {
        return INSTANCE;
    }

    public Location getLastLocation(boolean precise) {
        Context context = ExtremePushCore.appContextRef == null ? null : ExtremePushCore.appContextRef.get();
        if (context == null) {
            return null;
        }
        try {
            LocationManager manager = context.getSystemService(LocationManager.class);
            return manager.getLastKnownLocation(precise ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }
}
