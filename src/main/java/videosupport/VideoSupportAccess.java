package videosupport;

import permissions6.PermissionCheck;
import permissions6.PermissionsManager;

/**
 * Whether the old video settings screen shows its add-camera button (the camera installation
 * launcher). Which capability grants it is given by no file.
 */
public class VideoSupportAccess implements PermissionCheck {
    @Override
    public boolean check(PermissionsManager permissionsManager) {
        throw new UnsupportedOperationException("the capability behind VideoSupportAccess is given by no file");
    }
}
