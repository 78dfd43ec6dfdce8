package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to COMMERCIAL_ACTIVITY_REPORTS.
 */
class CommercialActivityReportPermissionsChecker : ReadPermissionsChecker(Capability.COMMERCIAL_ACTIVITY_REPORTS)
