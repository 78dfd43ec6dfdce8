package scenes

import com.lorvirio.alarmmobile.android.feature.scenes.webservice.GetScenesItemsResponse
import teldezo.request.BaseSessionRequest

/**
 * The scene editor's request for the customer's devices that a scene can act on
 * ([GetScenesItemsResponse]). No file gives its action name or the response's XML, so sending it
 * fails plainly.
 */
class GetScenesItemsRequest(
    customerId: Int,
    suppressServerErrorMessage: Boolean,
    forceServerError: Boolean
) : BaseSessionRequest<GetScenesItemsResponse>(customerId, suppressServerErrorMessage, forceServerError) {

    override fun getActionName(): String =
        throw UnsupportedOperationException("GetScenesItemsRequest's action name is given by no file")
}
