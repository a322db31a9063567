// Stand-in for the push SDK (not served): what a request from an unregistered device leaves behind.
package ie.nordavex.extremepush.util;

public final class RegistrationGuard {
    public static void logNotRegistered() {
        AppLogger.warn("RegistrationGuard", "Device not registered with the push server");
    }
}
