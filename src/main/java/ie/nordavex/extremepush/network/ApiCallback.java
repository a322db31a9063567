/*
 * Handles OkHttp results for API calls and passes them on to a ResponseListener. A response whose
 * JSON "code" is 200 goes to onSuccess. Other codes and transport failures go through handleError,
 * which runs side effects for some codes and forwards only selected codes to the listener. The
 * context is held through a WeakReference, so the callback does not keep it alive.
 */
package ie.nordavex.extremepush.network;

import android.content.Context;

import ie.nordavex.extremepush.util.AppLogger;
import ie.nordavex.extremepush.util.PreferenceStore;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ApiCallback implements Callback {
    public static String TAG = "t";
    /**
     * UserAgentInterceptor sets this when a request throws. Once it is true, onFailure reports
     * transport failures as -2 instead of -1.
     */
    public static boolean networkFailed = false;

    protected final ResponseListener listener;
    protected final WeakReference<Context> contextRef;

    public ApiCallback(Context context, ResponseListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.listener = listener;
    }

    public void handleError(int code, String response, Throwable throwable) {
        if(code == 401) {
            AppLogger.log(TAG, response.toString());
        }
        // code 901 turns polling off
        if(code == 901) {
            ConnectionManager.getInstance().setPollingEnabled(false);
            Context context = contextRef.get();
            if(context != null)
                PreferenceStore.setPollingKey(context, "");
        }
        // Only -1, -14 and 401 reach the listener, unless the listener is a PushMessageHandler,
        // which gets every code. For example, code 500 or -2 is dropped for any other listener.
        if(code == -1 ||
                code == -14 ||
                code == 401 ||
                listener instanceof PushMessageHandler) {
            listener.onError(code, response, throwable);
        }
    }

    public void handleSuccess(int code, String response) {
        listener.onSuccess(code, response);
    }

    @Override
    public void onFailure(final Call call, final IOException e) {
        String response = null;
        if(e instanceof UnknownHostException)
            response = "{error:unknown host exception}";
        if (!networkFailed)
            handleError(-1, response, e);
        else
            handleError(-2, response, e);
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        try {
            ResponseBody source = response.body();
            // The body is read into a string once. A missing body, a non-numeric or absent code,
            // or JSON that fails to parse all land in the catch, which only logs and leaves the
            // listener uncalled.
            String body = source.string();
            JSONObject json = new JSONObject(body);
            int code = Integer.parseInt(json.getString("code"));
            if (code == 200) {
                handleSuccess(code, body);
            } else {
                handleError(code, body, null);
            }
        }  catch (Exception e) {
            AppLogger.log("Response failed", "request failed :" + call.request().toString() + "\t" + e.toString());
        }
    }

}
