package com.lorvirio.alarmmobile.android.permission

import permissions6.Capability

/**
 * Passes on read access to CUSTOMER_VIEW_BILLING_HISTORY.
 */
class BillingViewBillingHistoryPermissionsChecker : ReadPermissionsChecker(Capability.CUSTOMER_VIEW_BILLING_HISTORY)
