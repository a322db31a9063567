// Stand-in for the push SDK's beacon manager (not served): keeps the iBeacon UUIDs the push server
// names; ranging beacons is a device feature it does not do.
package ie.nordavex.extremepush.beacons;

import android.content.Context;

import ie.nordavex.extremepush.network.ResponseParser;

import java.util.Set;
import java.util.TreeSet;

public final class BeaconManager {
    public static void processResponse(String response, Context context) {
        TreeSet<String> uuids = ResponseParser.parseIbeaconUuids(response);
        if (uuids != null) {
            context.getSharedPreferences("extremepush", Context.MODE_PRIVATE).edit()
                    .putStringSet("ibeacon_uuids", (Set<String>) uuids).apply();
        }
    }

    public static void processBeaconResponse(String response, Context context) {
        processResponse(response, context);
    }
}
