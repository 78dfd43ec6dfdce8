package com.lorvirio.alarmmobile.android.feature.velretia.permissions

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to EXPORT_MONITORING_STATION_CONTACT.
 */
class ExportContactReadPermissionChecker : ReadPermissionsChecker(Capability.EXPORT_MONITORING_STATION_CONTACT)
