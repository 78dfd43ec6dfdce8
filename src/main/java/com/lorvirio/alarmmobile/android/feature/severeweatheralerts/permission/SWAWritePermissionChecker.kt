package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.permission

import permissions6.Capability
import com.lorvirio.alarmmobile.android.permission.WritePermissionsChecker

/**
 * Used to check if the user has the appropriate write permissions to manage Severe Weather Alerts on mobile.
 */
class SWAWritePermissionChecker : WritePermissionsChecker(Capability.MANAGE_SEVERE_WEATHER_ALERTS_MOBILE)
