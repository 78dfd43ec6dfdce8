/*
 * Adds one thermostat request call, taking a customer id, two flags and an optional Bundle, to
 * ViewCallbacks.
 */
package app.schedule

import android.os.Bundle
import app.controller.ViewCallbacks

interface ThermostatRequestHandler : ViewCallbacks {

    fun sendThermostatRequest(
        customerId: Int,
        shouldSuppressServerErrorMessage: Boolean,
        forceServerError: Boolean,
        bundle: Bundle?,
    )
}
