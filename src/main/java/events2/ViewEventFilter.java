/*
 * Permission check that passes only when the manager reports the view-event-message capability as
 * granted.
 */
package events2;

import permissions6.Capability;
import permissions6.PermissionCheck;
import permissions6.PermissionsManager;

public class ViewEventFilter implements PermissionCheck {

    @Override
    public boolean check(PermissionsManager permissionsManager) {
        return permissionsManager.isGranted(Capability.VIEW_EVENT_MESSAGE);
    }
}
