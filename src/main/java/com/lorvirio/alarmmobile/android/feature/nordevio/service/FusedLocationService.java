package com.lorvirio.alarmmobile.android.feature.nordevio.service;

import android.Manifest;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.feature.nordevio.util.GeoUtils;
import nordevio.request.FenceCrossedRequest;
import nordevio.request.GetAllFencesRequest;
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.FenceCrossedResponse;
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetAllFencesResponse;
import com.lorvirio.alarmmobile.android.util.VersionUtils;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobilecore.android.webservice.client.RequestProcessor;
import app.security.WebRequest;
import com.lorvirio.alarmmobilegeoservices.android.database.LocationPreferencesAdapter;
import com.lorvirio.alarmmobilegeoservices.android.listener.BaseGeoFenceRequestListener;
import app.geofence.GeoFenceItem;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Geofence service which connects to Google Play Services.
 */
@Deprecated
public class FusedLocationService extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    //Google API object which ties together the different Google Play Service apis.
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private boolean mUpdatesRequested;
    private Location mLastLocation;

    /**
     * This field is static, so every instance of the service shares it, and each onCreate replaces
     * it.
     */
    private static PendingIntent sCallbackIntent;
    private boolean mWatchingActivity;

    /**
     * Contains the list of all known fences taken from the web service.
     */
    private List<GeoFenceItem> mInMemoryFencesOut;
    /**
     * Between them the two lists hold each known fence exactly once: in the in list when the last
     * accepted fix is inside it, otherwise in the out list. Both are guarded by mLastLocationLock.
     */
    private List<GeoFenceItem> mInMemoryFencesIn;
    /**
     * Used for some synchronization when reading or modifying either the List of
     * fences or a location.
     */
    private final Object mLastLocationLock = new Object();

    /**
     * Cleared in onCreate when a cached location exists; otherwise it stays true until the first
     * fix reaches onLocationChanged.
     */
    private boolean mFirstGeofix = true;

    private LocationPreferencesAdapter mLocationPreferencesAdapter;
    private Handler mHandler;
    private RequestProcessor mRequestProcessor;

    /**
     * {@inheritDoc}
     */
    @Override
    public IBinder onBind(Intent intent) {
        BaseLogger.i("onBind");
        return null;
    }

    /**
     * Before Android M, permissions are granted at install. From M on, either fine or coarse
     * location is enough.
     */
    private boolean hasLocationPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        BaseLogger.i("onCreate");

        mHandler = new Handler(Looper.getMainLooper());
        mRequestProcessor = GeoUtils.buildRequestProcessor(this);
        mLocationPreferencesAdapter = new LocationPreferencesAdapter(this);

        // Build the google client used to negotiate services
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(LocationServices.API);
        builder.addApi(ActivityRecognition.API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        mGoogleApiClient = builder.build();

        // Setup the activity recognition pending intent.
        sCallbackIntent = PendingIntent.getService(this, 0,
                new Intent(this, FusedLocationService.class), PendingIntent.FLAG_UPDATE_CURRENT);

        // The interval is later changed depending on activity recognition.
        mLocationRequest = LocationRequest.create();
        // Balanced power accuracy
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Initial interval of 60 seconds
        mLocationRequest.setInterval(60 * 1000l);
        // Minimum distance between updates, in meters.
        mLocationRequest.setSmallestDisplacement(100f);

        // Read persisted cache from sharedprefs
        mInMemoryFencesOut = mLocationPreferencesAdapter.getOutGeoFences();
        mInMemoryFencesIn = mLocationPreferencesAdapter.getInGeoFences();
        BaseLogger.i("Restored OutGeoFencesList has " + mInMemoryFencesOut.size() + " entries.");
        BaseLogger.i("Restored InGeoFencesList has " + mInMemoryFencesIn.size() + " entries.");


        // The client is built but never connected here, so no location or activity callbacks
        // arrive. The fence lists above are still loaded.
        if (getAlarmApplication().getNordeVioAdapter().getGeoFencePassword() == null || !hasLocationPermission()) {
            // We're not logged in, don't do anything.
            return;
        }

        // Load the last cached location (should stay null if not set)
        if (mLastLocation == null) {
            mLastLocation = mLocationPreferencesAdapter.getLastLocation();
        }

        // If there's no last location then create one with the network provider so that
        // some fences are pulled.
        if (mLastLocation == null) {
            // This blank Location is only a placeholder so the first fence request has a location
            // to send. mFirstGeofix stays true so the first real fix is not compared against it.
            mLastLocation = new Location(LocationManager.NETWORK_PROVIDER);
        } else {
            //If there is a valid / not null last location then no need to wait for a first fix.
            mFirstGeofix = false;
        }

        //connect the google api client...
        mGoogleApiClient.connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseLogger.i("onDestroy");

        // Disconnecting also drops any location and activity requests made through this client,
        // and clearing the queue discards requests that have not been sent yet.
        mHandler.removeCallbacksAndMessages(null);
        mGoogleApiClient.disconnect();
        mRequestProcessor.restartProcessor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        BaseLogger.i("onStartCommand" + (intent == null ? " after service killed" : ""));
        // If we're no longer logged in.
        if (getAlarmApplication().getNordeVioAdapter().getGeoFencePassword() == null) {
            //clear the cached out and in fences
            mLocationPreferencesAdapter.clearOutGeoFences();
            mLocationPreferencesAdapter.clearInGeoFences();

            BaseLogger.i("Service disabled, stopSelf");
            // stopSelf(startId) only stops the service if no later start request is pending. The
            // rest of this method still runs for this intent.
            stopSelf(startId);
        }

        if (ActivityRecognitionResult.hasResult(intent)) {
            DetectedActivity dActivity = ActivityRecognitionResult.extractResult(intent).getMostProbableActivity();
            int confidence = dActivity.getConfidence();
            int type = dActivity.getType();
            BaseLogger.i("Detected activity=" + getNameFromType(type) + ", confidence=" + confidence + "%");

            switch (type) {
                case DetectedActivity.ON_FOOT:
                    // Request 300 interval l (5min).
                    startLocationUpdates(300);
                    break;
                case DetectedActivity.STILL:
                    // Only stop when we're certain the device is still.
                    if (confidence == 100) {
                        stopLocationUpdates();
                    }
                    break;
                case DetectedActivity.TILTING:
                    // Request 300 interval l (5min).
                    startLocationUpdates(300);
                    break;
                // This covers in_vehicle, on_bicycle, unknown and any other type, using the
                // shortest interval.
                default:
                    // Any other activity: turn on location with a 20 second interval.
                    startLocationUpdates(20);
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void makeGetAllFencesRequest(Location location) {
        if (getAlarmApplication().getNordeVioAdapter().getGeoFencePassword() == null) {
            BaseLogger.w("GeoFencePassword not defined.");
            return;
        }
        if (!hasLocationPermission()) {
            BaseLogger.w("Location permission has not been enabled.");
            return;
        }

        BaseRequest request = new GetAllFencesRequest(
                VersionUtils.getDeviceUid(getAlarmApplication()),
                VersionUtils.getHaiku(),
                getAlarmApplication().getNordeVioAdapter().getGeoFencePassword(),
                location);
        request.setListener(new GetAllFencesRequestListener());

        BaseLogger.i("GetAllFencesRequest: " + request.toString());
        mRequestProcessor.submitRequest(request);
    }

    private void makeFenceCrossedRequest(long fenceId, int isEntering, Location location) {
        if (getAlarmApplication().getNordeVioAdapter().getGeoFencePassword() == null) {
            BaseLogger.w("GeoFencePassword not defined.");
            return;
        }

        // The crossing is timestamped with the time of the fix that triggered it, not the time the
        // request is sent.
        Date timeStamp = new Date(location.getTime());
        BaseRequest request = new FenceCrossedRequest(
                VersionUtils.getDeviceUid(getAlarmApplication()),
                VersionUtils.getHaiku(),
                getAlarmApplication().getNordeVioAdapter().getGeoFencePassword(),
                fenceId,
                isEntering,
                location.getLatitude(),
                location.getLongitude(),
                location.getAccuracy(),
                timeStamp);
        request.setListener(new FenceCrossedRequestListener());

        BaseLogger.i("FenceCrossedRequest: " + request.toString());
        mRequestProcessor.submitRequest(request);
    }


    /**
     * Final callback/handler for a new list fences. Remaps the list with associated in and out for the current fences,
     * also notifies about any fences we entered and exited right as we're setup.
     *
     * @param allFencesList The fence list from the web service.
     */
    private void addFencesToListAndStorage(ArrayList<GeoFenceItem> allFencesList) {
        // allFencesList is the items from the web service (and as such is newly allocated and good to use directly).
        BaseLogger.i("GeoFencesList has " + allFencesList.size() + " entries.");

        //separate the fences into in and out fences.
        ArrayList<GeoFenceItem> newInFences = new ArrayList<GeoFenceItem>();
        ArrayList<GeoFenceItem> newOutFences = new ArrayList<GeoFenceItem>();
        synchronized (mLastLocationLock) {
            for (GeoFenceItem fence : allFencesList) {
                // Each server fence is classified against mLastLocation. An inside fence
                // previously in the out list reports an entry. An inside fence the service did not
                // know yet goes in without a report. Fences missing from the server list are
                // dropped from both lists.
                if (fence.isInsideFence(mLastLocation)) {
                    newInFences.add(fence);

                    //if we've just gotten a triggered fence via the new new list from the server then we are inside. onFenceCrossed()
                    if (mInMemoryFencesOut.contains(fence)) {
                        onFenceCrossed(fence, true, mLastLocation);
                    }

                } else if (mInMemoryFencesIn.contains(fence)) {
                    // we're outside... but should we add it to the list of outside fences?
                    if (fence.isOutsideFence(mLastLocation)) {
                        // We left this fence, so notify and watch for coming back.
                        onFenceCrossed(fence, false, mLastLocation);

                        //since onFenceCrossed() is called right away we won't keep the fence in the "inside" list.
                        newOutFences.add(fence);
                        continue;
                    } else {
                        // We were inside this fence, and we're still probably within accuracy of the
                        // fence so it's now inside again.
                        newInFences.add(fence);
                        continue;
                    }
                } else {
                    //we keep the out list unchanged from the server and do not add them to the in fences new list.
                    newOutFences.add(fence);
                }
            } // end for

            mInMemoryFencesIn.clear();
            mInMemoryFencesOut.clear();

            // Add the new lists to the memory fences
            mInMemoryFencesIn.addAll(newInFences);
            mInMemoryFencesOut.addAll(newOutFences);

            // Save the fences into sharedprefs cache
            mLocationPreferencesAdapter.saveInGeoFences(mInMemoryFencesIn);
            mLocationPreferencesAdapter.saveOutGeoFences(mInMemoryFencesOut);

            BaseLogger.i("OutGeoFencesList has " + mInMemoryFencesOut.size() + " entries.");
            BaseLogger.i("InGeoFencesList has " + mInMemoryFencesIn.size() + " entries.");
        }

        rearmLocationUpdates();
    }


    /**
     * Called each time a fence is entered or exited.
     *
     * @param isEntering {@code true} if the fence was entered
     * @param location   The geofix that triggered it
     */
    private void onFenceCrossed(GeoFenceItem item, boolean isEntering, Location location) {
        //log info about this.
        BaseLogger.i((isEntering ? "Entering" : "Leaving") + " fence: " + item.getFenceName());
        // Report the crossing to the web service.
        makeFenceCrossedRequest(item.getFenceId(), isEntering ? 1 : 0, location);
    }


    private void rearmLocationUpdates() {
        int inFenceCount;
        int outFenceCount;

        synchronized (mLastLocationLock) {
            inFenceCount = mInMemoryFencesIn.size();
            outFenceCount = mInMemoryFencesOut.size();
        }
        BaseLogger.i("mInMemoryFencesIn=" + inFenceCount + ", mInMemoryFencesOut=" + outFenceCount);

        if (!mGoogleApiClient.isConnected()) {
            BaseLogger.i("Location client is not connected.");
            return;
        }

        // When updates are already on and fences exist, the interval chosen by activity
        // recognition is left alone.
        if (mUpdatesRequested) {
            if (inFenceCount > 0 || outFenceCount > 0) {
                // Everything is ok fix is already set.
                return;
            }
            // There are no fences, so stop location updates and activity watching.
            stopLocationUpdates();
            if (mWatchingActivity) {
                stopWatchingActivity();
            }
        } else {
            if (inFenceCount > 0 || outFenceCount > 0) {
                // There are fences, get some updates, and try to start watching activity again
                startLocationUpdates(30);
                if (!mWatchingActivity) {
                    startWatchingActivity();
                }
            }
        }
    }


    private void startLocationUpdates(int seconds) {
        if (!hasLocationPermission()) {
            return;
        }

        if (mGoogleApiClient.isConnected()) {
            // If we were already requesting updates figure out if we need to update the interval
            // or do nothing.
            if (mUpdatesRequested) {
                // The interval is compared in ms. Repeating the current interval does nothing; a
                // different one removes the old request before adding the new one.
                if (mLocationRequest.getInterval() == seconds * 1000) {
                    return;
                } else {
                    LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                }
            }

            BaseLogger.i("Starting location updates with " + seconds + " seconds interval.");
            mLocationRequest.setInterval(seconds * 1000);

            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            mUpdatesRequested = true;
        } else {
            BaseLogger.w("Location client isn't connected. Failed starting location updates.");
            mUpdatesRequested = false;
            mGoogleApiClient.connect();

        }
    }

    private void stopLocationUpdates() {
        if (!mUpdatesRequested) {
            // Don't bother trying again.
            return;
        }
        BaseLogger.i("Stopping location updates.");

        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
        mUpdatesRequested = false;
    }

    /**
     * The Runnable reads mLastLocation when it runs, not when it is scheduled, so the request uses
     * the newest accepted fix.
     */
    private void requestGeoFenceList(long swapTimeMs) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //The result is delivered through a callback which posts to our handler...
                makeGetAllFencesRequest(mLastLocation);
            }
        }, swapTimeMs);
    }

    private AlarmMobile getAlarmApplication() {
        return ((AlarmMobile) getApplication());
    }

    // ------------------- Google Activity Recognition and Google Location Service  methods -------------------

    /**
     * Logs the failure and retries the connection after ten minutes.
     *
     * @param result The returned connection result.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        BaseLogger.w("Failed to connect to Location Services, error=" + result.getErrorCode() + ", hasResolution=" + result.hasResolution());
        BaseLogger.w("Failed to connect to Play Services");

        // The retry is 600000 ms later and runs on the main looper.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGoogleApiClient.connect();
            }
        }, 10 * 60 * 1000l);  //10 minute delay.
    }


    @Override
    public void onConnected(Bundle bundle) {
        if (!hasLocationPermission()) {
            return;
        }

        BaseLogger.i("Connected to Location Services");
        BaseLogger.i("Connected to Play Services");

        // getLastLocation may return null. The cached or placeholder location is kept in that
        // case.
        Location currentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (currentLocation != null) {
            synchronized (mLastLocationLock) {
                mLastLocation = currentLocation;
                mLocationPreferencesAdapter.saveLastLocation(mLastLocation);
            }
        }

        // Rearming right after the request lets fences restored from preferences start updates
        // before the server answers.
        makeGetAllFencesRequest(mLastLocation);
        rearmLocationUpdates();
    }


    @Override
    public void onConnectionSuspended(int cause) {
        BaseLogger.i("Disconnected from Location Services");
        BaseLogger.i("Disconnected from Play Services");
        // Both flags are cleared so the next rearm or start call asks Play Services again instead
        // of assuming the requests still exist.
        mWatchingActivity = false;
        mUpdatesRequested = false;

        // Don't bother reconnecting here, the failed connection listener could happen if there's a
        // problem and we want to wait.
    }


    /**
     * Listens for location changes and determines if they're good or not. If they are then they are
     * queued for processing.
     *
     * @param location The new location fix.
     */
    @Override
    public void onLocationChanged(Location location) {
        BaseLogger.i(location.toString());
        synchronized (mLastLocationLock) {
            // The first fix skips every filter, because mLastLocation may still be the blank
            // network Location made in onCreate, with no real time, position or accuracy to
            // compare against.
            if (mFirstGeofix) {
                BaseLogger.i("Location fix accepted (first).");
                mFirstGeofix = false;
            } else {
                // Filters out fixes that are inaccurate as well as those that are unrealistically fast.
                float newAccuracy = location.getAccuracy();
                float lastAccuracy = mLastLocation.getAccuracy();
                // time difference between the geofixes.
                long timeDelta = location.getTime() - mLastLocation.getTime();
                long maxTimeDelta = 5 * 60000l;
                // saturates at 5 minutes for the accuracy threshold.
                long cappedTimeDelta = timeDelta < maxTimeDelta ? timeDelta : maxTimeDelta;

                float accuracyDelta = Math.abs(lastAccuracy - newAccuracy);
                // Allowed accuracy loss, between 20 and 100 percent of the last accuracy
                // depending on how long ago the last fix was.
                float maxAccuracyDiff = lastAccuracy * (20 + ((80l * cappedTimeDelta) / maxTimeDelta)) / 100;

                boolean isLessAccurate = newAccuracy > lastAccuracy;
                // A less accurate fix from a different provider always counts as significant; the
                // allowance only applies when both fixes share a provider.
                boolean isSignificantlyLessAccurate = isLessAccurate && !(mLastLocation
                        .getProvider().equals(location.getProvider())
                        && accuracyDelta <= maxAccuracyDiff);

                float[] distanceArray = new float[1];
                android.location.Location.distanceBetween(mLastLocation.getLatitude(), mLastLocation
                        .getLongitude(), location.getLatitude(), location.getLongitude(),
                        distanceArray);
                // Distance is in meters and timeDelta in ms, so this is m/s. Example: 3000 m over
                // 30000 ms is 100 m/s and gets dropped. With a zero timeDelta and any nonzero
                // distance the result is infinite, so that fix counts as too fast.
                double velocity = distanceArray[0] / (timeDelta / 1000d);

                // Faster than 80 m/s is considered unrealistic.
                boolean isMovingTooFast = velocity > 80d;

                if (isMovingTooFast) {
                    //never allow locations that imply a velocity that is too high
                    BaseLogger.i(
                            "Location fix dropped (velocity). Accuracy = " + location.getAccuracy() +
                                    "m , Velocity = " + velocity + "m/s, TimeDelta = " + timeDelta + "ms");
                    return;
                } else if (isLessAccurate) {
                    //a less accurate fix is still accepted once enough time has passed
                    if (timeDelta > maxTimeDelta) {
                        BaseLogger.i(
                                "Location fix accepted (time threshold). Accuracy = " + location.getAccuracy() +
                                        "m , Velocity = " + velocity + "m/s, TimeDelta = " + timeDelta + "ms");
                    } else if (isSignificantlyLessAccurate) {
                        //drop the fix if it comes from another provider or its accuracy is much worse than the last.
                        BaseLogger.i(
                                "Location fix dropped (accuracy). Accuracy = " + location.getAccuracy() +
                                        "m , Velocity = " + velocity + "m/s, TimeDelta = " + timeDelta + "ms");
                        return;
                    } else {
                        BaseLogger.i(
                                "Location fix accepted (accuracy threshold). Accuracy = " + location.getAccuracy() +
                                        "m , Velocity = " + velocity + "m/s, TimeDelta = " + timeDelta + "ms");
                    }
                } else {
                    BaseLogger.i(
                            "Location fix accepted (accuracy). Accuracy = " + location.getAccuracy() +
                                    "m , Velocity = " + velocity + "m/s, TimeDelta = " + timeDelta + "ms");
                }
            }
        }

        // setup new IN and OUT list to add any triggered items to.
        ArrayList<GeoFenceItem> newOutFences = new ArrayList<GeoFenceItem>();
        ArrayList<GeoFenceItem> newInFences = new ArrayList<GeoFenceItem>();
        synchronized (mLastLocationLock) {
            // We only update our location if we deem it successful, so fences after will match.
            mLastLocation = location;
            //save into sharedPrefs
            mLocationPreferencesAdapter.saveLastLocation(mLastLocation);

            // Iterate through each fence and see if we've entered or exited it.
            for (GeoFenceItem fence : mInMemoryFencesIn) {
                // A fence in the in list moves out only when isOutsideFence holds. A fix that is
                // neither inside nor outside leaves the fence where it is.
                if (fence.isOutsideFence(location)) {
                    //trigger leave event
                    onFenceCrossed(fence, false, location);
                    //leave this fence
                    newOutFences.add(fence);
                }
            }

            for (GeoFenceItem fence : mInMemoryFencesOut) {
                if (fence.isInsideFence(location)) {
                    //trigger enter event
                    onFenceCrossed(fence, true, location);
                    //enter this fence
                    newInFences.add(fence);
                }
            }

            //move fences that have been left to outside list and ones entered to be inside list.
            mInMemoryFencesIn.removeAll(newOutFences);
            mInMemoryFencesIn.addAll(newInFences);

            mInMemoryFencesOut.removeAll(newInFences);
            mInMemoryFencesOut.addAll(newOutFences);


            //save into sharedPrefs
            mLocationPreferencesAdapter.saveInGeoFences(mInMemoryFencesIn);
            mLocationPreferencesAdapter.saveOutGeoFences(mInMemoryFencesOut);
        } //end sync lock
    }

    private void startWatchingActivity() {
        if (mGoogleApiClient.isConnected()) {
            ActivityRecognition.ActivityRecognitionApi.requestActivityUpdates(mGoogleApiClient,
                    // Request the detection once every 4 minutes, specified in ms.
                    4 * 60 * 1000l, sCallbackIntent);
            mWatchingActivity = true;
            BaseLogger.i("Started watching activity.");
        } else if (!mGoogleApiClient.isConnecting()) {
            BaseLogger.i("Failed to start watching activity. Client disconnected.");
            // connect it and try again.
            mGoogleApiClient.connect();
        }
    }


    private void stopWatchingActivity() {
        BaseLogger.i("Stopped watching activity.");
        if (mGoogleApiClient.isConnected()) {
            ActivityRecognition.ActivityRecognitionApi.removeActivityUpdates(
                    mGoogleApiClient, sCallbackIntent);
        }
        // The flag is cleared even when disconnected, so the next rearm tries to start watching
        // again.
        mWatchingActivity = false;
    }


    /**
     * Only used for log output.
     */
    private String getNameFromType(int activityType) {
        switch (activityType) {
            case DetectedActivity.IN_VEHICLE:
                return "in_vehicle";
            case DetectedActivity.ON_BICYCLE:
                return "on_bicycle";
            case DetectedActivity.ON_FOOT:
                return "on_foot";
            case DetectedActivity.STILL:
                return "still";
            case DetectedActivity.TILTING:
                return "tilting";
            default:
                return "unknown";
        }
    }


    private class GetAllFencesRequestListener extends BaseGeoFenceRequestListener<GetAllFencesResponse> {
        @Override
        protected void notifySuccess(GetAllFencesResponse successResponse) {
            BaseLogger.i("GetAllFencesResponse: " + successResponse.toString());

            BaseLogger.i("FusedLocationService received geofence list of " + successResponse.getGeoFencesList().size() + " items");
            //this must be set before the call to addFencesToListAndStorage() so we can use it in the Runnable.

            //the list from the web service.
            final ArrayList<GeoFenceItem> newFenceList = successResponse.getGeoFencesList();

            // The merge is posted to the main-looper handler, so addFencesToListAndStorage and the
            // rearm after it run on the main thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    //merge the list into the in and out fences.
                    addFencesToListAndStorage(newFenceList);
                }
            });

            //Schedule requesting the list again in an hour (it's ok if we get canceled before then) ...
            requestGeoFenceList(60 * 60 * 1000l);
        }

        @Override
        protected void notifyAuthenticationFailure(GetAllFencesResponse successResponse) {
            BaseLogger.i("GetAllFencesResponse: " + successResponse.toString());
            BaseLogger.w("GetAllFences authentication failed. Clearing GeoFencePassword, stopping service.");
            // Clear the stored password.
            getAlarmApplication().getNordeVioAdapter().clearGeoFencePassword();
            //clear the cached in Geo fences.
            mLocationPreferencesAdapter.clearInGeoFences();
            //clear the cached out Geo fences.
            mLocationPreferencesAdapter.clearOutGeoFences();

            // The cached fences are cleared and the password is removed, so a restarted service
            // returns early from onCreate.
            FusedLocationService.this.stopSelf();
        }

        @Override
        public void onFailure(Throwable exception) {
            super.onFailure(exception);

            BaseLogger.w("GetAllFences request failed");
            //Schedule requesting the list again in an hour (it's ok if we get canceled before then) ...
            requestGeoFenceList(60 * 60 * 1000l);
        }
    }

    private class FenceCrossedRequestListener extends BaseGeoFenceRequestListener<FenceCrossedResponse> {
        @Override
        protected void notifySuccess(FenceCrossedResponse successResponse) {
            BaseLogger.i("FenceCrossedResponse: " + successResponse.toString());
        }

        @Override
        protected void notifyAuthenticationFailure(FenceCrossedResponse successResponse) {
            BaseLogger.i("FenceCrossedResponse: " + successResponse.toString());
            BaseLogger.w("FenceCrossed authentication failed");
        }

        @Override
        public void onFailure(Throwable exception) {
            super.onFailure(exception);
            BaseLogger.w("FenceCrossed request failed");
        }
    }

}
