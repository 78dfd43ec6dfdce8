package streamrequest

import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.video.svr.webservice.request.GetOpenEyeStreamPropertiesRequest
import com.lorvirio.alarmmobile.android.tv.presenter.OpenEyeVideoPresenter
import com.lorvirio.alarmmobile.android.tv.web.listener.GetOpenEyeStreamPropertiesRequestListener

/**
 * Asks the web service for an OpenEye camera's stream properties, for the customer of the frame;
 * the reply goes to the player, which starts the stream from it.
 */
class LiveStreamRequest(
    private val requestClient: RequestClient,
    private val customerId: Int,
    private val player: OpenEyeVideoPresenter
) {
    fun send(deviceId: Int) {
        val request = GetOpenEyeStreamPropertiesRequest(customerId, deviceId)
        request.setListener(GetOpenEyeStreamPropertiesRequestListener(request, player))
        requestClient.submitRequest(request)
    }
}
