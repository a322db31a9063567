// Stand-in for the push SDK's geofence model (not served); equal when the ids are.
package ie.nordavex.extremepush.api.model;

import java.util.Objects;

public class GeoLocation {
    public String id;
    public double latitude;
    public double longitude;
    public float radius;
    public String title;

    @Override
    public boolean equals(Object other) {
        return other instanceof GeoLocation && Objects.equals(id, ((GeoLocation) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
