/*
 * Declares the view callback for changing a customer's third-party analytics authorization status.
 */
package app.settings2

import app.controller.ViewCallbacks

interface AnalyticsAuthStatusActions : ViewCallbacks {
    fun setAnalyticsAuthStatus(customerId: Int, newAnalyticsAuthStatus: Int)
}
