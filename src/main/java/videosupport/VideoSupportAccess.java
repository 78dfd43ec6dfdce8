package videosupport;

import permissions6.Capability;
import permissions6.PermissionCheck;
import permissions6.PermissionsManager;

/**
 * Whether the old video settings screen shows its add-camera button (the camera installation
 * launcher). The capability to register a video camera in the app grants it.
 */
public class VideoSupportAccess implements PermissionCheck {
    @Override
    public boolean check(PermissionsManager permissionsManager) {
        return permissionsManager.isGranted(Capability.REGISTER_VIDEO_CAMERA_IN_APP);
    }
}
