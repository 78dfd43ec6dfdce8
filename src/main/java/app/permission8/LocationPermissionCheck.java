/*
 * Public entry that delegates to the package-private MobileLocationCheck, so both give the same
 * answer.
 */
package app.permission8;

import permissions6.PermissionCheck;
import permissions6.PermissionsManager;

public class LocationPermissionCheck implements PermissionCheck {

	@Override
	public boolean check(PermissionsManager permissionsManager) {
		return new MobileLocationCheck().check(permissionsManager);
	}
}
