// Stand-in for the push SDK's logger (not served): writes to the app's Timber trees.
package ie.nordavex.extremepush.util;

import timber.log.Timber;

public final class AppLogger {
    public static void log(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void logDebug(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void logMessage(String tag, String message) {
        Timber.tag(tag).i(message);
    }

    public static void info(String tag, String message) {
        Timber.tag(tag).i(message);
    }

    public static void warn(String tag, String message) {
        Timber.tag(tag).w(message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Timber.tag(tag).e(throwable, message);
    }

    public static void logException(String tag, Throwable throwable) {
        Timber.tag(tag).e(throwable);
    }
}
