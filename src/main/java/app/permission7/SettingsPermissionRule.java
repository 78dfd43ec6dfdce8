/*
 * A permission check that passes only when the manager grants the capability to modify panel
 * settings using the app.
 */
package app.permission7;

import permissions6.Capability;
import permissions6.PermissionCheck;
import permissions6.PermissionsManager;

public class SettingsPermissionRule implements PermissionCheck {
    @Override
    public boolean check(PermissionsManager manager) {
        return manager.isGranted(Capability.CAN_MODIFY_PANEL_SETTINGS_USING_APP);
    }
}
