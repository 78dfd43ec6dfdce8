package recap

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to ALARM_RECAP.
 */
class AlarmRecapPermission : ReadPermissionsChecker(Capability.ALARM_RECAP)
