/*
 * SettingsClient built on GoogleApi against LocationApiRef.API with no options and default
 * settings, and constructible from an Activity or any Context. checkLocationSettings wraps the
 * request in a TaskApiCall and runs it through doRead, returning the Task that the call completes.
 */
package app.location3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.location.LocationSettingsRequest;

public final class LocationSettingsClient extends com.google.android.gms.common.api.GoogleApi implements com.google.android.gms.location.SettingsClient {
    /**
     * The two constructors differ only in whether GoogleApi receives an Activity or a plain
     * Context.
     */
    public LocationSettingsClient(Activity activity) {
        super(activity, LocationApiRef.API, com.google.android.gms.common.api.Api.ApiOptions.NO_OPTIONS, com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public LocationSettingsClient(Context context) {
        super(context, LocationApiRef.API, com.google.android.gms.common.api.Api.ApiOptions.NO_OPTIONS, com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final com.google.android.gms.tasks.Task<com.google.android.gms.location.LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest locationSettingsRequest) {
        // The settings request is captured in CheckSettingsFunction. The resulting task yields a
        // LocationSettingsResponse.
        return doRead(com.google.android.gms.common.api.internal.TaskApiCall.builder().run(new CheckSettingsFunction(locationSettingsRequest)).setMethodKey(2426).build());
    }
}
