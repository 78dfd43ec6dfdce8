/*
 * Sends arming and sensor-bypass requests for a customer, each paired with a callback that handles
 * its result. Both send methods build a request first, then hand it to the inherited
 * sendRequestWithCallback with a callback that gets the same request.
 */
package app.norreza

import androidx.compose.runtime.internal.StabilityInferred
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import arming.ArmingState
import bypasscallbacks.ArmPartitionsCallback
import bypasscallbacks.BypassSensorsCallback
import security.arming.ArmingCommandFactory
import security.arming.BypassSensorsRequest
import security.arming.SecurityPollType
import security.arming2.ArmingOption
import security.display.ArmingHelper
import com.lorvirio.alarmmobile.android.feature.sensor.webservice.request.GetSensorStatusItemListRequest as SensorStatusModel

@StabilityInferred(parameters = 0)
class NorreZaRequestSender(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?,
    private val requestBuilder: ArmingCommandFactory
) : BaseController(application, requestProcessor, listener), NorreZaService {
    override fun canHandle(requestClass: String): Boolean {
        // Exact match on canonical class names only, so the poll type, the bypass request and the
        // sensor-status list request are claimed; a simple name or subclass name returns false.
        return requestClass != null && (
                    requestClass == SecurityPollType::class.java.canonicalName
                        || requestClass == BypassSensorsRequest::class.java.canonicalName
                        || requestClass == SensorStatusModel::class.java.canonicalName)
    }

    override fun bypassSensors(
        customerId: Int,
        sensorsToBypass: String,
        sensorsToUnbypass: String,
        sensorsIdsToBypass: ArrayList<Int>,
        sensorsIdsToUnbypass: ArrayList<Int>
    ) {
        // Only the comma-style strings go into the request; the id lists reach just the callback.
        val request = BypassSensorsRequest(customerId, sensorsToBypass, sensorsToUnbypass)
        // The callback also gets the inherited mAppNetworkInterface and both id lists, for use
        // when the response arrives.
        sendRequestWithCallback(
            request, BypassSensorsCallback(
                request,
                mAppNetworkInterface, sensorsIdsToBypass, sensorsIdsToUnbypass
            )
        )
    }

    override fun armPartitions(
        customerId: Int,
        desiredState: ArmingState,
        selectedArmingOptions: Set<ArmingOption>,
        partitionIds: ArrayList<Int>,
        sensorsToBypass: String,
        sensorsToUnbypass: String,
        sensorsIdsToBypass: ArrayList<Int>,
        sensorsIdsToUnbypass: ArrayList<Int>
    ) {
        // The factory chooses the concrete command from the desired state and options, including
        // any sensor strings to bypass while arming.
        val request = requestBuilder.createCommand(
            customerId,
            partitionIds,
            desiredState,
            selectedArmingOptions,
            sensorsToBypass,
            sensorsToUnbypass
        )

        sendRequestWithCallback(
            request, ArmPartitionsCallback(
                request,
                mAppNetworkInterface,
                partitionIds,
                ArmingHelper.resolveNightArming(desiredState, selectedArmingOptions),
                sensorsIdsToBypass,
                sensorsIdsToUnbypass,
                "Feature Screen"
            )
        )
    }
}
