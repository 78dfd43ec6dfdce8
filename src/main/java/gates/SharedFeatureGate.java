package gates;

import permissions6.Capability;
import permissions6.PermissionCheck;
import permissions6.PermissionsManager;

/**
 * The feature gate that the video presenters check through validate. It reads the live video
 * capability.
 */
public class SharedFeatureGate implements PermissionCheck {
    @Override
    public boolean check(PermissionsManager permissionsManager) {
        return permissionsManager.isGranted(Capability.VIEW_LIVE_VIDEO);
    }
}
