/*
 * Handles the server's answer to a device update and retries failed or empty answers after a delay
 * computed by ExponentialBackoff. A non-null body is saved through ConfigRefresher and passed to
 * BeaconManager, and then ConnectionManager's update line is released with setQueueRunning(false)
 * and processUpdateQueue. Retries post retryRunnable, which sends the same params again with this
 * same object as listener, so retryCount carries across attempts.
 */
package ie.nordavex.extremepush.network;

import android.content.Context;
import android.os.Handler;

import ie.nordavex.extremepush.beacons.BeaconManager;
import ie.nordavex.extremepush.config.DefaultConfig;
import ie.nordavex.extremepush.util.AppLogger;
import ie.nordavex.extremepush.util.BackoffPolicy;
import ie.nordavex.extremepush.util.ConfigRefresher;
import ie.nordavex.extremepush.util.ExponentialBackoff;

import java.lang.ref.WeakReference;
import java.util.Map;

final class DeviceUpdateHandler implements ResponseListener {
    /**
     * Incremented right after each scheduleRetry, so the first retry uses count 0. Example with
     * maxRetries 3: retries use counts 0, 1 and 2, and the next failure schedules nothing.
     */
    private int retryCount;
    private int maxRetries;
    private WeakReference contextRef;
    private Long retryDelay;
    private Handler retryHandler;
    private Map params;
    private BackoffPolicy delayCalculator;
    private Runnable retryRunnable;

    public DeviceUpdateHandler(Context ctx, Map params) {
        init(ctx, params, DefaultConfig.DEFAULT_RETRY_DELAY, DefaultConfig.DEFAULT_MAX_RETRIES);
    }

    private void init(Context context, Map paramMap, Long waitTime, int maxAttempts) {
        this.contextRef = new WeakReference(context);
        retryCount = 0;
        // new Handler() binds to the creating thread's Looper. PendingUpdateRequest builds this
        // object inside execute on apiThread, so retries also run there.
        retryHandler = new Handler();
        retryDelay = waitTime;
        maxRetries = maxAttempts;
        delayCalculator = new ExponentialBackoff();
        params = paramMap;
        retryRunnable = new Runnable() {
            @Override
            public void run() {
                final Context context = (Context) contextRef.get();
                if (context == null) {
                    return;
                }
                ApiCallback callback = new ApiCallback(context, DeviceUpdateHandler.this);
                RegistrationService.sendDeviceUpdate(context, callback, params);
            }
        };
    }

    private void scheduleRetry() {
        // delayFor receives the base delay and the current retryCount. The log divides the result
        // by 1000 to show seconds, while postDelayed takes the value as milliseconds.
        AppLogger.info("DeviceUpdateHandler", "Delayed registration on : " + (this.delayCalculator.delayFor(this.retryDelay, this.retryCount) / 1000) + " seconds.");
        this.retryHandler.postDelayed(this.retryRunnable, this.delayCalculator.delayFor(this.retryDelay.longValue(), this.retryCount));
    }


    @Override
    public void onSuccess(int responseCode, String responseMssg) {
        Context context = (Context) contextRef.get();
        if (context == null) {
            // With the context gone, no retry can run, so the update line is released at once.
            ConnectionManager.getInstance().setQueueRunning(false);
            ConnectionManager.getInstance().processUpdateQueue();
            return;
        }
        // A success with no body is treated like a failure and retried, up to maxRetries times;
        // then the queue moves on.
        if (responseMssg == null) {
            if (retryCount < maxRetries) {
                // updateInProgress stays set during these retries, so later device updates wait
                // for this one's final outcome.
                scheduleRetry();
                retryCount++;
            } else {
                ConnectionManager.getInstance().setQueueRunning(false);
                ConnectionManager.getInstance().processUpdateQueue();
            }
            return;
        }
        AppLogger.info("DeviceUpdateHandler", "Catch on device update response:" + responseMssg);
        // The sent params are saved through ConfigRefresher only here, after a non-null response
        // body.
        ConfigRefresher.saveConfig(context, params);
        BeaconManager.processBeaconResponse(responseMssg, context);
        ConnectionManager.getInstance().setQueueRunning(false);
        ConnectionManager.getInstance().processUpdateQueue();
    }

    @Override
    public void onError(int responseCode, String responseMsg, Throwable t) {
        // The line is released before a retry is considered, so the next queued update can run
        // while this one's retry is still pending.
        ConnectionManager.getInstance().setQueueRunning(false);
        ConnectionManager.getInstance().processUpdateQueue();
        Context context = (Context) contextRef.get();
        if (context == null) {
            return;
        }
        if (t != null) {
            AppLogger.info("DeviceUpdateHandler", "Error on device update: " + responseMsg + ";\n" + t.getMessage());
        }

        // A retry is skipped for a 401, for a body that ResponseParser.parseSuccess accepts, or
        // once retryCount reaches maxRetries.
        if (!ResponseParser.parseSuccess(responseMsg) && responseCode != 401 && retryCount < maxRetries) {
            scheduleRetry();
            retryCount++;
        }
    }
}
