/*
 * Keeps one process-wide manager that registers a persisted set of circular geofences with Google
 * Play location services, runs activity recognition alongside them, and turns confirmed fence
 * crossings into background network jobs. init must be called first: it restores the stored fences
 * and the registered flag, creates the job dispatcher and GoogleApiClient, and connects.
 * onConnected then schedules an hourly sync job and adds or replaces the fences. Adding and
 * removing both report to onResult, which flips the registered flag, so an update is a remove
 * followed by an add. A crossing is sent only when a non-still activity lies within four minutes
 * of it; otherwise it waits in a pending list that updateLatestActivity re-checks on each detected
 * activity, and requests go out only while geofencing is enabled with a stored password.
 */
package com.lorvirio.alarmmobilegeoservices.android;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.format.DateUtils;

import com.lorvirio.alarmmobile.core.util.BaseDateUtils;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobilecore.android.webservice.client.RequestProcessor;
import app.security.WebRequest;
import com.lorvirio.alarmmobilegeoservices.android.database.LocationAdapter;
import com.lorvirio.alarmmobilegeoservices.android.database.LocationPreferencesAdapter;
import com.lorvirio.alarmmobilegeoservices.android.listener.BaseGeoFenceRequestListener;
import com.lorvirio.alarmmobilegeoservices.android.response.BaseGeoFenceResponse;
import com.lorvirio.alarmmobilegeoservices.android.response.GeoFenceItem;
import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.RetryStrategy;
import com.firebase.jobdispatcher.Trigger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Singleton manager for registering geofences with Google Play Services and reporting fence
 * crossings.
 */
public class GeofenceManager implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<Status> {

    /**
     * Activity update interval in milliseconds: 240000 ms is 4 minutes, the same span
     * hasActivityOccurredWithinTimeBuffer allows between an activity and a fence crossing.
     */
    private static final long ACTIVITY_DETECTION_INTERVAL = 240000L;

    /**
     * volatile so the double-checked locking in getInstance never publishes a partly constructed
     * instance to another thread.
     */
    private static volatile GeofenceManager sGeofenceManager;

    /**
     * Created once by ensureGoogleApiClient and reused across init calls; disconnecting
     * unregisters this manager's callbacks and the next init registers them again.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Schedules both the recurring sync job and the per-crossing jobs; cancelAll in disable and
     * destroy drops both kinds.
     */
    protected FirebaseJobDispatcher mDispatcher;
    /**
     * Cached so that adding and removing pass the same PendingIntent, since removeGeofences
     * identifies the registered fences by it.
     */
    private PendingIntent mGeofencePendingIntent;
    private PendingIntent mActivityRecognitionPendingIntent;
    /**
     * Tracks whether activity updates were requested, so enableActivityDetection can skip repeated
     * requests or removals.
     */
    private boolean mIsDetectingActivity;

    /**
     * Fence definitions to register; restored from the LocationAdapter in init, then replaced and
     * saved by update.
     */
    private List<GeoFenceItem> mLatestGeofenceItems;

    private LocationAdapter mLocationAdapter;
    /**
     * True once Play services confirmed an add, false after a confirmed remove; onResult flips and
     * persists it, and addGeofences, updateGeofences and disable read it to pick their action.
     */
    private boolean mGeofencesAdded;

    private NordeVioClient mNordeVioClient;
    private RequestProcessor mRequestProcessor;

    /**
     * One-shot flag set by init; onConnected clears it and forces a remove-and-add even when
     * fences are already registered.
     */
    private boolean mShouldUpdateFences;

    /**
     * Crossings that arrived without a nearby non-still activity; init replaces it with an empty
     * list, so pending events do not survive re-initialization.
     */
    private ArrayList<GeofencingEvent> mPendingTriggeredGeofences;
    /**
     * Latest activity result that was not a 100%-confidence STILL or TILTING; while it is null,
     * every crossing stays pending.
     */
    private ActivityRecognitionResult mLatestNonStillActivity;

    /**
     * Construct a new instance (private constructor for this singleton).
     */
    private GeofenceManager() {
    }

    /**
     * @return the singleton instance for the manager
     */
    public static GeofenceManager getInstance() {
        // The unlocked first check avoids locking on every call; the second check inside the lock
        // stops two threads that both saw null from each creating an instance.
        if (sGeofenceManager == null) {
            synchronized (GeofenceManager.class) {
                if (sGeofenceManager == null) {
                    sGeofenceManager = new GeofenceManager();
                }
            }
        }
        return sGeofenceManager;
    }

    public synchronized void init(NordeVioClient nordeVioClient,
            RequestProcessor requestProcessor) {
        // Delegates with shouldUpdateFences false, so connecting only adds fences when none are
        // registered yet.
        init(nordeVioClient, requestProcessor, false);
    }

    public synchronized void init(NordeVioClient nordeVioClient,
            RequestProcessor requestProcessor, boolean shouldUpdateFences) {
        if (nordeVioClient == null) {
            throw new IllegalArgumentException("NordeVioClient must not be null");
        }
        // The context is passed on to the adapters, dispatcher, GoogleApiClient and PendingIntents
        // this singleton keeps, so it must be the Application context.
        if (!(nordeVioClient.getContext() instanceof Application)) {
            throw new IllegalArgumentException(
                    "NordeVioClient must provide an Application Context");
        }

        // The first client is kept for good: passing the same client again only logs, while any
        // other client throws IllegalStateException before any state is touched.
        if (mNordeVioClient == null) {
            mNordeVioClient = nordeVioClient;
        } else if (mNordeVioClient == nordeVioClient
                && mNordeVioClient.getContext() == nordeVioClient.getContext()) {
            BaseLogger.d("GeofenceManager already initialized core components");
        } else {
            throw new IllegalStateException(
                    "Cannot re-initialize GeofenceManager with new NordeVioClient");
        }
        // Everything from here runs on every init, including repeated ones: the update flag,
        // processor and pending list are replaced, and persisted state is reloaded.
        mShouldUpdateFences = shouldUpdateFences;
        mRequestProcessor = requestProcessor;
        mPendingTriggeredGeofences = new ArrayList<>();

        mLocationAdapter = new LocationPreferencesAdapter(mNordeVioClient.getContext());
        // The persisted flag decides whether onConnected must add fences; clearGeoFencesAdded and
        // invalidateRegisteredGeofences reset it so the fences get re-added after the next init.
        mGeofencesAdded = mLocationAdapter.getGeoFencesAdded();
        mLatestGeofenceItems = mLocationAdapter.getGeoFences();
        BaseLogger.d("init: restored geofences size = " + mLatestGeofenceItems.size());

        // The dispatcher must exist before connect, because onConnected uses it right away to
        // schedule the sync job.
        ensureDispatcher(mNordeVioClient);
        ensureGoogleApiClient(mNordeVioClient);

        // Connecting completes asynchronously in onConnected or onConnectionFailed.
        mGoogleApiClient.connect();
    }

    /**
     * Creates the dispatcher only once; later init calls keep the existing instance.
     */
    private void ensureDispatcher(NordeVioClient nordeVioClient) {
        if (mDispatcher == null) {
            BaseLogger.d("Creating new instance of FirebaseJobDispatcher");
            mDispatcher = new FirebaseJobDispatcher(
                    new GooglePlayDriver(nordeVioClient.getContext()));
        }
    }

    private void ensureGoogleApiClient(NordeVioClient nordeVioClient) {
        if (mGoogleApiClient == null) {
            BaseLogger.d("Creating new instance of GoogleApiClient");
            GoogleApiClient.Builder builder =
                    new GoogleApiClient.Builder(nordeVioClient.getContext());
            // One client serves both the location and activity recognition APIs, and this manager
            // receives its connection callbacks.
            builder.addApi(LocationServices.API);
            builder.addApi(ActivityRecognition.API);
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            mGoogleApiClient = builder.build();
        } else {
            // On a reused client, re-registers the callbacks that disconnectFromGoogleApiClient
            // removed.
            mGoogleApiClient.registerConnectionCallbacks(this);
            mGoogleApiClient.registerConnectionFailedListener(this);
        }
    }

    /**
     * Update the list of geofences being used by the manager.  This manager will attempt to
     * remove any geofences associated with the current set and re-add the new set.
     *
     * @param geofences the new list of geofences
     */
    public synchronized void update(List<GeoFenceItem> geofences) {
        // geofences must not be null; size() on it throws NullPointerException.
        BaseLogger.d("update: geofences size = " + geofences.size());
        // Equal size plus containsAll counts the lists as the same set, e.g. [A, B] against [B,
        // A]; then nothing is saved, and the fences are only sent again when they are not
        // registered yet.
        if (mLatestGeofenceItems.size() == geofences.size()
                && mLatestGeofenceItems.containsAll(geofences)) {
            if (mGeofencesAdded) {
                return; // Everything has been set already
            }
        } else {
            // A changed list is kept by reference and persisted before registration, so it is
            // restored by a later init even if the add never completes.
            mLatestGeofenceItems = geofences;
            mLocationAdapter.saveGeoFences(mLatestGeofenceItems);
        }
        // With fences registered, this removes first and onResult adds the new list on success;
        // otherwise it adds directly.
        updateGeofences();
    }

    /**
     * Disable geofencing and finish disconnecting and cleaning up.
     *
     * @param shouldClearPassword should clear the password as well
     */
    public synchronized void disable(boolean shouldClearPassword) {
        BaseLogger.d("disable");
        // Order matters: disableGeofencing clears only the persisted registered flag, so
        // mGeofencesAdded below still reflects what Play services holds.
        disableGeofencing(shouldClearPassword);
        enableActivityDetection(false);
        if (mDispatcher != null) {
            mDispatcher.cancelAll();
        }

        // The removal's onResult then finds geofencing disabled and calls destroy, so the
        // disconnect waits until the removal is confirmed.
        if (mGeofencesAdded) {
            removeGeofences(); // Remove geofences and finish disconnect
        } else {
            // Already removed or just never got added, simply disconnect GoogleApiClient
            disconnectFromGoogleApiClient();
        }
    }

    /**
     * Destroy the manager: stop activity detection, cancel any background service jobs and
     * disconnect from Google.
     */
    public synchronized void destroy() {
        BaseLogger.d("destroy");
        // Unlike disable, this leaves the registered geofences and all stored settings in place.
        enableActivityDetection(false);
        if (mDispatcher != null) {
            mDispatcher.cancelAll();
        }

        disconnectFromGoogleApiClient();
    }

    /**
     * Clears the stored flag indicating that geofences have been registered, so that the stored
     * set of geofences is added again on the next connection.
     */
    public static synchronized void invalidateRegisteredGeofences(Context context) {
        // Works without an initialized manager and touches only stored state; a running instance
        // keeps its in-memory mGeofencesAdded until the next init reads the cleared flag.
        new LocationPreferencesAdapter(context).clearGeoFencesAdded();
    }

    /**
     * Update the {@link NordeVioClient} with a provided update.
     * @param geoFenceResponse the {@link BaseGeoFenceResponse} update to be passed to the client
     */
    public synchronized void handleUpdate(BaseGeoFenceResponse geoFenceResponse) {
        // Updates that arrive before init are dropped.
        if (mNordeVioClient != null) {
            mNordeVioClient.onUpdate(geoFenceResponse);
        }
    }

    @Override // ConnectionCallbacks
    public void onConnected(Bundle bundle) {
        BaseLogger.d("onConnected");
        // Requests activity updates as soon as the client connects; addGeofences stops them again
        // when the fence list is empty.
        enableActivityDetection(true);

        Job.Builder builder = mDispatcher.newJobBuilder();
        builder.setService(GeofenceSyncService.class);
        builder.setTag(GeofenceSyncService.class.getCanonicalName());
        builder.setRecurring(true);
        builder.setLifetime(Lifetime.FOREVER);
        // executionWindow takes seconds: 60 * 60 is one hour for both window start and end, so the
        // sync runs about hourly.
        builder.setTrigger(Trigger.executionWindow(60 * 60, 60 * 60));
        // Replacing under the fixed tag means each reconnect reschedules the single sync job
        // instead of adding another.
        builder.setReplaceCurrent(true);
        builder.setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL);
        builder.setConstraints(Constraint.ON_ANY_NETWORK);
        Job myJob = builder.build();
        // mustSchedule throws when scheduling fails instead of returning a result code.
        mDispatcher.mustSchedule(myJob);

        // A forced update runs once per init; without one, fences are added only when the
        // persisted flag says none are registered.
        if (mShouldUpdateFences) {
            mShouldUpdateFences = false;
            updateGeofences();
        } else if (!mGeofencesAdded) {
            addGeofences();
        }
    }

    @Override // ConnectionCallbacks
    public void onConnectionSuspended(int i) {
        BaseLogger.i("Connection to GoogleApiClient suspended");
    }

    @Override // OnConnectionFailedListener
    public void onConnectionFailed(ConnectionResult connectionResult) {
        BaseLogger.i("Connection to GoogleApiClient failed: errorCode: "
                + connectionResult.getErrorCode() + ", resolution: "
                + connectionResult.getResolution());
        // new Handler() binds to the calling thread's Looper, so the retry runs on that thread
        // after 10 minutes; it reconnects only while geofencing is still enabled with a password,
        // and each further failure schedules another retry.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (GeofenceManager.this) {
                    if (isNordeVioEnabled()) {
                        mGoogleApiClient.connect();
                    }
                }
            }
        }, DateUtils.MINUTE_IN_MILLIS * 10);
    }

    @Override // ResultCallback<Status>
    public void onResult(Status status) {
        // The same callback serves both add and remove, so the operation is read from
        // mGeofencesAdded before it is flipped: true here means a remove just succeeded.
        if (status.isSuccess()) {
            BaseLogger.d("onResult: Successfully " + ((mGeofencesAdded) ? "removed" : "added")
                    + " geofences.");
            mGeofencesAdded = !mGeofencesAdded;
            mLocationAdapter.saveGeoFencesAdded(mGeofencesAdded);

            // Example: in disable the removal flips the flag to false and geofencing is off, so
            // destroy disconnects; in update the flag flips to false and the new list is added,
            // and that success flips it back to true.
            if (!isNordeVioEnabled()) {
                destroy();
            } else if (!mGeofencesAdded) {
                addGeofences();
            }
        } else {
            // On failure the flag stays unchanged, so the next update or onConnected decides again
            // from it; no retry is made here.
            BaseLogger.i(
                    "Failed adding or removing geofences. errorMessage = " + status.getStatusCode()
                            + ", " + status.getStatusMessage());
        }
    }

    /**
     * Runs under the manager's lock because updateLatestActivity reads and replaces the same
     * pending list and stored activity.
     */
    public void updateTriggeredGeofences(GeofencingEvent geofencingEvent) {
        synchronized (this) {
            // Compares against the last stored non-still activity: activity at 10:00 and a
            // crossing at 10:03 are 3 minutes apart and the crossing is sent now, while activity
            // at 09:50 leaves it pending.
            if (!hasActivityOccurredWithinTimeBuffer(mLatestNonStillActivity,
                    geofencingEvent)) {
                mPendingTriggeredGeofences.add(geofencingEvent);
                BaseLogger.d("Geofence triggered but no activity has been detected "
                        + ((mLatestNonStillActivity == null) ? "yet"
                                : ("since " + new Date(mLatestNonStillActivity.getTime())))
                        + ". Adding to pending geofences list.  Geofence info: "
                        + geofencingEvent);
            } else {
                // Request ids were set with Long.toString of the fence id in buildGeofenceList, so
                // parsing restores the fence id; one event can carry several fences, and each gets
                // its own job.
                for (Geofence geofence : geofencingEvent.getTriggeringGeofences()) {
                    onFenceCrossed(Long.parseLong(geofence.getRequestId()),
                            geofencingEvent.getGeofenceTransition(),
                            geofencingEvent.getTriggeringLocation());
                }
            }
        }
    }

    /**
     * Unless the activity is STILL or TILTING with 100% confidence, it becomes the
     * mLatestNonStillActivity.
     * For each pending triggered geofence, compare it to the activity time.  If inside the time
     * window, the geofence is sent (or kept pending when the activity is confidently still).
     * Otherwise it is kept pending only if the activity happened before the geofence was
     * triggered, and dropped if not.
     */
    public void updateLatestActivity(ActivityRecognitionResult activityRecognitionResult) {
        synchronized (this) {
            BaseLogger.d("Detected activity: " + activityRecognitionResult);

            // Only STILL or TILTING at exactly 100 confidence counts as still; STILL at 95, for
            // example, is treated as movement.
            boolean isStillActivityConfident = (activityRecognitionResult.getMostProbableActivity()
                    .getType() == DetectedActivity.STILL
                    || activityRecognitionResult.getMostProbableActivity()
                    .getType() == DetectedActivity.TILTING)
                    && activityRecognitionResult.getMostProbableActivity().getConfidence() == 100;
            if (!mPendingTriggeredGeofences.isEmpty()) {
                // Events added to this list stay pending, because it replaces
                // mPendingTriggeredGeofences afterwards; sent events and any event not added are
                // dropped.
                ArrayList<GeofencingEvent> eventsToRemoveFromList = new ArrayList<>();
                for (GeofencingEvent geofencingEvent : mPendingTriggeredGeofences) {
                    // Each pending crossing is measured against this new result, not the stored
                    // one.
                    if (hasActivityOccurredWithinTimeBuffer(activityRecognitionResult,
                            geofencingEvent)) {
                        if (!isStillActivityConfident) {
                            BaseLogger.d("Activity detected, sending the pending intents.");
                            for (Geofence geofence : geofencingEvent.getTriggeringGeofences()) {
                                onFenceCrossed(Long.parseLong(geofence.getRequestId()),
                                        geofencingEvent.getGeofenceTransition(),
                                        geofencingEvent.getTriggeringLocation());
                            }
                        } else {
                            eventsToRemoveFromList.add(geofencingEvent);
                        }
                    } else if (BaseDateUtils.isTimeABeforeTimeB(
                            activityRecognitionResult.getTime(),
                            geofencingEvent.getTriggeringLocation().getTime())) {
                        eventsToRemoveFromList.add(geofencingEvent);
                    } else {
                        BaseLogger.d(
                                "Removing geofence from pending list due to inactivity or timeout. Geofence info: "
                                        + geofencingEvent);
                    }
                }
                mPendingTriggeredGeofences = eventsToRemoveFromList;
            }

            // Stored only after the pending list is processed and never replaced by a confident
            // still result, so updateTriggeredGeofences compares against the last movement.
            if (!isStillActivityConfident) {
                mLatestNonStillActivity = activityRecognitionResult;
            }
        }
    }

    private boolean hasActivityOccurredWithinTimeBuffer(
            ActivityRecognitionResult latestActivity,
            GeofencingEvent geofencingEvent) {
        // A null activity always fails; otherwise the absolute gap between the activity time and
        // the triggering location time, in minutes from BaseDateUtils.getRoundedMinutesBetween,
        // must be at most 4.
        return latestActivity != null
                && BaseDateUtils.getRoundedMinutesBetween(
                Math.abs(latestActivity.getTime()
                        - geofencingEvent.getTriggeringLocation().getTime())) <= 4;
    }

    /**
     * Clears only the persisted flag, not mGeofencesAdded, so it takes effect at the next init;
     * before init it does nothing.
     */
    public synchronized void clearGeoFencesAdded() {
        if (mLocationAdapter != null) {
            mLocationAdapter.clearGeoFencesAdded();
        }
    }

    /**
     * Returns true only when the request was handed to the RequestProcessor; GeofenceSyncService
     * uses that to decide whether to wait for the listener.
     */
    public synchronized <T extends BaseGeoFenceResponse> boolean getLatestGeoFences(
            BaseGeoFenceRequestListener<T> requestListener) {
        if (mNordeVioClient != null) {
            WebRequest<T> request = mNordeVioClient.buildFenceSyncRequest();
            return sendRequest(request, requestListener);
        }
        BaseLogger.w("NordeVioClient was null in call to getLatestGeofences.  "
                + "Ignoring request.");
        return false;
    }

    /**
     * Same contract as getLatestGeoFences, for reporting a single crossing.
     */
    public synchronized <T extends BaseGeoFenceResponse> boolean doFenceCrossedRequest(
            BaseGeoFenceRequestListener<T> requestListener, long fenceId, int direction,
            double latitude, double longitude, double accuracy, Date date) {
        if (mNordeVioClient != null) {
            WebRequest<T> request = mNordeVioClient.buildFenceCrossedRequest(fenceId, direction,
                    latitude, longitude, accuracy, date);
            return sendRequest(request, requestListener);
        }
        BaseLogger.w("NordeVioClient was null in call to doFenceCrossedRequest.  "
                + "Ignoring request.");
        return false;
    }

    /**
     * The listener is attached before submission so that the response reaches it; if geofencing
     * was disabled in the meantime, the manager is torn down instead and nothing is sent.
     */
    private <T extends BaseGeoFenceResponse> boolean sendRequest(WebRequest<T> request,
            app.security.ResultCallback<T> requestListener) {
        if (mNordeVioClient == null) {
            BaseLogger.w("GeofenceManager has been destroyed or not yet initialized, cannot "
                    + "complete " + request.getClass().getCanonicalName());
            return false;
        }
        if (!isNordeVioEnabled()) {
            destroy();
            return false;
        }
        request.setListener(requestListener);
        mRequestProcessor.submitRequest(request);
        return true;
    }

    /**
     * Both the enabled flag and a non-null password are required; callers rely on mNordeVioClient
     * already being set.
     */
    private boolean isNordeVioEnabled() {
        return mNordeVioClient.getNordeVioAdapter().getGeoFenceIsEnabled()
                && mNordeVioClient.getNordeVioAdapter().getGeoFencePassword() != null;
    }

    private void disconnectFromGoogleApiClient() {
        BaseLogger.d("disconnectFromGoogleApiClient");
        // Does nothing for an idle client; the callbacks are also unregistered only in this
        // branch, and ensureGoogleApiClient registers them again on the next init.
        if (mGoogleApiClient != null
                && (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting())) {
            BaseLogger.d("Calling disconnect on mGoogleApiClient");
            mGoogleApiClient.disconnect();
            mGoogleApiClient.unregisterConnectionCallbacks(this);
            mGoogleApiClient.unregisterConnectionFailedListener(this);
        }
    }

    /**
     * Removing first relies on onResult to add the current list once the removal succeeds.
     */
    private void updateGeofences() {
        BaseLogger.d("updateGeofences");
        if (mGeofencesAdded) {
            removeGeofences();
        } else {
            addGeofences();
        }
    }

    @SuppressLint("MissingPermission")
    private void addGeofences() {
        BaseLogger.d("addGeofences");
        // When not connected nothing is done, and because mGeofencesAdded stays false, onConnected
        // adds the fences later.
        if (!mGoogleApiClient.isConnected()) {
            BaseLogger.d("GoogleApiClient not connected");
        } else if (mLatestGeofenceItems.isEmpty()) {
            BaseLogger.d("No geofences, stop activity recognition");
            enableActivityDetection(false);
        } else if (hasLocationPermissions()) {
            BaseLogger.d(mLatestGeofenceItems.size()
                    + " geofences, adding geofences and start detecting activity");
            // Registration is asynchronous; onResult sets mGeofencesAdded once Play services
            // confirms it.
            LocationServices.GeofencingApi.addGeofences(mGoogleApiClient, getGeofencingRequest(),
                    getGeofencePendingIntent()).setResultCallback(this);
            enableActivityDetection(true);
        }
    }

    private void removeGeofences() {
        BaseLogger.d("removeGeofences");
        // Removes every fence registered with this PendingIntent; when disconnected nothing
        // happens and the flag is left as it is.
        if (mGoogleApiClient.isConnected()) {
            LocationServices.GeofencingApi.removeGeofences(mGoogleApiClient,
                    getGeofencePendingIntent()).setResultCallback(this);
        }
    }

    private void enableActivityDetection(boolean shouldEnable) {
        // Returns early when already in the requested state, so each request or removal is made
        // once per change.
        if (mIsDetectingActivity == shouldEnable) {
            return;
        }
        // The branch follows the current state rather than the argument; after the early return
        // the two always differ.
        if (!mIsDetectingActivity) {
            ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(mGoogleApiClient,
                    ACTIVITY_DETECTION_INTERVAL, getActivityRecognitionPendingIntent());
        } else {
            ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(mGoogleApiClient,
                    getActivityRecognitionPendingIntent());
        }
        mIsDetectingActivity = shouldEnable;
    }

    /**
     * Builds the request for registering the current set of geofences.
     */
    private GeofencingRequest getGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        // 0 sets no initial-trigger flag, so fences the device is already inside do not fire on
        // registration.
        builder.setInitialTrigger(0);
        builder.addGeofences(buildGeofenceList());
        return builder.build();
    }

    /**
     * Specifies the {@link PendingIntent} that will be sent when the system detects a geofence
     * transition.  Uses the {@link GeofenceTransitionsServiceReceiver} to handle the events.
     */
    protected PendingIntent getGeofencePendingIntent() {
        // Reusing the PendingIntent if you called it previously and are calling it again with same
        // data.
        if (mGeofencePendingIntent == null) {
            // Created lazily from the client's Application context and reused for the singleton's
            // lifetime.
            mGeofencePendingIntent =
                    GeofenceTransitionsServiceReceiver.getGeofenceBroadcastPendingIntent(
                            mNordeVioClient.getContext());
        }

        return mGeofencePendingIntent;
    }

    /**
     * Gets a PendingIntent to be sent for each activity detection.
     */
    protected PendingIntent getActivityRecognitionPendingIntent() {
        // Cached for the same reason as the geofence intent: removeActivityUpdates must receive
        // the intent the updates were requested with.
        if (mActivityRecognitionPendingIntent == null) {
            mActivityRecognitionPendingIntent =
                    ActivityRecognitionServiceReceiver.getActivityRecognitionPendingIntent(
                            mNordeVioClient.getContext());
        }
        return mActivityRecognitionPendingIntent;
    }

    /**
     * Builds the list of {@link Geofence}s from the latest geofence items.
     */
    private List<Geofence> buildGeofenceList() {
        List<Geofence> geofences = new ArrayList<>();

        for (GeoFenceItem mGeofenceItem : mLatestGeofenceItems) {
            Geofence.Builder builder = new Geofence.Builder();
            // The fence id as a decimal string; updateTriggeredGeofences and updateLatestActivity
            // parse it back with Long.parseLong.
            builder.setRequestId(Long.toString(mGeofenceItem.getFenceId())); // REQUIRED
            // The item's inside radius in meters becomes the circle's radius.
            builder.setCircularRegion(mGeofenceItem.getCenterLatitude(),
                    mGeofenceItem.getCenterLongitude(), mGeofenceItem.getInsideRadiusMeters()); // REQUIRED
            builder.setExpirationDuration(Geofence.NEVER_EXPIRE); // REQUIRED
            // Only enter and exit are reported, the two transitions
            // GeofenceTransitionsJobIntentService forwards.
            builder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER
                    | Geofence.GEOFENCE_TRANSITION_EXIT); // REQUIRED

            // Build the geofence.
            geofences.add(builder.build());
            BaseLogger.d(
                    "Building geofence, id: " + Long.toString(mGeofenceItem.getFenceId()) + ", lat: "
                            + Double.toString(mGeofenceItem.getCenterLatitude()) + ", long: "
                            + Double.toString(mGeofenceItem.getCenterLongitude()));
        }
        return geofences;
    }

    private void disableGeofencing(boolean shouldClearPassword) {
        mNordeVioClient.getNordeVioAdapter().setGeoFenceIsEnabled(false);
        // Only persisted fences and flags are cleared; mLatestGeofenceItems and mGeofencesAdded
        // keep their in-memory values.
        mLocationAdapter.clearGeoFences();
        mLocationAdapter.clearGeoFencesAdded();
        if (shouldClearPassword) {
            mNordeVioClient.getNordeVioAdapter().clearGeoFencePassword();
        }
    }

    private boolean hasLocationPermissions() {
        // Runtime permission checks apply from Android M on; before that install-time grants
        // suffice, and either fine or coarse location passes.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(mNordeVioClient.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mNordeVioClient.getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Indicate to the {@link GeofenceManager} that we have crossed a fence and need to send the
     * data to the endpoint.  Schedules a {@link FenceCrossedRequestService} job to make the call.
     *
     * @param fenceId        the id of the fence that was crossed
     * @param directionCode the direction that the fence was crossed (see: {@link
     *                       Geofence#GEOFENCE_TRANSITION_ENTER} and {@link
     *                       Geofence#GEOFENCE_TRANSITION_EXIT}
     * @param location       location received from the GeofencingEvent
     */
    private void onFenceCrossed(long fenceId, int directionCode, Location location) {
        // location must not be null, since toString on it would throw NullPointerException.
        BaseLogger.d(
                "Geofence triggered, fenceId = " + Long.toString(fenceId) + ", transitionType = "
                        + (directionCode == Geofence.GEOFENCE_TRANSITION_ENTER ? "enter" : "exit")
                        + ", location = " + location.toString());
        Bundle extras = new Bundle();
        extras.putLong("EXTRA_FENCE_ID", fenceId);
        // Direction is 1 for enter and 0 for anything else, which here means exit.
        extras.putInt("EXTRA_DIRECTION",
                (directionCode == Geofence.GEOFENCE_TRANSITION_ENTER) ? 1 : 0);
        extras.putDouble("EXTRA_LATITUDE", location.getLatitude());
        extras.putDouble("EXTRA_LONGITUDE", location.getLongitude());
        // Accuracy is stored as a float and the date as the location fix time in epoch
        // milliseconds.
        extras.putFloat("EXTRA_ACCURACY", location.getAccuracy());
        extras.putLong("EXTRA_DATE_LONG", location.getTime());

        Job.Builder builder = mDispatcher.newJobBuilder();
        builder.setService(FenceCrossedRequestService.class);
        // The tag comes from FenceCrossedRequestService.generateTag with the fence id; because
        // replaceCurrent is false, scheduling under a tag already in use keeps the existing job.
        builder.setTag(FenceCrossedRequestService.generateTag(fenceId));
        builder.setLifetime(Lifetime.FOREVER);
        // Runs as soon as the network constraint allows, with exponential backoff when it is
        // rescheduled.
        builder.setTrigger(Trigger.NOW);
        builder.setReplaceCurrent(false);
        builder.setRetryStrategy(RetryStrategy.DEFAULT_EXPONENTIAL);
        builder.setConstraints(Constraint.ON_ANY_NETWORK);
        builder.setExtras(extras);
        Job myJob = builder.build();
        mDispatcher.mustSchedule(myJob);
    }
}
