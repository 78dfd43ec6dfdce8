package app.location3;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.internal.location.zzdb;
import com.google.android.gms.internal.location.zzdf;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

/**
 * Remote location service surface. Most calls return void and report through a callback argument.
 * Only getCurrentLocation and getLastLocation return a value.
 */
public interface LocationService2 extends IInterface {
    void addGeofences(GeofencingRequest geofencingRequest, PendingIntent pendingIntent, PendingIntentCallback pendingIntentCallback);

    /**
     * detectionIntervalMillis must not be negative. RequestPendingIntentUpdates checks this before
     * calling.
     */
    void requestActivityUpdates(long detectionIntervalMillis, boolean enabled, PendingIntent pendingIntent);

    void removeActivityUpdates(PendingIntent pendingIntent);

    /**
     * The result arrives later through settingsCallbacks, not as a return value.
     */
    void checkLocationSettings(LocationSettingsRequest settingsRequest, SettingsCallbacks settingsCallbacks, String packageName);

    void requestLocationUpdates(zzdb registration, LocationRequest locationRequest, s31.g callback);

    void removeGeofences(PendingIntent pendingIntent, PendingIntentCallback pendingIntentCallback, String packageName);

    @Deprecated
    void flushLocations(zzdf request);

    void setMockMode(boolean enabled, s31.g callback);

    /**
     * Returns a handle of the type CancelRunnable cancels.
     */
    @Deprecated
    com.google.android.gms.common.internal.j_2 getCurrentLocation(CurrentLocationRequest currentLocationRequest, LocationStatusCallback locationStatusCallback);

    @Deprecated
    void getLastLocationWithRequest(LastLocationRequest lastLocationRequest, LocationStatusCallback locationStatusCallback);

    void removeLocationUpdates(zzdb registration, s31.g callback);

    @Deprecated
    Location getLastLocation();

    @Deprecated
    void setMockLocation(Location location);

    void injectLocation(Location location, s31.g callback);

    @Deprecated
    void setMockModeLegacy(boolean enabled);
}
