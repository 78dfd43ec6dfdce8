/*
 * Holds one of two location clients, chosen by which package-private constructor runs, and
 * forwards a settings check to it.
 */
package app.location2;

import com.amazon.A3L.location.A3LLocationSettingsRequest;

import app.location.gms.GoogleLocationClient;
import app.location.platform.AndroidLocationClient;
import app.tasks.GmsTask;

public class LocationSettingsChecker {
    private final AndroidLocationClient androidClient;
    private final GoogleLocationClient googleClient;

    LocationSettingsChecker(GoogleLocationClient googleService) {
        this.googleClient = googleService;
        this.androidClient = null;
    }

    LocationSettingsChecker(AndroidLocationClient androidService) {
        this.googleClient = null;
        this.androidClient = androidService;
    }

    public GmsTask<LocationSettingsResult2> checkSettings(A3LLocationSettingsRequest a3LLocationSettingsRequest) {
        // The Google client receives the request; the platform client checks settings without it,
        // so the request is not used on that path.
        if (googleClient != null) {
            return googleClient.checkSettings(a3LLocationSettingsRequest);
        }
        return androidClient.checkSettings();
    }
}
