// Part of the push SDK stand-in (not served): location and beacon events as JSON.
package ie.nordavex.extremepush.network;

import android.content.Context;
import android.location.Location;

import ie.nordavex.extremepush.beacons.BeaconRegion;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

final class LocationEventFactory {
    private static JSONObject event(String type, String id, Location location) {
        try {
            JSONObject json = new JSONObject().put("type", type).put("id", id).put("timestamp", System.currentTimeMillis());
            if (location != null) {
                json.put("latitude", location.getLatitude()).put("longitude", location.getLongitude());
            }
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject createLocationHit(Context context, String id, Location location) { return event("locationHit", id, location); }
    static JSONObject createLocationExit(Context context, String id, Location location) { return event("locationExit", id, location); }
    static JSONObject createBeaconHit(Context context, BeaconRegion region) { return event("iBeaconHit", region.uuid, null); }
    static JSONObject createBeaconExit(Context context, BeaconRegion region) { return event("iBeaconExit", region.uuid, null); }

    static JSONObject buildLocationHit(Context context, String id, Location location) throws UnsupportedEncodingException, JSONException {
        return createLocationHit(context, id, location);
    }

    static JSONObject buildLocationExit(Context context, String id, Location location) throws UnsupportedEncodingException, JSONException {
        return createLocationExit(context, id, location);
    }

    static JSONObject buildBeaconHit(Context context, BeaconRegion region) throws UnsupportedEncodingException, JSONException {
        return createBeaconHit(context, region);
    }

    static JSONObject buildBeaconExit(Context context, BeaconRegion region) throws UnsupportedEncodingException, JSONException {
        return createBeaconExit(context, region);
    }
}
