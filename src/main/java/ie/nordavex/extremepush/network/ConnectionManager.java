/*
 * Runs the SDK's outbound requests one at a time on a single background HandlerThread. Each call
 * is wrapped in a RequestTask subclass and offered to requestQueue, and queueProcessor is then
 * posted to drain that queue on apiThread while polling is enabled. Device updates pass through a
 * stricter second line: updateQueue lets only one PendingUpdateRequest into requestQueue at a
 * time, guarded by updateInProgress, and DeviceUpdateHandler clears that flag before calling
 * processUpdateQueue for the next one. init must run first, because it sets appContext, and the
 * impression and tag logs, enqueueEvent, enqueueTags and enqueueImpressions all read it. While no
 * push key is stored, init turns polling off and starts server registration.
 */
package ie.nordavex.extremepush.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import ie.nordavex.extremepush.ExtremePushCore;
import ie.nordavex.extremepush.beacons.BeaconRegion;
import ie.nordavex.extremepush.location.LocationTracker;
import ie.nordavex.extremepush.google.GoogleEventTracker;
import ie.nordavex.extremepush.util.AppLogger;
import ie.nordavex.extremepush.util.ConfigRefresher;
import ie.nordavex.extremepush.util.PreferenceStore;
import ie.nordavex.extremepush.util.RegistrationGuard;
import ie.nordavex.extremepush.util.TokenWorkManager;
import ie.nordavex.extremepush.util.UpdateListener;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;

import org.json.JSONObject;

/**
 * Reached through getInstance. The inner request classes are non-static, so every task reads and
 * writes this instance's updateInProgress, impressionLog and tagLog directly.
 */
public class ConnectionManager  {
    /**
     * Started in the constructor. queueProcessor, and therefore every RequestTask.execute and
     * TagsRequest's timer, runs on its Looper.
     */
    private final HandlerThread apiThread;
    /**
     * When false, queueProcessor stops between tasks and the rest wait in requestQueue until
     * setPollingEnabled(true) posts it again. init sets it false while no push key is stored.
     */
    private boolean pollingEnabled = true;
    /**
     * Set when processUpdateQueue moves a PendingUpdateRequest into requestQueue, and cleared by a
     * response handler or by a task whose context is gone. While it is true, enqueueUpdateQueue
     * only queues.
     */
    private boolean updateInProgress = false;
    /**
     * Device-update tasks waiting their turn. processUpdateQueue moves them one at a time into
     * requestQueue.
     */
    private ArrayDeque<RequestTask> updateQueue;
    /**
     * Built by LogSenderFactory.createTagLog in init, so it writes tags_log.txt and flushes
     * through enqueueTags. TagsRequest puts failed or unanswered tags back here.
     */
    private LogSink impressionLog;
    /**
     * Built by LogSenderFactory.createImpressionLog, so it writes imps_log.txt and flushes through
     * enqueueImpressions. ImpressionsRequest puts failed items back here.
     */
    private LogSink tagLog;
    private static ConnectionManager instance;
    /**
     * Runs on apiThread. The isEmpty check comes before take(), and only this Runnable removes
     * tasks, so take() does not wait and a run ends once the queue is empty. Extra posts of this
     * same Runnable find an empty queue and return.
     */
    private final Runnable queueProcessor = new Runnable() {
        @Override
        public void run() {
            while (!ConnectionManager.getInstance().requestQueue.isEmpty() && pollingEnabled) {
                try {
                    ConnectionManager.getInstance().requestQueue.take().execute();
                } catch (InterruptedException e) {
                    AppLogger.info("ConnectionManager", "Error retrieving task in mQueue");
                }
            }
        }
    };

    /**
     * LinkedBlockingQueue built with no capacity, so offer fails only past Integer.MAX_VALUE
     * items. Every enqueue method adds to it and only queueProcessor removes from it.
     */
    private BlockingQueue<RequestTask> requestQueue;
    /**
     * Application context saved by init. It is null until then, and getContext, enqueueEvent,
     * enqueueTags and enqueueImpressions pass it on as it is.
     */
    private Context appContext;

    /**
     * Starts apiThread at once, so processPendingRequests can take its Looper on the first
     * enqueue.
     */
    private ConnectionManager() {
        updateQueue = new ArrayDeque<>();
        requestQueue = new LinkedBlockingQueue<>();
        apiThread = new HandlerThread("apiHandlerThread");
        apiThread.start();
    }

    /**
     * Initialises Firebase and asks for the current messaging token. The listener runs later, when
     * the Task completes; a failed task or an empty token changes nothing.
     */
    private void initFirebaseToken(final Context context) {
        FirebaseApp.initializeApp(context);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener() {
            @Override
            public void onComplete(Task task) {
                if (task.isSuccessful()) {
                    String token = (String) task.getResult();
                    if (!TextUtils.isEmpty(token)) {
                        // The token goes into the running ExtremePushCore only when its instance
                        // exists, but PreferenceStore always receives it.
                        ExtremePushCore runtimeStore = ExtremePushCore.instance;
                        if (runtimeStore != null) {
                            runtimeStore.putValue("deviceToken", token);
                        }
                        PreferenceStore.saveDeviceToken(token, context);
                        // Queues a device update carrying the new token. enqueueUpdateQueue drops
                        // the request while PreferenceStore holds no push key.
                        ConnectionManager.getInstance().enqueueUpdateQueue(context);
                    }

                }
            }
        });
    }

    /**
     * Reads this package's versionCode. If the package manager cannot find the package, it returns
     * Integer.MIN_VALUE, which getRegistrationId compares with the stored version like any other
     * value.
     */
    private int getVersionCode(Context context) {
        int appVersion;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.error("ConnectionManager", "Could not get package name", e);
            appVersion = Integer.MIN_VALUE;
        }
        return appVersion;
    }

    /**
     * Creates the instance lazily on the first call and returns the same object afterwards.
     * Because the constructor starts apiThread, the first call also starts that thread.
     */
    public static ConnectionManager getInstance() {
        if (instance == null) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    /**
     * Returns the stored id only when it was stored under the current version code. Example: id
     * stored under version 5, app now at 6, so 6 is saved and "" is returned, and init requests a
     * Firebase token; the next call under version 6 returns the stored id again.
     */
    private String getRegistrationId(Context context) {
        String registrationId = PreferenceStore.getStoredRegistrationId(context);
        if (registrationId.isEmpty()) {
            AppLogger.info("ConnectionManager", "Registration not found.");
            return "";
        } else {
            int registeredVersion = PreferenceStore.getStoredAppVersion(context);
            int currentVersion = getVersionCode(context);
            if (registeredVersion != currentVersion) {
                PreferenceStore.storeAppVersion(context, currentVersion);
                AppLogger.info("ConnectionManager", "App version changed.");
                return "";
            } else {
                return registrationId;
            }
        }
    }

    /**
     * Here, registered means a non-empty push key in PreferenceStore, not a registration id or a
     * token. enqueueUserUpdate, enqueueInAppPoll, enqueueUpdateQueue and sendAsync do nothing when
     * this is false.
     */
    private boolean isRegistered(Context context) {
        String deviceToken = PreferenceStore.getStoredPushKey(context);
        return !deviceToken.isEmpty();
    }

    /**
     * Posts queueProcessor to apiThread instead of running it on the caller's thread, so tasks
     * execute in queue order on one thread. getLooper returns null only when the thread is no
     * longer alive; the tasks then stay in requestQueue.
     */
    public void processPendingRequests() {
        if (apiThread.getLooper() == null) {
            AppLogger.info("ConnectionManager", "processPendingRequests - Looper null");
            return;
        }
        new Handler(apiThread.getLooper())
                .post(queueProcessor);

    }

    /**
     * Ignored when context is null or no push key is stored. The task keeps the application
     * context rather than the caller's context.
     */
    public void enqueueUserUpdate(Context context, UpdateListener listener) {
        if (context != null && isRegistered(context)) {
            requestQueue.offer(new UserUpdateRequest(context.getApplicationContext(), listener));
            processPendingRequests();
        }
    }

    /**
     * Package-private, called from the flush callbacks built in LogSenderFactory. It uses
     * appContext, so init must have run, and it does not check registration.
     */
    void enqueueImpressions(List params) {
        requestQueue.offer(new ImpressionsRequest(appContext, params));
        processPendingRequests();
    }

    /**
     * Bypasses requestQueue: the POST goes straight to RegistrationService.postAsync and its
     * result to the caller's OkHttp Callback, so pollingEnabled has no effect on it.
     */
    public void sendAsync(Context context, Map paramsList, Callback httpCallback) {
        if (!isRegistered(context)) {
            RegistrationGuard.logNotRegistered();
            return;
        }
        RegistrationService.postAsync(context, httpCallback, paramsList);
    }

    /**
     * Same path as enqueueImpressions, for tag lists.
     */
    void enqueueTags(List params) {
        requestQueue.offer(new TagsRequest(appContext, params));
        processPendingRequests();
    }

    /**
     * Because queueProcessor is posted after every change, turning polling on drains any backlog
     * at once, while turning it off posts a run that exits without executing anything.
     */
    public void setPollingEnabled(boolean state) {
        this.pollingEnabled = state;
        processPendingRequests();
    }


    /**
     * Only sets the flag. DeviceUpdateHandler calls it with false just before processUpdateQueue
     * so the next device update can be released.
     */
    public void setQueueRunning(boolean running) {
        this.updateInProgress = running;
    }

    /**
     * Ignored without a context or a push key. The task keeps the application context.
     */
    public void enqueueInAppPoll(Context context) {
        if (context != null && isRegistered(context)) {
            requestQueue.offer(new InAppPollRequest(context.getApplicationContext()));
            processPendingRequests();
        }
    }

    /**
     * Sends one batch of tags, guarded by a 30-second timer. pendingFlag turns true when either
     * callback arrives; if it is still false when the timer fires, the batch goes back to the tags
     * log for a later flush.
     */
    private class TagsRequest extends RequestTask implements ResponseListener {
        boolean succeeded;
        private Boolean pendingFlag;
        private List tags;

        public TagsRequest(Context context, List params) {
            super(context);
            succeeded = true;
            pendingFlag = false;
            this.tags = params;
        }

        @Override
        public void onSuccess(int responseCode, String responseMsg) {
            AppLogger.info("ConnectionManager", responseMsg);
            // Either callback clears TagStore.tagsLoaded, and setDone marks the batch as answered
            // so the timer leaves it alone.
            TagStore.tagsLoaded = false;
            setDone(true);
        }

        @Override
        public void onError(int responseCode, String responseMsg, Throwable t) {
            // impressionLog was built by createTagLog, so failed tags are written back to
            // tags_log.txt.
            impressionLog.send(tags);
            succeeded = false;
            TagStore.tagsLoaded = false;
            setDone(true);
        }

        @Override
        public void execute() {
            // A collected context drops the batch without starting the timer or the send.
            final Context context = contextRef.get();
            if (context == null) {
                return;
            }

            // Put the tags back into the log if no response has arrived after 30 seconds
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The no-argument Handler is bound to the Looper of the thread running
                    // execute, which is apiThread, so this check runs there 30000 ms later.
                    if (!pendingFlag) {
                        impressionLog.send(tags);
                        TagStore.tagsLoaded = false;
                    }
                }
            }, 30000);
            ApiCallback callback = new ApiCallback(context, this);
            RegistrationService.sendTags(context, callback, tags);
        }

        public void setDone(boolean b) {
            pendingFlag = b;
        }
    }

    /**
     * Sends one batch of impressions. Unlike TagsRequest it has no timer, so a batch that never
     * gets an answer is not put back.
     */
    private class ImpressionsRequest extends RequestTask implements ResponseListener {
        private List impressions;
        boolean succeeded;

        public ImpressionsRequest(Context context, List params) {
            super(context);
            succeeded = true;
            this.impressions = params;
        }

        @Override
        public void onSuccess(int responseCode, String responseMsg) {
            TagStore.impsLoaded = false;
            AppLogger.info("ConnectionManager", "Success: " + responseMsg);
        }

        @Override
        public void onError(int responseCode, String responseMsg, Throwable t) {
            AppLogger.info("ConnectionManager", responseMsg);
            // tagLog was built by createImpressionLog, so failed impressions return to
            // imps_log.txt for the next flush.
            tagLog.send(impressions);
            succeeded = false;
            TagStore.impsLoaded = false;
        }

        @Override
        public void execute() {
            final Context context = contextRef.get();
            if (context == null) {
                return;
            }
            ApiCallback callback = new ApiCallback(context, this);
            RegistrationService.sendImpressions(context, callback, impressions);
        }
    }

    /**
     * Built by enqueueEvent with appContext. Before init that is null, which leaves contextRef
     * empty, so execute does nothing.
     */
    private class EventRequest extends RequestTask {

        private final String eventType;
        private final String identifier;
        private final String data;

        public EventRequest(Context context, String eventType, String identifier, String jsonData) {
            super(context);
            this.eventType = eventType;
            this.identifier = identifier;
            this.data = jsonData;
        }

        @Override
        public void execute() {
            final Context context = contextRef.get();
            if (context == null) {
                return;
            }
            PushMessageBroadcaster callback = new PushMessageBroadcaster(context, "ConnectionManager", "Event hit failed.");
            ApiCallback response = new ApiCallback(context, callback);
            RegistrationService.sendEvent(context, response, eventType, identifier, data);
        }
    }

    /**
     * Carries every argument of enqueueActionWithParams unchanged to
     * RegistrationService.sendAction. From that path, extra2 is always 0.
     */
    private class ActionRequest extends RequestTask {
        private final String actionName;
        private final String text;
        private final Integer value;
        private final Integer extra;
        private final Integer extra2;
        private final JSONObject params;
        private final boolean flag;

        public ActionRequest(Context context, String action, String text, Integer value1, Integer value2, Integer value3, JSONObject extraData, boolean shouldLog) {
            super(context);
            this.actionName = action;
            this.text = text;
            this.value = value1;
            this.extra = value2;
            this.extra2 = value3;
            this.params = extraData;
            this.flag = shouldLog;
        }

        @Override
        public void execute() {
            final Context context = contextRef.get();
            if (context == null) {
                return;
            }
            ApiCallback response = new ApiCallback(context, new LogResponseListener("ConnectionManager", "HitAction failed."));
            RegistrationService.sendAction(context, response, actionName, text, value, extra, extra2, params, flag);
        }
    }

    private class ActionDeliveredRequest extends RequestTask {
        private final String actionId;
        private final JSONObject data;

        public ActionDeliveredRequest(Context context, String actionId, JSONObject customData) {
            super(context);
            this.actionId = actionId;
            this.data = customData;
        }

        @Override
        public void execute() {
            final Context context = contextRef.get();
            if (context == null) {
                return;
            }
            ApiCallback response = new ApiCallback(context, new LogResponseListener("ConnectionManager", "ActionDelivered failed."));
            RegistrationService.sendActionDelivered(context, response, actionId, data);
        }
    }


    /**
     * Same shape as ActionDeliveredRequest, but sends notification text instead of JSON data.
     */
    private class ActionDeliveredTextRequest extends RequestTask {

        private final String text;
        private final String actionId;

        public ActionDeliveredTextRequest(Context context, String actionId, String notificationText) {
            super(context);
            this.actionId = actionId;
            this.text = notificationText;
        }

        @Override
        public void execute() {
            final Context context = contextRef.get();
            if (context == null) {
                return;
            }
            ApiCallback response = new ApiCallback(context, new LogResponseListener("ConnectionManager", "ActionDelivered failed."));
            RegistrationService.sendActionDeliveredText(context, response, actionId, text);
        }
    }

    /**
     * Reports entry into the geofence named by identifier. A null location is replaced when the
     * task runs, not when it is queued. With Google tracking on, the event goes only to
     * GoogleEventTracker and the server call is skipped.
     */
    private class LocationHitRequest extends RequestTask {

        private final String identifier;
        private Location location;

        public LocationHitRequest(Context context, String geofenceId, Location loc) {
            super(context);
            this.identifier = geofenceId;
            this.location = loc;
        }

        @Override
        public void execute() {
            final Context context = contextRef.get();
            if (context == null) {
                return;
            }
            if (this.location == null) {
                this.location = LocationTracker.getInstance().getLastLocation(false);
            }
            try {
                if (PreferenceStore.isGoogleTrackingEnabled(context)) {
                    new GoogleEventTracker().track(contextRef.get(), LocationEventFactory.createLocationHit(context, identifier, location));
                    return;
                }
                PushMessageBroadcaster broadcaster = new PushMessageBroadcaster(context, "ConnectionManager", "HitLocation failed: ");
                LocationApiCallback response = new LocationApiCallback(context, broadcaster, location, identifier, "locationHit");
                RegistrationService.sendLocationHit(context, response, identifier, location);
            } catch (Exception e) {
                AppLogger.warn("ConnectionManager", "Issue sending  location hit : " + e.toString());
            }
        }
    }

    /**
     * Exit counterpart of LocationHitRequest, with the same location fallback and Google branch;
     * its callback is tagged "locationExit".
     */
    private class LocationExitRequest extends RequestTask {

        private final String identifier;
        private Location location;

        public LocationExitRequest(Context context, String geofenceId, Location coords) {
            super(context);
            this.identifier = geofenceId;
            this.location = coords;
        }

        @Override
        public void execute() {
            final Context context = contextRef.get();
            if (context == null) {
                return;
            }

            if (this.location == null) {
                this.location = LocationTracker.getInstance().getLastLocation(false);
            }
            try {
                if (PreferenceStore.isGoogleTrackingEnabled(context)) {
                    new GoogleEventTracker().track(contextRef.get(), LocationEventFactory.createLocationExit(context, identifier, location));
                    return;
                }

                PushMessageBroadcaster broadcaster = new PushMessageBroadcaster(context, "ConnectionManager", "HitLocation failed: ");
                LocationApiCallback response = new LocationApiCallback(context, broadcaster, location, identifier, "locationExit");
                RegistrationService.sendLocationExit(context, response, identifier, location);
            } catch (Exception e) {
                AppLogger.warn("ConnectionManager", "Issue sending  location exit : " + e.toString());
            }
        }
    }

    /**
     * Same flow as LocationHitRequest: with Google tracking on, the hit goes only to
     * GoogleEventTracker.
     */
    private class BeaconHitRequest extends RequestTask {
        private final BeaconRegion region;
        private final long timestamp;

        public BeaconHitRequest(Context context, BeaconRegion region, long timestamp) {
            super(context);
            this.region = region;
            this.timestamp = timestamp;
        }

        @Override
        public void execute() {
            final Context context = contextRef.get();
            if (context == null) {
                return;
            }
            try {
                if (PreferenceStore.isGoogleTrackingEnabled(context)) {
                    // The Google event is built from the region alone; the timestamp is sent only
                    // on the server path.
                    new GoogleEventTracker().track(contextRef.get(), LocationEventFactory.createBeaconHit(context, region));
                    return;
                }
                PushMessageBroadcaster broadcaster = new PushMessageBroadcaster(context, "ConnectionManager", "On beaconHit failure: ");
                LocationApiCallback response = new LocationApiCallback(context, broadcaster, region, "iBeaconHit");
                RegistrationService.sendBeaconHit(context, response, region, timestamp);
            } catch (Exception e) {
                AppLogger.warn("ConnectionManager", "Issue sending  beacon hit : " + e.toString());
            }
        }
    }

    /**
     * Exit counterpart of BeaconHitRequest: with Google tracking on, GoogleEventTracker takes the
     * event; otherwise sendBeaconExit receives it along with the timestamp.
     */
    private class BeaconExitRequest extends RequestTask {
        private final BeaconRegion region;
        private final long timestamp;

        public BeaconExitRequest(Context context, BeaconRegion region, long timestamp) {
            super(context);
            this.region = region;
            this.timestamp = timestamp;
        }

        @Override
        public void execute() {
            final Context context = contextRef.get();
            if (context == null) {
                return;
            }

            try {
                if (PreferenceStore.isGoogleTrackingEnabled(context)) {
                    new GoogleEventTracker().track(contextRef.get(), LocationEventFactory.createBeaconExit(context, region));
                    return;
                }
                PushMessageBroadcaster broadcaster = new PushMessageBroadcaster(context, "ConnectionManager", "On beaconExit failure: ");
                LocationApiCallback callback = new LocationApiCallback(context, broadcaster, region, "iBeaconExit");
                RegistrationService.sendBeaconExit(context, callback, region, timestamp);
            } catch (Exception e) {
                AppLogger.warn("ConnectionManager", "Issue sending  beacon exit : " + e.toString());
            }
        }
    }

    /**
     * Fetches the inbox through RegistrationService.fetchInbox; InboxResponseHandler receives the
     * reply.
     */
    private class DeviceConfigRequest extends RequestTask {
        public DeviceConfigRequest(Context context) {
            super(context);
        }

        @Override
        public void execute() {
            final Context context = contextRef.get();
            if (context == null) {
                return;
            }
            RegistrationService.fetchInbox(context, new ApiCallback(context, new InboxResponseHandler(context)));
        }
    }

    /**
     * Requests the inbox badge and passes the caller's listener on still wrapped in its
     * WeakReference, so the task does not keep the listener alive.
     */
    private class BeaconRegionRequest extends RequestTask {
        WeakReference listener;

        public BeaconRegionRequest(Context context, WeakReference listener) {
            super(context);
            this.listener = listener;
        }

        @Override
        public void execute() {
            final Context context = contextRef.get();
            if (context == null) {
                return;
            }
            RegistrationService.fetchInboxBadge(context, new ApiCallback(context, new InboxBadgeResponseHandler(context, listener)));
        }
    }

    /**
     * Unlike the hit and exit requests, a null location is not filled in from LocationTracker; the
     * task is simply dropped.
     */
    private class LocationCheckRequest extends RequestTask {
        private final Location location;

        public LocationCheckRequest(Context context, Location coords) {
            super(context);
            this.location = coords;
        }

        @Override
        public void execute() {
            final Context context = contextRef.get();
            if (context == null || location == null) {
                return;
            }
            RegistrationService.sendLocationCheck(context, new LocationApiCallback(context, new LocationsResponseHandler(context), "locationCheck", location), location);
        }
    }

    /**
     * The task type that enqueueUpdateQueue feeds through updateQueue. With no context or nothing
     * pending, no DeviceUpdateHandler will ever respond, so the task clears updateInProgress and
     * releases the next update itself.
     */
    private class PendingUpdateRequest extends RequestTask {
        protected PendingUpdateRequest(Context context) {
            super(context);
        }

        @Override
        public void execute() {
            final Context context = contextRef.get();
            if (context == null || ConfigRefresher.getPendingConfig(context).isEmpty()) {
                updateInProgress = false;
                processUpdateQueue();
                return;
            }
            // The pending config is read again here. DeviceUpdateHandler keeps this map, saves it
            // on success and resends it on retries.
            Map paramsList = ConfigRefresher.getPendingConfig(context);
            ApiCallback response = new ApiCallback(context, new DeviceUpdateHandler(context, paramsList));
            if (paramsList.isEmpty()) {
                updateInProgress = false;
                processUpdateQueue();
            } else {
                RegistrationService.sendDeviceUpdate(context, response, paramsList);
            }
        }
    }

    /**
     * Its response goes to a UserUpdateHandler with the caller's listener. If the context is gone,
     * this request also advances updateQueue.
     */
    private class UserUpdateRequest extends RequestTask {
        private final UpdateListener listener;

        public UserUpdateRequest(Context context, UpdateListener listener) {
            super(context);
            this.listener = listener;
        }

        @Override
        public void execute() {
            final Context context = contextRef.get();
            if (context == null) {
                updateInProgress = false;
                processUpdateQueue();
                return;
            }
            ApiCallback response = new ApiCallback(context, new UserUpdateHandler(listener));
            RegistrationService.sendUserUpdate(context, response);
        }
    }

    /**
     * The response goes to a PushMessageHandler. A lost context also clears updateInProgress and
     * advances updateQueue.
     */
    private class InAppPollRequest extends RequestTask {
        public InAppPollRequest(Context context) {
            super(context);
        }

        @Override
        public void execute() {
            final Context context = contextRef.get();
            if (context == null) {
                updateInProgress = false;
                processUpdateQueue();
                return;
            }
            ApiCallback response = new ApiCallback(context, new PushMessageHandler(context, "ConnectionManager", "inapp_poll_failed"));
            RegistrationService.sendInAppPoll(context, response);
        }
    }

    /**
     * Starts processing only when this is the only queued update and none is running. Example: two
     * calls in a row. The first finds size 1 and nothing running, so it moves to requestQueue at
     * once. The second finds updateInProgress true and waits until DeviceUpdateHandler releases
     * the line.
     */
    public void enqueueUpdateQueue(Context context) {
        if (context != null && isRegistered(context)) {
            updateQueue.offer(new PendingUpdateRequest(context.getApplicationContext()));
            if (updateQueue.size() == 1 && !updateInProgress) {
                processUpdateQueue();
            }
        }
    }

    /**
     * From here on, the enqueue methods check neither registration nor polling and do not switch
     * to the application context. A null or collected context makes the task a no-op when it runs.
     */
    public void enqueueActionDelivered(Context context, String actionId, JSONObject customData) {
        requestQueue.offer(new ActionDeliveredRequest(context, actionId, customData));
        processPendingRequests();
    }

    public void enqueueActionDeliveredText(Context context, String actionId, String notificationText) {
        requestQueue.offer(new ActionDeliveredTextRequest(context, actionId, notificationText));
        processPendingRequests();
    }

    public void enqueueLocationCheck(Context context, Location location) {
        requestQueue.offer(new LocationCheckRequest(context, location));
        processPendingRequests();
    }

    public void enqueueBeaconExit(Context context, BeaconRegion region, long timestamp) {
        requestQueue.offer(new BeaconExitRequest(context, region, timestamp));
        processPendingRequests();
    }

    public void enqueueLocationExit(Context context, String geofenceId, Location loc) {
        requestQueue.offer(new LocationExitRequest(context, geofenceId, loc));
        processPendingRequests();
    }

    /**
     * Null before init. LogSenderFactory reads it to find the files directory when it builds the
     * logs.
     */
    public Context getContext() {
        return appContext;
    }

    public void enqueueDeviceConfig(Context context) {
        requestQueue.offer(new DeviceConfigRequest(context));
        processPendingRequests();
    }


    public void enqueueBeaconRegion(Context context, WeakReference listener) {
        requestQueue.offer(new BeaconRegionRequest(context, listener));
        processPendingRequests();
    }

    public boolean isPollingEnabled() {
        return pollingEnabled;
    }

    /**
     * Reaches enqueueActionWithParams through enqueueActionSimple. Example: enqueueAction(ctx,
     * "open", 3, true) becomes ActionRequest("open", null, 3, null, 0, null, true).
     */
    public void enqueueAction(Context context, String action, Integer actionValue1, boolean shouldLog) {
        enqueueActionSimple(context, action, null, actionValue1, shouldLog);
    }

    public void enqueueActionWithParams(Context context, String action, String notificationText, Integer actionValue1, Integer actionValue2, JSONObject extraData, boolean shouldLog) {
        requestQueue.offer(new ActionRequest(context, action, notificationText, actionValue1, actionValue2, 0, extraData, shouldLog));
        processPendingRequests();
    }


    public void enqueueActionSimple(Context context, String action, String notificationText, Integer actionValue1, boolean shouldLog) {
        enqueueActionWithParams(context, action, notificationText, actionValue1, null, null, shouldLog);
    }

    public void enqueueBeaconHit(Context context, BeaconRegion region, long timestamp) {
        requestQueue.offer(new BeaconHitRequest(context, region, timestamp));
        processPendingRequests();
    }

    /**
     * Uses appContext rather than a caller context, so it needs init to have run.
     */
    public void enqueueEvent(String eventType, String regionId, String params) {
        requestQueue.offer(new EventRequest(appContext, eventType, regionId, params));
        processPendingRequests();
    }

    public void enqueueLocationHit(Context context, String geofenceId, Location coords) {
        requestQueue.offer(new LocationHitRequest(context, geofenceId, coords));
        processPendingRequests();
    }

    /**
     * Returns without effect on a null context. After that, any exception is caught and logged, so
     * a failure partway leaves the earlier steps done and the later ones skipped.
     */
    public void init(final Context context, LogSink.FlushMode flushMode1, LogSink.FlushMode flushMode2, Set<String> inboxCategories, int impressionsSize, int watchedTimeSize) {
        if (context == null) {
            return;
        }
        try {
            // Must come before the two logs are created, because LogSenderFactory reads this
            // context through getContext.
            appContext = context.getApplicationContext();
            // flushMode1 and impressionsSize configure the tags log; flushMode2 and
            // watchedTimeSize configure the impressions log.
            impressionLog = LogSenderFactory.createTagLog(this, flushMode1, impressionsSize);
            tagLog = LogSenderFactory.createImpressionLog(this, flushMode2, watchedTimeSize);
            String registrationId = getRegistrationId(appContext);
            RegistrationService.setCategories(context, inboxCategories);
            AppLogger.info("ConnectionManager", "GCM id:" + registrationId);
            // A token is requested only when Firebase is enabled and no valid registration id is
            // stored, which includes right after an app version change.
            if (registrationId.isEmpty() && PreferenceStore.isFirebaseEnabled(appContext)) {
                initFirebaseToken(appContext);
            }

            // Periodic background refresh of the push token
            PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(TokenWorkManager.class, 28, TimeUnit.DAYS).build();
            // KEEP leaves an already scheduled worker with this name untouched, so calling init
            // again does not restart its 28-day period.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("XP_TOKEN_WORKER", ExistingPeriodicWorkPolicy.KEEP, request);

            if (PreferenceStore.getStoredPushKey(context).isEmpty()) {
                // With no push key stored, queued requests are held back while server registration
                // runs; RegisterOnServerHandler receives its response.
                setPollingEnabled(false);
                // A thread without a Looper gets one; the main thread and a HandlerThread keep theirs.
                if (Looper.myLooper() == null) {
                    Looper.myLooper();
                    Looper.prepare();
                }
                ApiCallback response = new ApiCallback(appContext, new RegisterOnServerHandler(appContext));
                RegistrationService.registerOnServer(appContext, response);
            }
        } catch (Exception e) {
            AppLogger.info("ConnectionManager", "Init failed with error " + e.getMessage());
        }
    }

    /**
     * Moves the head of updateQueue into requestQueue, marks an update as in progress and posts
     * the processor. With an empty updateQueue it does nothing and leaves updateInProgress as it
     * was, so setQueueRunning(false) followed by this call leaves the line idle for the next
     * enqueueUpdateQueue.
     */
    public void processUpdateQueue() {

        try {
            if (updateQueue.size() > 0) {
                if (requestQueue != null) {
                    updateInProgress = true;
                    requestQueue.offer(updateQueue.poll());
                }
                processPendingRequests();
            }
        } catch (NullPointerException e) {
            AppLogger.info("ConnectionManager", "process update queue null");
            updateInProgress = false;
            return;
        }
    }

    /**
     * Base of every queued task. The context is held weakly so a waiting task does not keep it
     * reachable, and each execute first reads contextRef and returns if it is gone.
     */
    private abstract class RequestTask {
        protected final WeakReference<Context> contextRef;

        protected RequestTask(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        public abstract void execute();
    }
}
