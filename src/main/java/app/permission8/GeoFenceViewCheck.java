/*
 * Passes only when the permissions manager reports read-write access for the
 * VIEW_CHANGE_GEO_FENCES capability.
 */
package app.permission8;

import permissions6.Capability;
import permissions6.PermissionCheck;
import permissions6.PermissionsManager;

public class GeoFenceViewCheck implements PermissionCheck {

	@Override
	public boolean check(PermissionsManager permissionsManager) {
		return permissionsManager.hasReadWrite(Capability.VIEW_CHANGE_GEO_FENCES);
	}
}
