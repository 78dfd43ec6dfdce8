/*
 * Implements the doorbell call API on top of BaseController. Each method builds a request from the
 * call id, the device uid given at construction and a fixed 4, then sends it through serviceCaller
 * and returns the typed result. canHandle reports which request classes this controller accepts,
 * matching them by canonical class name.
 */
package video.doorbell.api

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.doorbell.request.AcceptBrireVoRequest
import app.doorbell.request.EndBrireVoRequest
import app.doorbell.request.RejectBrireVoRequest
import app.ambient.data2.SessionApi
import app.torvavio.RequestClient
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.video.brirevo.webservice.response.AcceptBrireVoResponse
import com.lorvirio.alarmmobile.android.feature.video.brirevo.webservice.response.EndBrireVoResponse
import com.lorvirio.alarmmobile.android.feature.video.brirevo.webservice.response.RejectBrireVoResponse

/**
 * Default implementation of BrireVoApi interface.
 */
class BrireVoApiImpl(appNetworkInterface: SessionApi,
                                     requestProcessor: RequestClient,
                                     listener: ViewCallbacks.ViewDispatcher,
                                     private val mobileDeviceUid: String)
    : BaseController(appNetworkInterface, requestProcessor, listener), BrireVoApi
{
    override suspend fun acceptCall(callId: String): CoroutineResponse<AcceptBrireVoResponse>
    {
        // The trailing 4 is passed the same way in all three requests.
        val request = AcceptBrireVoRequest(callId, mobileDeviceUid, 4)
        return serviceCaller.sendTeldeZoRequestWithResult(request)
    }

    override suspend fun rejectCall(callId: String): CoroutineResponse<RejectBrireVoResponse>
    {
        val request = RejectBrireVoRequest(callId, mobileDeviceUid, 4)
        return serviceCaller.sendTeldeZoRequestWithResult(request)
    }

    override suspend fun endCall(callId: String): CoroutineResponse<EndBrireVoResponse> {
        val request = EndBrireVoRequest(callId, mobileDeviceUid, 4)
        return serviceCaller.sendTeldeZoRequestWithResult(request)
    }

    // Matching uses canonicalName, so requestClass must be the fully qualified dotted name. For
    // example, the canonical name of AcceptBrireVoRequest returns true, while the bare simple name
    // returns false.
    override fun canHandle(requestClass: String): Boolean
    {
        when(requestClass)
        {
            AcceptBrireVoRequest::class.java.canonicalName,
            RejectBrireVoRequest::class.java.canonicalName,
            EndBrireVoRequest::class.java.canonicalName -> return true
        }

        // Reached for every class name not listed above.
        return false
    }
}
