package com.lorvirio.alarmmobile.android.feature.nordevio.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.lorvirio.alarmmobile.android.AlarmMobile;

import app.torvavio.RequestClient;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.resources2.ServiceClientFactory;
import app.resources2.AlarmMobileSettings;

import app.util2.AppInfo;

import app.core2.AlarmAppContract;

import app.ambient.data3.ResponseRouter;
import app.ambient.data3.ResponseRouterImpl;

import app.util4.Logger2;

import app.response.ResponseHandler;

import app.fence.parse.ItemsState;
import app.fence.parse.ErrorState;

import com.lorvirio.alarmmobilegeoservices.android.database.LocationPreferencesAdapter;

import app.geofence.GeoFenceItem;

import geofence.DeviceRequest;

import nordevio.request.FenceCrossedRequest;
import nordevio.request.GetAllFencesRequest;

import geofence.FenceCrossedRequestData;

/**
 * This service will provide location updates to geofence server.
 */
public class LocationService extends Service {

    private RequestClient requestQueue;
    private LocationManager locationManager;
    private LocationChangeListener locationListener;
    private List<GeoFenceItem> fencesInside;
    private List<GeoFenceItem> fencesOutside;
    private LocationPreferencesAdapter geoFenceStore;
    private Location lastLocation;
    private String locationProvider = null;
    /**
     * Guards fencesInside, fencesOutside and lastLocation; the persistent store is written under
     * the same lock so it matches the in-memory lists.
     */
    private final Object fenceLock = new Object();
    /**
     * The first fix after start skips the velocity and accuracy filters, since lastLocation may
     * only be a stored or placeholder location.
     */
    private boolean firstFix = true;

    // Main-thread handler used to schedule fence requests and to apply fence list updates.
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        Logger2.logVerbose("onBind");
        // The service is started, not bound; returning null refuses binding.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger2.logVerbose("onCreate");

        // Create the request client.
        requestQueue = new ServiceClientFactory(this, AlarmMobileSettings.getSubmitUrl(), AlarmMobile.getInstance()).createDefaultClient();

        // Get a reference to the system location manager.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Restore the inside/outside geofence lists from the persistent store.
        geoFenceStore = new LocationPreferencesAdapter(this);
        locationListener = new LocationChangeListener();

        fencesOutside = geoFenceStore.getOutGeoFences();
        fencesInside = geoFenceStore.getInGeoFences();

        Logger2.logVerbose("Restored OutGeoFencesList has " + fencesOutside.size() + " entries.");
        Logger2.logVerbose("Restored InGeoFencesList has " + fencesInside.size() + " entries.");

        // If the user has revoked location permissions then there's nothing to do.
        if (!hasLocationPermission()) {
            return;
        } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // Network is preferred over GPS; the same order is used wherever a provider is picked
            // below.
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER;
        }

        if (locationProvider != null) {
            Logger2.logVerbose("mLocationProvider = " + locationProvider);

            if (hasLocationPermission()) {
                // Try to get the last known location. May be null, handled below.
                lastLocation = locationManager.getLastKnownLocation(locationProvider);
            }

            // If previous location fix isn't available yet then try it from our preferences file. May be null, handled below.
            if (lastLocation == null) {
                lastLocation = geoFenceStore.getLastLocation();
            }

            // If we still don't have a location then fall back to an empty one.
            if (lastLocation == null) {
                // Last resort: a location carrying only the provider name, so lastLocation is
                // non-null whenever a provider exists.
                lastLocation = new Location(locationProvider);
            }
        } else {
            Logger2.logInfo("No location provider available.");
        }

        // Without a location, fall back to the stored one; otherwise persist the loaded location.
        if (lastLocation == null) {
            // Without a provider the stored location is the only source, and it may still be null.
            lastLocation = geoFenceStore.getLastLocation();
        } else {
            geoFenceStore.saveLastLocation(lastLocation);
        }

        // Request the geofences list and start the location listener.
        sendGetAllFencesRequest(lastLocation);
        // Updates are only requested when restored fences exist; with none, tracking starts once
        // the fence list arrives and updateGeoFenceList re-arms.
        rearmLocationUpdates();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger2.logVerbose("onDestroy");

        // Remove the location listener.
        if (hasLocationPermission()) {
            locationManager.removeUpdates(locationListener);
        }

        // Cancel pending fence list refreshes and updates.
        handler.removeCallbacksAndMessages(null);

        requestQueue.restartProcessor();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent means the system restarted the service after killing it; the start mode is
        // whatever the base class returns.
        Logger2.logVerbose("onStartCommand" + (intent == null ? " after service killed" : ""));
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Utility method to re-register the location listener with the current location provider, picking a provider first if none is set.
     * This is done in case the location provider changes while this service is running.
     */
    private void rearmLocationUpdates(){
        if (!hasLocationPermission()) {
            return;
        }

        // When no provider is set, another attempt is made to pick one, network first.
        if (locationProvider == null) {
            locationManager.removeUpdates(locationListener);

            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationProvider = LocationManager.NETWORK_PROVIDER;
            } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationProvider = LocationManager.GPS_PROVIDER;
            }
        }

        int numInFences;
        int numOutFences;

        if (locationProvider == null) {
            Logger2.logVerbose("No location provider available.");
            return;
        }

        // Only the list sizes are read under the lock; registration happens outside it.
        synchronized (fenceLock) {
            numInFences = fencesInside.size();
            numOutFences = fencesOutside.size();
        }

        Logger2.logVerbose("rearmLocationUpdates: mLocationProvider = " + (locationProvider == null ? "null" : locationProvider) + ", mInMemoryFencesIn: " + numInFences + ", mInMemoryFencesOut: " + numOutFences);

        // Existing registrations are always dropped first, so a provider change never leaves the
        // listener on the old provider and having no fences leaves no updates running.
        locationManager.removeUpdates(locationListener);

        // While fences are tracked, request updates from the active provider (every 120 seconds for GPS, every 60 seconds otherwise,
        // with a minimum distance of 200m). If the passive location provider is available then engage it as well.
        if (numInFences > 0 || numOutFences > 0) {
            // The same listener serves the active and the passive provider, so onLocationChanged
            // sees fixes from both.
            locationManager.requestLocationUpdates(locationProvider, LocationManager.GPS_PROVIDER.equals(locationProvider) ? 120000 : 60000, 200, locationListener);
            if (locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 60000, 20, locationListener);
                Logger2.logVerbose("Passive location provider available and engaged.");
            }
        }
    }

    /**
     * Utility method to schedule a GetAllFences request.
     *
     * @param delay delay in MS before sending the GetAllFences request
     */
    private void scheduleGetAllFences(long delay) {
        // Runs on the main thread, the same thread that applies fence list updates.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // lastLocation is read when the request runs, not when it is scheduled, so the
                // request carries the newest accepted fix.
                LocationService.this.sendGetAllFencesRequest(lastLocation);
            }
        }, delay);
    }

    /**
     * Updates inside/outside fence lists from the fences provided from the geofence server.
     *
     * @param fences new fences list
     */
    private void updateGeoFenceList(ArrayList<GeoFenceItem> fences) {
        // Fences missing from the new list drop out of both lists; a fence seen for the first time
        // is sorted by position without sending a crossing request.
        Logger2.logVerbose("GeoFencesList has " + fences.size() + " entries.");

        ArrayList<GeoFenceItem> inFences = new ArrayList<>();
        ArrayList<GeoFenceItem> outFences = new ArrayList<>();

        synchronized (fenceLock) {
            for (GeoFenceItem fence : fences) {
                // Sorting uses lastLocation, not a new fix; contains() below relies on
                // GeoFenceItem equality to match server fences with the stored ones.
                if (fence.isInsideFence(lastLocation)) {
                    inFences.add(fence);

                    // A fence crossed request is only sent if this fence was in our outside fence list.
                    if (fencesOutside.contains(fence)) {
                        handleFenceTransition(fence, true, lastLocation);
                    }
                } else {
                    if (fencesInside.contains(fence)) {
                        // A fence that was inside is only left once the location is clearly outside of it; otherwise it stays inside.
                        if (fence.isOutsideFence(lastLocation)){
                            handleFenceTransition(fence, false, lastLocation);
                            outFences.add(fence);

                        } else {
                            inFences.add(fence);
                        }
                    } else {
                        // If we're not inside nor were we before, we're outside
                        outFences.add(fence);
                    }
                }
            }

            // Replace the existing lists with the new ones.
            fencesInside.clear();
            // Both lists are rebuilt while the lock is held, so onLocationChanged never sees one
            // list updated and the other not.
            fencesOutside.clear();
            fencesInside.addAll(inFences);
            fencesOutside.addAll(outFences);

            // update persistent store
            geoFenceStore.saveInGeoFences(fencesInside);
            geoFenceStore.saveOutGeoFences(fencesOutside);

            Logger2.logVerbose("OutGeoFencesList has " + fencesOutside.size() + " entries.");
            Logger2.logVerbose("InGeoFencesList has " + fencesInside.size() + " entries.");
        }

        // Called after the lock is released; a list that became empty or non-empty changes whether
        // updates are requested at all.
        rearmLocationUpdates();
    }

    private AlarmAppContract getAppContext() {
        return (AlarmAppContract) getApplication();
    }

    private ResponseRouter getSessionState() {
        return ResponseRouterImpl.INSTANCE;
    }

    private boolean hasLocationPermission() {
        // Either fine or coarse location permission is enough.
        return androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Helper method to send a FenceCrossedRequest with the specified parameters.
     *
     * @param accountId account identifier
     * @param id fence identifier
     * @param triggerState 1 when entering the fence, 0 when leaving it
     * @param location location at which the crossing was detected
     */
    private void sendFenceCrossedRequest(long accountId, int id, int triggerState, Location location) {
        // Both the fix time and the current time are sent, so the server learns when the crossing
        // was measured as well as when it was reported.
        Date locationDate = new Date(location.getTime());

        final DeviceRequest<ErrorState> fenceRequest = new FenceCrossedRequest(getAppContext(), getSessionState().getStatus().getGeofencePassword(), new FenceCrossedRequestData(accountId, id, triggerState, location.getLatitude(), location.getLongitude(), location.getAccuracy(), locationDate, Calendar.getInstance().getTime(), null));

        fenceRequest.setListener(new FenceCrossedCallback());
        Logger2.logDebugPii("FenceCrossedRequest: " + fenceRequest.toString());
        requestQueue.submitRequest(fenceRequest);
    }

    /**
     * Helper method to send a GetAllFencesRequest with the specified parameters.
     *
     * @param location parameter to include in the request so that the server may return the correct fence set to us
     */
    private void sendGetAllFencesRequest(Location location) {
        final DeviceRequest<ItemsState> fenceRequest = new GetAllFencesRequest(AppInfo.getAccountKeyFromSession(getAppContext()), AppInfo.getBillingTypes(), getSessionState().getStatus().getGeofencePassword(), location);

        fenceRequest.setListener(new GetAllFencesCallback());
        Logger2.logDebugPii("GetAllFencesRequest: " + fenceRequest.toString());
        requestQueue.submitRequest(fenceRequest);
    }

    /**
     * Logs a fence crossing and reports it to the server.
     *
     * @param fence the crossed fence
     * @param entering true when entering the fence, false when leaving it
     * @param location location at which the crossing was detected
     */
    private void handleFenceTransition(GeoFenceItem fence, boolean entering, Location location) {
        Logger2.logVerbose((entering ? "Entering" : "Leaving") + " fence: " + fence.getFenceName());
        // Entering is sent as trigger state 1, leaving as 0.
        sendFenceCrossedRequest(fence.getFenceId(), fence.getFenceType(), entering ? 1 : 0, location);
    }

    /**
     * Callback for the GetAllFences request.
     */
    private class GetAllFencesCallback extends ResponseHandler<ItemsState> {

        @Override
        public void onFailure(Throwable error) {
            // A failure without a response keeps the service running and leaves the stored fences
            // and credential in place; together with onSuccess this keeps the hourly refresh
            // going.
            super.onFailure(error);
            Logger2.logInfo("GetAllFences request failed");

            // Retry the request in 1 hour.
            scheduleGetAllFences(60 * 60 * 1000);
        }

        @Override
        protected void onFailure(ItemsState getAllFencesResponse) {
            Logger2.logDebugPii("GetAllFencesResponse: " + getAllFencesResponse.toString());
            Logger2.logError("GetAllFences authentication failed. Clearing GeoFencePassword, stopping service.");

            // Clear the credential.
            getSessionState().getStatus().clearGeofencePassword();

            // Clear the inside and outside fence lists from persistent storage since we won't be tracking fences any more.
            geoFenceStore.clearInGeoFences();
            geoFenceStore.clearOutGeoFences();

            // Stop the service.
            LocationService.this.stopSelf();
        }

        @Override
        protected void onSuccess(ItemsState getAllFencesResponse) {
            Logger2.logDebugPii("GetAllFencesResponse: " + getAllFencesResponse.toString());

            Logger2.logVerbose("LocationService received geofence list of " + getAllFencesResponse.getGeoFences().size() + " items");
            final ArrayList<GeoFenceItem> fences = getAllFencesResponse.getGeoFences();
            // The list is applied on the main-thread handler, the thread that also runs scheduled
            // fence requests.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    updateGeoFenceList(fences);
                }
            });

            // Refresh the fence list again in 1 hour.
            scheduleGetAllFences(60 * 60 * 1000);
        }
    }

    /**
     * Callback for the FenceCrossed request.
     */
    private class FenceCrossedCallback extends ResponseHandler<ErrorState> {

        @Override
        public void onFailure(Throwable error) {
            super.onFailure(error);
            // A failed crossing report is not retried; the fence lists were already moved when it
            // was sent.
            Logger2.logInfo("FenceCrossed request failed");
        }

        @Override
        protected void onFailure(ErrorState response) {
            Logger2.logDebugPii("FenceCrossedResponse: " + response.toString());
            Logger2.logError("FenceCrossed authentication failed");
        }

        @Override
        protected void onSuccess(ErrorState response) {
            Logger2.logDebugPii("FenceCrossedResponse: " + response.toString());

            getSessionState().dispatchResponseIfPresent(response, null);
        }
    }

    /**
     * Listener for location fixes and location provider changes.
     */
    private class LocationChangeListener implements LocationListener {

        /**
         * A fix passes a duplicate check, a velocity check and an accuracy check before fences are
         * evaluated; a dropped fix leaves lastLocation and both lists unchanged.
         */
        @Override
        public void onLocationChanged(Location location) {
            boolean isFallbackFix;
            float newAccuracy;
            float oldAccuracy;
            float accuracyDelta;
            double velocity;
            long timeDelta;

            synchronized (fenceLock) {
                // Only an exact match of latitude, longitude and time counts as a duplicate; with
                // both the active and the passive provider registered, the same fix can arrive
                // twice.
                if (lastLocation != null && location.getLatitude() == lastLocation.getLatitude() && location.getLongitude() == lastLocation.getLongitude() && location.getTime() == lastLocation.getTime()){
                    Logger2.logVerbose("onLocationChanged: duplicate geofix ignored.");
                    return;
                }
                Logger2.logDebugPii("onLocationChanged: " + location);

                // The first fix after starting is accepted without any checks.
                if (firstFix) {
                    firstFix = false;
                } else {
                    isFallbackFix = false;
                    newAccuracy = location.getAccuracy();
                    oldAccuracy = lastLocation.getAccuracy();
                    accuracyDelta = Math.abs(oldAccuracy - newAccuracy);

                    // A less accurate fix from the same provider may still be used if its accuracy is worse by at most a twentieth of the last fix's accuracy.
                    if (newAccuracy > oldAccuracy && lastLocation.getProvider().equals(location.getProvider()) && accuracyDelta <= (oldAccuracy/20)) {
                        isFallbackFix = true;
                    }

                    timeDelta = location.getTime() - lastLocation.getTime();
                    final float[] result = new float[1];
                    Location.distanceBetween(lastLocation.getLatitude(), lastLocation.getLongitude(), location.getLatitude(), location.getLongitude(), result);
                    // Metres over seconds. Example: 5000 m in 60000 ms gives 83.3 m/s, which is
                    // dropped; the same time with a different position gives infinite velocity and
                    // is dropped too.
                    velocity = result[0] / (timeDelta / 1000.0);

                    // Drop fixes implying an implausible speed.
                    if (velocity > 80.0) {
                        Logger2.logVerbose("Location fix dropped (velocity). Accuracy = " + location.getAccuracy() + "m , Velocity = " + velocity + "m/s, TimeDelta = " + timeDelta + "ms");
                        return;
                    }

                    // A less accurate fix is only accepted after the time threshold or as a fallback fix, otherwise accept the new fix
                    if (newAccuracy > oldAccuracy) {
                        // 1000 * 60 * 5 = 300000 ms, five minutes since the last accepted fix.
                        if (timeDelta > (1000 * 60 * 5)) {
                            Logger2.logVerbose("Location fix accepted (time threshold). Accuracy = " + location.getAccuracy() + "m , Velocity = " + velocity + "m/s, TimeDelta = " + timeDelta + "ms");

                        } else if (!isFallbackFix) {
                            Logger2.logVerbose("Location fix dropped (accuracy). Accuracy = " + location.getAccuracy() + "m , Velocity = " + velocity + "m/s, TimeDelta = " + timeDelta + "ms");
                            return;

                        } else {
                            Logger2.logVerbose("Location fix accepted (within 20%). Accuracy = " + location.getAccuracy() + "m , Velocity = " + velocity + "m/s, TimeDelta = " + timeDelta + "ms");
                        }
                    } else {
                        Logger2.logVerbose("Location fix accepted (accuracy). Accuracy = " + location.getAccuracy() + "m , Velocity = " + velocity + "m/s, TimeDelta = " + timeDelta + "ms");
                    }
                }
            }

            List<GeoFenceItem> newlyInside = new ArrayList<>();
            List<GeoFenceItem> newlyOutside = new ArrayList<>();

            synchronized (fenceLock) {
                // Only accepted fixes get here; lastLocation and its stored copy are updated
                // before fences are checked.
                lastLocation = location;
                geoFenceStore.saveLastLocation(lastLocation);

                // If we were inside a fence but now we're outside, transitioned outside
                for (GeoFenceItem fence : fencesInside) {
                    // isOutsideFence and isInsideFence are separate tests; a fence matching
                    // neither stays in its current list.
                    if (fence.isOutsideFence(location)) {
                        handleFenceTransition(fence, false, location);
                        newlyOutside.add(fence);
                    }
                }

                // If we were outside of a fence but now we're inside, transition into it
                for (GeoFenceItem fence : fencesOutside) {
                    if (fence.isInsideFence(location)) {
                        handleFenceTransition(fence, true, location);
                        newlyInside.add(fence);
                    }
                }

                // Move the crossed fences between the lists.
                fencesInside.removeAll(newlyOutside);
                fencesInside.addAll(newlyInside);
                fencesOutside.removeAll(newlyInside);
                fencesOutside.addAll(newlyOutside);

                // Persist the updated lists.
                geoFenceStore.saveInGeoFences(fencesInside);
                geoFenceStore.saveOutGeoFences(fencesOutside);
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            Logger2.logVerbose("onProviderDisabled for " + provider);

            if (!hasLocationPermission()) {
                return;
            }

            // Only losing the active provider switches providers, to the other one if enabled,
            // otherwise to none; rearmLocationUpdates then tries to pick one again.
            if (LocationManager.GPS_PROVIDER.equals(provider) && LocationManager.GPS_PROVIDER.equals(locationProvider)) {
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    locationProvider = LocationManager.NETWORK_PROVIDER;
                } else {
                    locationProvider = null;
                }
            } else if (LocationManager.NETWORK_PROVIDER.equals(provider) && LocationManager.NETWORK_PROVIDER.equals(locationProvider)) {
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    locationProvider = LocationManager.GPS_PROVIDER;
                } else {
                    locationProvider = null;
                }
            } else {
                return;
            }

            locationManager.removeUpdates(this);
            rearmLocationUpdates();
        }

        @Override
        public void onProviderEnabled(String provider) {
            Logger2.logVerbose("onProviderEnabled for " + provider);

            // Enabling network always takes over, even from GPS; enabling GPS is only used when no
            // provider is active.
            if (LocationManager.NETWORK_PROVIDER.equals(provider) && !LocationManager.NETWORK_PROVIDER.equals(locationProvider)) {
                locationProvider = LocationManager.NETWORK_PROVIDER;
            } else if (LocationManager.GPS_PROVIDER.equals(provider) && locationProvider == null) {
                locationProvider = LocationManager.GPS_PROVIDER;
            } else {
                return;
            }

            rearmLocationUpdates();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            boolean doInform = false;
            String statusString = "";

            // AVAILABLE and OUT_OF_SERVICE follow the same switching rules as onProviderEnabled
            // and onProviderDisabled; TEMPORARILY_UNAVAILABLE changes nothing.
            switch (status) {
                case LocationProvider.AVAILABLE:
                    statusString = "available";

                    if (LocationManager.NETWORK_PROVIDER.equals(provider) && !LocationManager.NETWORK_PROVIDER.equals(locationProvider)) {
                        locationProvider = LocationManager.NETWORK_PROVIDER;
                        doInform = true;
                    } else if (LocationManager.GPS_PROVIDER.equals(provider) && locationProvider == null) {
                        locationProvider = LocationManager.GPS_PROVIDER;
                        doInform = true;
                    }
                    break;
                case LocationProvider.OUT_OF_SERVICE:
                    statusString = "out of service";

                    if (LocationManager.GPS_PROVIDER.equals(provider) && LocationManager.GPS_PROVIDER.equals(locationProvider)) {
                        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                            locationProvider = LocationManager.NETWORK_PROVIDER;
                        } else {
                            locationProvider = null;
                        }

                        doInform = true;
                    } else if (LocationManager.NETWORK_PROVIDER.equals(provider) && LocationManager.NETWORK_PROVIDER.equals(locationProvider)) {
                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            locationProvider = LocationManager.GPS_PROVIDER;
                        } else {
                            locationProvider = null;
                        }

                        doInform = true;
                    }
                    break;
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    statusString = "temporary unavailable";
                    break;
                default:
                    break;
            }

            Logger2.logVerbose("onStatusChanged for " + provider + ", status = " + statusString);

            // Only re-arm location updates when the active provider changed.
            if (doInform) {
                rearmLocationUpdates();
            }
        }
    }
}
