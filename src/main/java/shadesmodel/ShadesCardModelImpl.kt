package shadesmodel

import android.os.Bundle
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.device2.SingleShadeCommand
import app.torvavio.RequestClient
import shades2.GetShadesListRequest
import shades2.OpenCloseShadesRequest

/**
 * Sends the shades requests of the selected customer. A command's shades go to the application's
 * repository as commanded, as an executed scene's shade actions do, so their states are polled.
 */
class ShadesCardModelImpl(
    private val application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher
) : BaseController(application, requestProcessor, listener), ShadesCardModel {

    override fun loadShades(extraData: Bundle?, suppressServerErrorMessage: Boolean, forceServerError: Boolean) {
        sendRequestWithBundle(
            GetShadesListRequest(DeviceStatus.current(), suppressServerErrorMessage, forceServerError),
            extraData ?: Bundle()
        )
    }

    override fun sendShadeCommands(commands: ArrayList<SingleShadeCommand>, comingFrom: String?) {
        application.repository.sendCommands(commands, comingFrom)
        sendRequest(OpenCloseShadesRequest(DeviceStatus.current(), commands))
    }

    override fun canHandle(requestClass: String): Boolean =
        GetShadesListRequest::class.java.canonicalName == requestClass ||
            OpenCloseShadesRequest::class.java.canonicalName == requestClass
}
