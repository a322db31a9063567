/*
 * Receives an API call's outcome: success code and body, or error.
 */
package ie.nordavex.extremepush.network;

public interface ResponseListener {

	void onSuccess(int code, String response);
	void onError(int code, String response, Throwable throwable);
	
}
