/*
 * Declares view callbacks that can also update a customer's analytics auth status.
 */
package app.analytics.auth

import app.controller.ViewCallbacks

interface AnalyticsAuthUpdater: ViewCallbacks {
    fun updateAnalyticsAuthStatus(customerId: Int, newAnalyticsAuthStatus: Int)
}
