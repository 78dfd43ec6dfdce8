/*
 * An arming request for partitions whose response handler hands the partition ids, the target
 * state and the customer on to the shade repository facade.
 */
package app.security.request

import app.mibelia.TellaDorCallbacks
import app.shades.ShadeRepositoryFacade
import app.teldezo.MwsRequest
import arming.ArmingState
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.SendArmingCommandForPartitionsResponse
import security.arming.ArmingCommand

/**
 * Once an arming command succeeds, its partitions are polled until they reach the state asked for.
 */
class SetPartitionStateCommand(
    request: ArmingCommand,
    modelRequestListenerDelegate: TellaDorCallbacks,
    private val partitionIds: List<Int>,
    private val desiredState: ArmingState,
    private val comingFrom: String
) : MwsRequest<SendArmingCommandForPartitionsResponse>(request, modelRequestListenerDelegate) {

    override fun onResponse(response: SendArmingCommandForPartitionsResponse) {
        // The base class handles the response first; the repository call follows it.
        super.onResponse(response)
        // ArrayList(partitionIds) copies the ids into a new mutable list, so the facade's changes
        // to it do not reach the list given to the constructor.
        ShadeRepositoryFacade().setShadesPositionList(ArrayList(partitionIds), desiredState.value, customerId, comingFrom)
    }
}
