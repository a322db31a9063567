/*
 * Keeps the device's geofences in step with the location list from the server. onSuccess parses
 * the reply and compares it with the list last saved in PreferenceStore. It removes geofences
 * whose ids disappeared, registers the new ones through the Play services GeofencingClient, and
 * then hands the full list to ExtremePushCore and BeaconManager. Registration builds one circular
 * geofence per location and wraps them in a request that fires a broadcast to
 * ProxymityAlertReceiver. When the add succeeds, any pending locations move into the saved list.
 * When it fails, the saved list is cleared, so the next reply treats every location as new.
 */
package ie.nordavex.extremepush.network;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ie.nordavex.extremepush.ExtremePushCore;
import ie.nordavex.extremepush.api.model.GeoLocation;
import ie.nordavex.extremepush.beacons.BeaconManager;
import ie.nordavex.extremepush.location.ProxymityAlertReceiver;
import ie.nordavex.extremepush.util.AppLogger;
import ie.nordavex.extremepush.util.PreferenceStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class LocationsResponseHandler implements ResultCallback, ResponseListener {
	/**
	 * Static and shared by all instances; set only in onSuccess, and only when the registered set
	 * changed.
	 */
	private static ArrayList lastLocations = null;
	private WeakReference contextRef;
	/**
	 * Filled by registerGeofences before addGeofences2 runs; both the request builder and the
	 * completion log read it.
	 */
	private List geofences;

	public LocationsResponseHandler(Context context) {
		this.contextRef = new WeakReference(context);
	}

	/**
	 * Registers this.geofences using the app context held by ExtremePushCore, while the
	 * PendingIntent is built from this handler's own context. Any exception thrown while starting
	 * the request, such as a revoked location permission, clears the saved locations if this
	 * handler's context is still alive.
	 */
	private void addGeofences2() {
        try {
            PendingIntent pendingIntent = buildGeofencePendingIntent();
            // No live context means no intent, so nothing is registered and the saved state is
            // left as it is.
            if (pendingIntent == null) {
                return;
            }
            if (ExtremePushCore.appContextRef != null) {
                AppLogger.logDebug("LocationsResponseHandler", "Adding geodfences - addGeofences");
                LocationServices.getGeofencingClient((Context) ExtremePushCore.appContextRef.get()).addGeofences(buildGeofencingRequest(), pendingIntent).addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        try {
                            if (task.isSuccessful()) {
                                AppLogger.logDebug("LocationsResponseHandler", geofences.size() + " geofences added");
                                // Pending locations become the saved list only when none is saved
                                // yet, and are cleared either way.
                                if (PreferenceStore.getPendingLocations((Context) ExtremePushCore.appContextRef.get()) != null) {
                                    if (PreferenceStore.getLocations((Context) ExtremePushCore.appContextRef.get()) == null) {
                                        PreferenceStore.setLocations((Context) ExtremePushCore.appContextRef.get(), PreferenceStore.getPendingLocations((Context) ExtremePushCore.appContextRef.get()));
                                    }
                                    PreferenceStore.setPendingLocations(null, (Context) ExtremePushCore.appContextRef.get());
                                }
                                return;
                            }
                            AppLogger.logDebug("LocationsResponseHandler", geofences.size() + " geofences not added");
                            // Forgotten, so the next response registers every location again.
                            PreferenceStore.setLocations((Context) ExtremePushCore.appContextRef.get(), null);
                        } catch (Exception e) {
                            AppLogger.logException("LocationsResponseHandler", e);
                        }
                    }
                });
                return;
            }
            // Reached only when ExtremePushCore holds no context reference; the saved locations
            // stay as they are.
            AppLogger.logDebug("LocationsResponseHandler", "No context available - addGeofences");
        } catch (Exception e2) {
            AppLogger.logDebug("LocationsResponseHandler", "Location runtime permission revoked?");
            AppLogger.logException("LocationsResponseHandler", e2);
            Context context = (Context) contextRef.get();
            if (context != null) {
                PreferenceStore.setLocations(context, null);
            }
        }
    }

    private PendingIntent buildGeofencePendingIntent() {
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            return null;
        }
        Intent intent = new Intent();
        // The explicit component points the broadcast at ProxymityAlertReceiver inside the app's
        // own package.
        intent.setComponent(new ComponentName(context.getApplicationContext().getPackageName(), ProxymityAlertReceiver.class.getCanonicalName()));
        // With request code 0 and FLAG_UPDATE_CURRENT, every registration reuses one
        // PendingIntent. FLAG_MUTABLE lets location services fill in the geofence event data.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    private GeofencingRequest buildGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // 1 is GeofencingRequest.INITIAL_TRIGGER_ENTER, so a device already inside a new region
        // gets an enter event straight away.
        builder.setInitialTrigger(1);
        builder.addGeofences(this.geofences);
        return builder.build();
    }

	@Override
	public void onSuccess(int statusCode, String content) {
        AppLogger.logDebug("LocationsResponseHandler", "Locations: " + content);
        int i;
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            return;
        }
        // Matching below uses contains, so it depends on GeoLocation.equals.
        ArrayList locations = ResponseParser.parseLocations(content, context);
        ArrayList removedIds = new ArrayList();
        ArrayList addedLocations = new ArrayList();
        String mLocations = PreferenceStore.getLocations(context);
        // With no saved list, every parsed location counts as added and nothing is removed; for
        // example, a first reply with A and B registers both.
        if (mLocations != null) {
            ArrayList storedLocations = ResponseParser.parseLocations(mLocations, context);
            // For example, a saved list of A and B against a reply of B and C gives added [C] and
            // removed [A.id].
            for (i = 0; i < locations.size(); i++) {
                if (!storedLocations.contains(locations.get(i))) {
                    addedLocations.add((GeoLocation) locations.get(i));
                }
            }
            for (i = 0; i < storedLocations.size(); i++) {
                if (!locations.contains(storedLocations.get(i))) {
                    removedIds.add(((GeoLocation) storedLocations.get(i)).id);
                }
            }
        } else {
            addedLocations = locations;
        }
        // The new list is saved before the geofence calls finish; a failed add forgets it again,
        // so the next response registers every location.
        PreferenceStore.setLocations(context, content);
        // Removal and adding are both asynchronous tasks, so each one reports its result in its
        // own completion listener.
        if (!removedIds.isEmpty()) {
            removeGeofences2(removedIds);
        }
        if (!addedLocations.isEmpty()) {
            registerGeofences(addedLocations);
        }
        // ExtremePushCore hears about the list only when something changed. An identical reply
        // skips this step but still reaches BeaconManager.
        if (!(removedIds.isEmpty() && addedLocations.isEmpty())) {
            lastLocations = locations;
            ExtremePushCore.updateLocations(locations);
        }
        // Beacon data is read from the raw reply on every success, whether or not the locations
        // changed.
        BeaconManager.processResponse(content, context);
    }

	@Override
	public void onError(int statusCode, String content, Throwable throwable) {
        // A failed request leaves the saved list and the registered geofences untouched.
        AppLogger.logDebug("LocationsResponseHandler", "Failed to obtain locations: ");
    }

	/**
	 * Replaces this.geofences with a new list, so a later call replaces the set that the
	 * completion log of an earlier add reports on.
	 */
	public void registerGeofences(List list) {
        this.geofences = new ArrayList();
        for (GeoLocation geoLocation : (List<GeoLocation>) list) {
            // -1 is Geofence.NEVER_EXPIRE; transition type 3 combines GEOFENCE_TRANSITION_ENTER
            // (1) and GEOFENCE_TRANSITION_EXIT (2).
            this.geofences.add(new Geofence.Builder().setRequestId(geoLocation.id).setCircularRegion(geoLocation.latitude, geoLocation.longitude, geoLocation.radius).setExpirationDuration(-1L).setTransitionTypes(3).build());
        }
        addGeofences2();
    }

	public void onGeofenceStatus(Status status) {
        if (status.isSuccess()) {
            AppLogger.logDebug("LocationsResponseHandler", "Geofence operation succeeded.");
        } else {
            AppLogger.logDebug("LocationsResponseHandler", "Geofence operation failed.");
        }
    }

	/**
	 * Removes geofences by request id, which registerGeofences sets from GeoLocation.id. An empty
	 * list makes no call. Exceptions, such as a revoked permission, are only logged, and the saved
	 * locations are kept.
	 */
	public void removeGeofences2(final List list) {
        try {
            if (list.size() > 0) {
                LocationServices.getGeofencingClient((Context) ExtremePushCore.appContextRef.get()).removeGeofences(list).addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        try {
                            if (task.isSuccessful()) {
                                AppLogger.logDebug("LocationsResponseHandler", list.size() + " geofences removed");
                                return;
                            }
                            AppLogger.logDebug("LocationsResponseHandler", list.size() + " geofences not removed");
                        } catch (Exception e) {
                            AppLogger.logException("LocationsResponseHandler", e);
                        }
                    }
                });
            }
        } catch (Exception e) {
            AppLogger.logDebug("LocationsResponseHandler", "Location runtime permission revoked?");
            AppLogger.logException("LocationsResponseHandler", e);
        }
    }

	@Override
	public void onResult(Result result) {
		// Through the ResultCallback path the result is cast to Status and only its success is
		// logged.
		onGeofenceStatus((Status)result);
	}
}
