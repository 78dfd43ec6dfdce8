/*
 * Fetches a BLE device password by building a Bluetooth info request from the current customer id
 * and the token. It then sends the request through the base controller's service caller and
 * suspends until the typed response comes back.
 */
package app.camera.actions

import app.camera.request.BluetoothInfoRequest
import app.camera.request.RequestFactory
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetBleDevicePasswordResponse

/**
 * The default requestProvider is an anonymous object that overrides nothing, so it builds requests
 * with the RequestFactory interface's default methods. Callers can pass another implementation.
 */
class BleDevicePasswordClientImpl(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    clientListener: ViewCallbacks.ViewDispatcher,
    private val requestProvider: RequestFactory = object : RequestFactory {}
) : BaseController(application, requestProcessor, clientListener), BleDevicePasswordClient {

    private val supportedRequestClasses: List<String> = listOf(
        BluetoothInfoRequest::class.java.canonicalName
    )

    // Returns true only for the Bluetooth info request's exact canonical class name; any other
    // string gives false.
    override fun canHandle(requestClass: String): Boolean {
        return supportedRequestClasses.contains(requestClass)
    }

    override suspend fun getBleDevicePassword(jsonWebToken: String): GetBleDevicePasswordResponse {
        // The selected customer id is sent along with the token.
        val request = requestProvider.createBluetoothInfoRequest(DeviceStatus.currentCustomerId(), jsonWebToken)
        return serviceCaller.sendMwsRequest(request)
    }
}
