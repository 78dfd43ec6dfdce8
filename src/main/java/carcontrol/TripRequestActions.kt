/*
 * Contract that lets the view fetch one trip's route for a customer.
 */
package carcontrol

import app.controller.ViewCallbacks

interface TripRequestActions : ViewCallbacks {
    fun requestTrip(selectedCustomerId: Int, tripId: Long)
}
