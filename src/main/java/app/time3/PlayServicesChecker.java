/*
 * Reports whether Google Play services are usable on this device, as judged by
 * GoogleApiAvailability.
 */
package app.time3;

import android.content.Context;

public class PlayServicesChecker {
    public boolean isPlayServicesAvailable(Context context) {
        try {
            // 0 means the services are available
            if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0) {
                return true;
            }
        } catch (Exception e) {
        }
        // Any Exception from the check, or any non-zero result, ends here as false.
        return false;
    }
}
