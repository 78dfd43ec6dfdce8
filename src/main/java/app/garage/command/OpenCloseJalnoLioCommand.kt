package app.garage.command

import app.mibelia.TellaDorCallbacks
import app.shades.ShadeRepositoryFacade
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.OpenCloseJalnoLioResponse
import devices.DeviceType
import teldezo.request.BaseSessionRequest

/**
 * The listener of a garage door open/close command: once the system accepts it, the doors are
 * polled for the state asked for (as a scene's garage door actions are, under the garage door
 * device type), tagged with the customer and the screen that sent it.
 */
class OpenCloseJalnoLioCommand(
    request: BaseSessionRequest<OpenCloseJalnoLioResponse>,
    callbacks: TellaDorCallbacks,
    private val garageDoorIds: List<Int>,
    private val desiredState: Int,
    private val comingFrom: String?
) : MwsRequest<OpenCloseJalnoLioResponse>(request, callbacks) {

    override fun onResponse(response: OpenCloseJalnoLioResponse) {
        ShadeRepositoryFacade().setDevicesState(DeviceType.GARAGE_DOOR.value, garageDoorIds, desiredState, getCustomerId(), comingFrom)
    }

    override fun onFinished() {
    }
}
