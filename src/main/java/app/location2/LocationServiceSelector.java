/*
 * Decides which location backend to use: the Google one when Play services can be referenced and
 * the runtime checker reports them available, the platform one otherwise, keeping the latest
 * answer in a static field.
 */
package app.location2;

import android.content.Context;
import android.util.Log;

import app.time3.PlayServicesChecker;

import com.google.android.gms.common.ConnectionResult;

public class LocationServiceSelector {
    private static String selectedServiceName;

    public static String getLocationServiceName(Context context) {
        if (isGooglePlayAvailable(context)) {
            selectedServiceName = "googleLocationService";
        } else {
            selectedServiceName = "androidLocationService";
        }
        return selectedServiceName;
    }

    private static boolean isGooglePlayAvailable(Context context) {
        try {
            // Touches Play services classes to make sure they are present
            ConnectionResult result = ConnectionResult.RESULT_SUCCESS;
            int code = com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        } catch (Exception e) {
            Log.e("A3L Location", "Google play service is not available");
            return false;
        }
        // Class presence alone is not enough; this runtime availability check gives the final
        // answer.
        return new PlayServicesChecker().isPlayServicesAvailable(context);
    }
}
