package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.permission

import com.lorvirio.alarmmobile.android.businessobject.PermissionEnum
import com.lorvirio.alarmmobile.android.permission.WritePermissionsChecker

/**
 * Used to check if the user has the appropriate write permissions to manage Severe Weather Alerts on mobile.
 */
class SWAWritePermissionChecker : WritePermissionsChecker(PermissionEnum.MANAGE_SEVERE_WEATHER_ALERTS_MOBILE)
