/*
 * OkHttp interceptor that sets the User-Agent header on every request, replacing any existing
 * value, before passing the request down the chain.
 */
package ie.nordavex.extremepush.network;

import ie.nordavex.extremepush.util.AppLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor{
    private final String userAgent;
    private static final String TAG = "v";

    public UserAgentInterceptor(String userAgent){
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = null;
        try {
            originalRequest = chain.request();
            Request.Builder requestBuilder = originalRequest.newBuilder();
            requestBuilder.header("User-Agent", userAgent);
            Request request = requestBuilder.build();
            return chain.proceed(request);
        } catch (final Exception e) {
            ApiCallback.networkFailed = true;
            if(e instanceof IOException) {
                AppLogger.log(TAG, e.toString());
                throw e;
            }
            throw new IOException(e);
        }
    }
}
