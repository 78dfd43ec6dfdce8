/*
 * Sends arming requests for a customer's partitions through BaseController. canHandle claims a
 * request when its class name equals the canonical name of CancelVerifyPollType, SecurityPollType
 * or SecurityPollCommand. armPartitions builds a SecurityPollCommand and wraps it, with router,
 * the ids and the origin, in an ArmPartitionsRequest. It sends the pair through
 * sendRequestWithCallback, then records an Arming analytics event tagged with the origin.
 */
package arming

import app.analytics5.PendoAnalytics
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import security.arming.SecurityPollCommand
import security.arming.SecurityPollType
import security.listener.ArmPartitionsRequest
import verify.CancelVerifyPollType

class ArmingRequestProcessor(
    private val application: AlarmAppContract?,
    requestProcessor: app.torvavio.RequestClient,
    listener: ViewCallbacks.ViewDispatcher?)
    : BaseController(application, requestProcessor, listener), ArmingRequests {

    override fun canHandle(requestClass: String): Boolean =
        CancelVerifyPollType::class.java.canonicalName == requestClass ||
                SecurityPollType::class.java.canonicalName == requestClass ||
                SecurityPollCommand::class.java.canonicalName == requestClass

    override fun armPartitions(customerId: Int, partitionIds: ArrayList<Int>?, comingFrom: String?) {
        val pollCommand = SecurityPollCommand(customerId, partitionIds)
        val closeCommand = ArmPartitionsRequest(pollCommand, router, partitionIds, comingFrom)
        sendRequestWithCallback(pollCommand, closeCommand)
        PendoAnalytics.trackLocationEvent("Arming", comingFrom, "Clear")
    }
}
