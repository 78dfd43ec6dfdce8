package bypasscallbacks

import app.ambient.data2.SessionApi
import app.core2.AppHolder
import app.teldezo.MwsRequest
import arming.ArmingState
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.SendArmingCommandForPartitionsResponse
import security.arming.ArmingCommand

/**
 * Once an arming command succeeds, its partitions are polled until they reach the state asked for
 * (as the older SendArmingCommandForPartitionsRequestListener does), and the sensors whose bypass
 * the command changed are polled too.
 */
class ArmPartitionsCallback(
    request: ArmingCommand,
    api: SessionApi,
    private val partitionIds: ArrayList<Int>,
    private val desiredState: ArmingState,
    private val sensorsIdsToBypass: ArrayList<Int>,
    private val sensorsIdsToUnbypass: ArrayList<Int>,
    private val comingFrom: String
) : MwsRequest<SendArmingCommandForPartitionsResponse>(request, api) {

    override fun onResponse(response: SendArmingCommandForPartitionsResponse) {
        super.onResponse(response)
        val repository = AppHolder().getAppInstance().repository
        repository.setShadesPositionList(partitionIds, desiredState.value, customerId, comingFrom)
        repository.updateBypassedSensors(sensorsIdsToBypass, sensorsIdsToUnbypass, customerId)
    }
}
