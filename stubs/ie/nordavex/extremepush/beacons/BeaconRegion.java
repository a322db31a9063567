// Stand-in for the push SDK's iBeacon region (not served; beacons are a device feature).
package ie.nordavex.extremepush.beacons;

public class BeaconRegion {
    public final String uuid;

    public BeaconRegion(String uuid) {
        this.uuid = uuid;
    }
}
