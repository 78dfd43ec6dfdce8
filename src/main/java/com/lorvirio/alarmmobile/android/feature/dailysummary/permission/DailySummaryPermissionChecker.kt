package com.lorvirio.alarmmobile.android.feature.dailysummary.permission

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker
import permissions6.Capability

/**
 * Passes on read access to VIEW_DAILY_SUMMARY.
 */
class DailySummaryPermissionChecker : ReadPermissionsChecker(Capability.VIEW_DAILY_SUMMARY)
