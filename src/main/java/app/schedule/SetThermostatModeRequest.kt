/*
 * Listener for a thermostat mode request, distinct from the same-named app.thermostat.request
 * class it wraps. When the server answers, it hands the thermostat id, desired state, customer id
 * and origin to a new ShadeRepositoryFacade.
 */
package app.schedule

import app.device2.ThermostatStateItem
import app.teldezo.MwsRequest
import app.mibelia.TellaDorCallbacks
import app.shades.ShadeRepositoryFacade
import com.lorvirio.alarmmobile.model.thermostat.webservice.response.SetThermostatModeResponse

class SetThermostatModeRequest(
    request: app.thermostat.request.SetThermostatModeRequest,
    modelRequestListenerDelegate: TellaDorCallbacks,
    private val thermostatId: Int,
    private val desiredState: ThermostatStateItem,
    private val comingFrom: String,
) : MwsRequest<SetThermostatModeResponse>(request, modelRequestListenerDelegate) {

    override fun onResponse(response: SetThermostatModeResponse) {
        // The response body is not read; only values captured at construction are used.
        ShadeRepositoryFacade().setShadeState(
            thermostatId,
            desiredState,
            getCustomerId(),
            comingFrom
        )
    }

    override fun onFinished() {}
}
