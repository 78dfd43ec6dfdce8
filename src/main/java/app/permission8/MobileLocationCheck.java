/*
 * Package-private check that passes only with read-write access for the MOBILE_LOCATION
 * capability.
 */
package app.permission8;

import permissions6.Capability;
import permissions6.PermissionCheck;
import permissions6.PermissionsManager;

class MobileLocationCheck implements PermissionCheck {

	@Override
	public boolean check(PermissionsManager permissionsManager) {
		return permissionsManager.hasReadWrite(Capability.MOBILE_LOCATION);
	}
}
