package permissions

import permissions6.PermissionCheck
import permissions6.PermissionsManager

/**
 * Whether the thermostat page shows its peak protect (schedules page) button. No file names the
 * capability that grants it, so the check cannot be made.
 */
class OptOutFilter : PermissionCheck {
    override fun check(permissionsManager: PermissionsManager): Boolean =
        throw UnsupportedOperationException("the peak protect capability is given by no file")
}
