package gates;

import permissions6.PermissionCheck;
import permissions6.PermissionsManager;

/**
 * The feature gate that the video presenters check through validate. No file gives the capability
 * it reads, so it is not checked.
 */
public class SharedFeatureGate implements PermissionCheck {
    @Override
    public boolean check(PermissionsManager permissionsManager) {
        throw new UnsupportedOperationException("the capability of the shared feature gate is given by no file");
    }
}
