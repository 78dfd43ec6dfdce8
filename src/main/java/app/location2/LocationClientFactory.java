/*
 * Builds a settings checker backed by the Google client when the selector reports Play services
 * usable, otherwise by the platform client, storing the new client in a static field on each call.
 */
package app.location2;

import android.content.Context;

import app.location.gms.GoogleLocationClient;
import app.location.platform.AndroidLocationClient;

public class LocationClientFactory {
    private static GoogleLocationClient googleService;
    private static AndroidLocationClient androidService;

    public static LocationSettingsChecker create(Context context) {
        // The selector is called again for the else-if test, so its check runs a second time on
        // that path.
        if ("googleLocationService".equals(LocationServiceSelector.getLocationServiceName(context))) {
            googleService = new GoogleLocationClient(context);
            return new LocationSettingsChecker(googleService);
        } else if ("androidLocationService".equals(LocationServiceSelector.getLocationServiceName(context))) {
            androidService = new AndroidLocationClient(context);
            return new LocationSettingsChecker(androidService);
        } else {
            // Null is returned for any other service name.
            return null;
        }
    }
}
