/*
 * Adds requestStatus to ViewCallbacks; ServiceRequestView extends it, and NordeVioPresenter
 * implements it.
 */
package app.geofence2

import app.controller.ViewCallbacks

interface CustomerRequestView: ViewCallbacks {
    fun requestStatus(customerId: Int)
}
