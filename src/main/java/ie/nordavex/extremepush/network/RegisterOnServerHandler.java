/*
 * Handles the device registration reply and retries registration on a main-thread Handler with
 * exponential backoff. A reply with an id stores that id, refreshes the config, and starts
 * ConnectionManager polling together with its queued updates. A reply without an id stores an
 * empty device id, after first switching to any new server domain it carries and scheduling
 * another attempt. Each retry runs a Runnable that calls RegistrationService.register with an
 * ApiCallback wrapping this same handler, so replies to retries come back here and retryCount
 * carries over between attempts.
 */
package ie.nordavex.extremepush.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ie.nordavex.extremepush.beacons.BeaconManager;
import ie.nordavex.extremepush.config.DefaultConfig;
import ie.nordavex.extremepush.util.AppLogger;
import ie.nordavex.extremepush.util.BackoffPolicy;
import ie.nordavex.extremepush.util.ConfigRefresher;
import ie.nordavex.extremepush.util.ExponentialBackoff;
import ie.nordavex.extremepush.util.PreferenceStore;

import java.lang.ref.WeakReference;

final class RegisterOnServerHandler implements ResponseListener {
	private Handler handler;
	private Runnable registerRunnable;
	private WeakReference contextRef;
    private BackoffPolicy backoff;
    /**
     * Base delay from DefaultConfig, which the backoff policy scales by retryCount.
     */
    private Long delayMillis;
	private int maxRetries;
	/**
	 * Raised only in onError after a reply that does not parse as success. Retries for null
	 * content or a domain change do not raise it.
	 */
	private int retryCount;

	public RegisterOnServerHandler(Context context) {
		init(context, DefaultConfig.REGISTRATION_DELAY, DefaultConfig.REGISTRATION_RETRIES);
	}

	private void init(Context context, Long delay, int retries) {
        this.contextRef = new WeakReference(context);
        this.retryCount = 0;
        // Main looper, so retries run on the main thread whichever thread delivered the reply.
        this.handler = new Handler(Looper.getMainLooper());
        this.delayMillis = delay;
        this.maxRetries = retries;
        this.backoff = new ExponentialBackoff();
        this.registerRunnable = new Runnable() {
            @Override
            public void run() {
                // Once the context has been collected, the attempt is skipped and no further reply
                // arrives to schedule another.
                Context context = (Context) contextRef.get();
                if (context != null) {
                    RegistrationService.register(context, new ApiCallback(context, RegisterOnServerHandler.this));
                }
            }
        };
    }

	private void scheduleRegistration() {
		// The delay uses retryCount as it is at scheduling time. onError raises the count after
		// posting, so the first counted retry waits for step 0.
		AppLogger.logDebug("RegisterOnServerHandler", "Delayed registration on : " + (this.backoff.getDelay(this.delayMillis, this.retryCount) / 1000L) + " seconds.");
		this.handler.postDelayed(this.registerRunnable, this.backoff.getDelay(this.delayMillis.longValue(), this.retryCount));
	}

	@Override
	public void onSuccess(int statusCode, String content) {
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            // Null content is retried at the current backoff step without counting toward
            // maxRetries.
            if (content == null) {
                scheduleRegistration();
            } else {
                AppLogger.logDebug("RegisterOnServerHandler", "Caught response:" + content);
                String responseId = ResponseParser.parseResponseId(content);
                String key = ResponseParser.parseKey(content);
                // Without an id, a different domain from the server is stored and registration is
                // retried against it; a missing or empty domain keeps the stored one.
                if (responseId == null) {
                    String domain = ResponseParser.parseDomain(content);
                    if (domain != null && !domain.isEmpty() && !PreferenceStore.getServerDomain(context).equalsIgnoreCase(domain)) {
                        PreferenceStore.setServerDomain(domain, context);
                        scheduleRegistration();
                    }
                }
                // parseKey gives "" for a reply without a key, which keeps the stored one.
                if (key != null && !key.isEmpty()) {
                    PreferenceStore.setServerKey(context, key);
                }
                // Beacon data is processed whether or not the reply held an id.
                BeaconManager.processResponse(content, context);//beacons support
                if (responseId != null) {
                    AppLogger.logDebug("RegisterOnServerHandler", "Registered on server with id: " + responseId);
                    PreferenceStore.setDeviceId(context, responseId);
                    ConfigRefresher.refresh(context);
                    // Polling is enabled before the update queue and the user update are enqueued.
                    ConnectionManager.getInstance().setPollingEnabled(true);
                    ConnectionManager.getInstance().enqueueUpdateQueue(context);
                    ConnectionManager.getInstance().enqueueUserUpdate(context, null);
                    return;
                }
                AppLogger.logDebug("RegisterOnServerHandler", "Could not register device on Server");
                // An empty id marks the failure; a domain-change retry scheduled above still runs
                // later.
                PreferenceStore.setDeviceId(context, "");
            }
        }
    }

	@Override
	public void onError(int statusCode, String content, Throwable throwable) {
        Context context = (Context) this.contextRef.get();
        if (context != null) {
            AppLogger.logDebug("RegisterOnServerHandler", "Could not register device on Server:" + content);
            // Null error content retries without counting, as in onSuccess.
            if (content == null) {
                scheduleRegistration();
                return;
            }
            // Only a body that does not parse as success counts. For example, with maxRetries 3,
            // three such errors schedule retries at counts 0, 1 and 2, and the fourth stores an
            // empty device id. A body that parses as success schedules nothing.
            if (!ResponseParser.parseSuccess(content)) {
                if (this.retryCount < this.maxRetries) {
                    scheduleRegistration();
                    this.retryCount++;
                } else {
                    PreferenceStore.setDeviceId(context, "");
                }
            }
        }
    }
}
