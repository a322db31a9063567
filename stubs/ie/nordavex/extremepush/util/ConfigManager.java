// Stand-in for the push SDK's poll state (not served).
package ie.nordavex.extremepush.util;

public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private volatile boolean fetching;
    private volatile int state;
    private volatile int interval;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void setFetching(boolean fetching) { this.fetching = fetching; }
    public void setState(int state) { this.state = state; }
    public void setInterval(int interval) { this.interval = interval; }
}
