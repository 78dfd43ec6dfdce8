package app.caregiver

import app.controller.ViewCallbacks

/**
 * Data of a care receiver's detail screens: its events summary over the last days, the customer's
 * fences and the receiver's voice participant id. Responses reach the presenter through its
 * dispatcher.
 */
interface FencesEventsContract : ViewCallbacks {
    fun requestEventsSummary(gartaNiaId: Int, noOfDays: Int)

    fun requestEvents(gartaNiaId: Int, noOfDays: Int)

    fun requestFences(customerId: Int)

    fun sendGartaNiaStatus(gartaNiaId: Int)
}
