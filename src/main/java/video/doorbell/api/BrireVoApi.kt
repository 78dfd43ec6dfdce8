/*
 * Declares suspend calls that accept, reject or end a doorbell call by its id. Each returns a
 * CoroutineResponse wrapping its own response type. Callers pass only the call id, because the
 * shown implementation adds the device uid itself. The interface also extends ViewCallbacks.
 */
package video.doorbell.api

import app.controller.ViewCallbacks
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.video.brirevo.webservice.response.AcceptBrireVoResponse
import com.lorvirio.alarmmobile.android.feature.video.brirevo.webservice.response.EndBrireVoResponse
import com.lorvirio.alarmmobile.android.feature.video.brirevo.webservice.response.RejectBrireVoResponse

interface BrireVoApi : ViewCallbacks {
    /**
     * Accept the doorbell call.
     *
     * @return CoroutineResponse<AcceptBrireVoResponse>
     */
    suspend fun acceptCall(callId: String) : CoroutineResponse<AcceptBrireVoResponse>

    /**
     * Reject the doorbell call.
     *
     * @return CoroutineResponse<RejectBrireVoResponse>
     */
    suspend fun rejectCall(callId: String) : CoroutineResponse<RejectBrireVoResponse>

    /**
     * End the doorbell call.
     *
     * @return CoroutineResponse<EndBrireVoResponse>
     */
    suspend fun endCall(callId: String) : CoroutineResponse<EndBrireVoResponse>


}
