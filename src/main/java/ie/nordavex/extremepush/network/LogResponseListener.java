/*
 * A ResponseListener that only writes each request's outcome to the debug log under TAG, with the
 * response body appended. The status code and any throwable are dropped.
 */
package ie.nordavex.extremepush.network;

import ie.nordavex.extremepush.util.AppLogger;

/**
 * The base handler only logs. TAG is public, static and non-final, so a change affects every
 * instance.
 */
public class LogResponseListener implements ResponseListener {
	public static String TAG = "LogResponseHandler";

	/**
	 * The arguments are accepted but not stored.
	 */
	public LogResponseListener(String collection_id, String payload) {
	}

	@Override
	public void onSuccess(int statusCode, String content) {
		AppLogger.logDebug(TAG, "request succeeded " + content);
	}

	@Override
	public void onError(int statusCode, String content, Throwable throwable) {
		// Failures log at debug level, just as successes do.
		AppLogger.logDebug(TAG, "request failed " + content);
	}
}
