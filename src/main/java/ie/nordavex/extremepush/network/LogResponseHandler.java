/*
 * Abstract OkHttp Callback whose constructor takes two strings and keeps neither.
 */
package ie.nordavex.extremepush.network;

import okhttp3.Callback;

public abstract class LogResponseHandler implements Callback {

    public static String TAG = "LogResponseHandler";

    public LogResponseHandler(String str, String str2) {
    }
}
