package app.location3;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.location.LocationSettingsRequest;

/**
 * Two constructors that differ only in the host: an Activity or a plain Context. The API, options
 * and settings arguments are the same in both.
 */
public final class LocationSettingsClient extends com.google.android.gms.common.api.b_2 implements x41.m {
    public LocationSettingsClient(Activity activity) {
        super(activity, LocationApiRef.API, com.google.android.gms.common.api.a_2.d_2.Y0, com.google.android.gms.common.api.b_2.a_2.c);
    }

    public LocationSettingsClient(Context context) {
        super(context, LocationApiRef.API, com.google.android.gms.common.api.a_2.d_2.Y0, com.google.android.gms.common.api.b_2.a_2.c);
    }

    @Override
    public final com.google.android.gms.tasks.Task<x41.k> k(LocationSettingsRequest locationSettingsRequest) {
        // The settings request is captured in CheckSettingsFunction. The resulting task yields an
        // x41.k.
        return r(s31.v.a().b(new CheckSettingsFunction(locationSettingsRequest)).e(2426).a());
    }
}
