// Stand-in for the push SDK's defaults (not served): retry timing of registration and device updates.
package ie.nordavex.extremepush.config;

public final class DefaultConfig {
    public static final Long DEFAULT_RETRY_DELAY = 2000L;
    public static final int DEFAULT_MAX_RETRIES = 3;
    public static final Long REGISTRATION_DELAY = 2000L;
    public static final int REGISTRATION_RETRIES = 3;
}
