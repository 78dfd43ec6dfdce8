/*
 * A controller that sends two kinds of device requests, each built from the router's customer id
 * and a device id. It claims incoming results by exact canonical class name, covering only those
 * two request classes.
 */
package app.jallenix

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.briveren.GetCameraNetworkInfoRequest
import app.signalstrength.SignalStrengthRequest

class TorriDexPresenter(application: AlarmAppContract, requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher) : BaseController(application, requestProcessor, listener), TorriDexView {

    private val supportedRequestClasses: List<String>

    init {
        // Canonical names are stored so canHandle can match the plain class-name strings it
        // receives.
        supportedRequestClasses = listOf(SignalStrengthRequest::class.java.canonicalName,
                GetCameraNetworkInfoRequest::class.java.canonicalName)
    }

    /**
     * "Status" maps to the network-info request.
     */
    override fun requestInstallationStatus(deviceId: Int) {
        val request = GetCameraNetworkInfoRequest(router.customerId, deviceId)
        sendRequest(request)
    }

    /**
     * "Start" maps to the signal-strength request.
     */
    override fun requestInstallationStart(deviceId: Int) {
        val request = SignalStrengthRequest(router.customerId, deviceId)
        sendRequest(request)
    }

    /**
     * An exact string match, so a subclass of either request has a different name and is not
     * claimed.
     */
    override fun canHandle(requestClass: String): Boolean {
        return supportedRequestClasses.contains(requestClass)
    }
}
