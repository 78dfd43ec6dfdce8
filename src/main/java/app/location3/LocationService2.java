/*
 * Binder interface of remote location operations, covering geofences, activity updates, settings
 * checks, location updates, mock mode and location injection. Most calls return nothing and report
 * back through a callback object, while getCurrentLocation returns an ICancelToken and
 * getLastLocation returns a Location directly.
 */
package app.location3;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.internal.location.zzei;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

public interface LocationService2 extends IInterface {
    void addGeofences(GeofencingRequest geofencingRequest, PendingIntent pendingIntent, PendingIntentCallback pendingIntentCallback);

    /**
     * RequestPendingIntentUpdates calls this with enabled true, after checking that the intent is
     * non-null and the interval is at least 0.
     */
    void requestActivityUpdates(long detectionIntervalMillis, boolean enabled, PendingIntent pendingIntent);

    void removeActivityUpdates(PendingIntent pendingIntent);

    /**
     * The result arrives through SettingsCallbacks, of which SettingsResultHandler is one
     * implementation.
     */
    void checkLocationSettings(LocationSettingsRequest settingsRequest, SettingsCallbacks settingsCallbacks, String packageName);

    void requestLocationUpdates(zzee registration, LocationRequest locationRequest, com.google.android.gms.common.api.internal.IStatusCallback callback);

    void removeGeofences(PendingIntent pendingIntent, PendingIntentCallback pendingIntentCallback, String packageName);

    @Deprecated
    void flushLocations(zzei request);

    void setMockMode(boolean enabled, com.google.android.gms.common.api.internal.IStatusCallback callback);

    /**
     * The returned token can be wrapped in CancelRunnable, so that cancelling a CancellationToken
     * forwards cancel to it.
     */
    @Deprecated
    com.google.android.gms.common.internal.ICancelToken getCurrentLocation(CurrentLocationRequest currentLocationRequest, LocationStatusCallback locationStatusCallback);

    @Deprecated
    void getLastLocationWithRequest(LastLocationRequest lastLocationRequest, LocationStatusCallback locationStatusCallback);

    void removeLocationUpdates(zzee registration, com.google.android.gms.common.api.internal.IStatusCallback callback);

    @Deprecated
    Location getLastLocation();

    @Deprecated
    void setMockLocation(Location location);

    void injectLocation(Location location, com.google.android.gms.common.api.internal.IStatusCallback callback);

    /**
     * Unlike setMockMode, this variant takes no IStatusCallback.
     */
    @Deprecated
    void setMockModeLegacy(boolean enabled);
}
