// Stand-in for the Matomo Android SDK (not served): builds a tracker for a tracking URL and site.
package org.matomo.sdk;

public class TrackerBuilder {
    private final String apiUrl;
    private final int siteId;
    private String trackerName = "Default Tracker";

    public TrackerBuilder(String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public static TrackerBuilder createDefault(String apiUrl, int siteId) {
        return new TrackerBuilder(apiUrl, siteId);
    }

    public TrackerBuilder setTrackerName(String name) {
        trackerName = name;
        return this;
    }

    /**
     * Ignores matomo here; the SDK's builder hands it to the new Tracker.
     */
    public Tracker build(Matomo matomo) {
        return new Tracker(apiUrl, siteId, trackerName);
    }
}
