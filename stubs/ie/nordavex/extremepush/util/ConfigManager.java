// Stand-in for the push SDK's poll state (not served): the network code reports it, and nothing in
// the app reads it, so it is not kept.
package ie.nordavex.extremepush.util;

public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void setFetching(boolean fetching) {}
    public void setState(int state) {}
    public void setInterval(int interval) {}
}
