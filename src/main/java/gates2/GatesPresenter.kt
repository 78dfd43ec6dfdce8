/*
 * Turns gate requests from the view into network requests and sends their results back through the
 * dispatcher given to BaseController. Gate list requests go out through sendRequestWithBundle.
 * Open/close requests are given their listener and submitted straight to the executor. Device
 * status requests are paired with a DeviceStatusRequest callback that also receives the shade
 * repository. canHandle claims only the gate list request class, so that is the only result type
 * this presenter declares it handles.
 */
package gates2

import android.os.Bundle

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.shades.ShadeRepository
import app.util2.AnalyticsEvents
import app.util4.Logger2
import devicestatus.DeviceStatusRequest
import devicestatus.request.GetLatestDeviceStatusRequest
import gates.request.GetGatesListRequest
import gates.request.OpenCloseGatesRequest

/*
    Presenter takes a request to the model then sends results to View or relays actions from View to the Model
 */

class GatesPresenter(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    private val uberPollingManager: ShadeRepository
) : BaseController(application, requestProcessor, listener), GatesCallbacks {
    override fun requestGates(
        customerId: Int,
        suppressServerErrorMessage: Boolean,
        forceServerError: Boolean,
        bundle: Bundle
    ) {
        // -1 marks an unknown customer, and such a request is logged and dropped rather than sent.
        if (customerId != -1) {
            val tempRequest = GetGatesListRequest(customerId, suppressServerErrorMessage, forceServerError)
            sendRequestWithBundle(tempRequest, bundle)
        } else {
            Logger2.logError("GatesListRequest dropped because customerId is -1")
        }
    }

    /**
     * Matched by canonical class name, so only GetGatesListRequest results are claimed.
     */
    override fun canHandle(requestClass: String) =
        requestClass == GetGatesListRequest::class.java.canonicalName

    override fun setGatesState(
        customerId: Int,
        gateIds: ArrayList<Int>,
        desiredState: Int,
        addToPendingCommands: Boolean
    ) {
        val request = OpenCloseGatesRequest(
            customerId,
            gateIds,
            desiredState,
            addToPendingCommands
        )
        // The fully qualified gates.OpenCloseGatesRequest is a different class from the imported
        // gates.request one. It takes the request it listens to, so the request has to exist
        // first.
        request.setListener(
            gates.OpenCloseGatesRequest(
                request,
                mAppNetworkInterface,
                gateIds,
                desiredState,
                "Dashboard"
            )
        )
        // The request already carries its listener, so it goes to the executor directly rather
        // than through a send helper.
        executor.submitRequest(request)
    }

    override fun requestDeviceSettings(deviceId: Int, customerId: Int) {
        // The analytics event is recorded before the request is sent, so it is logged even if the
        // request later fails.
        AnalyticsEvents.trackGate(13, title)
        val GetGatesStatusRequest =
            GetLatestDeviceStatusRequest(customerId, deviceId, 115)
        // The same 115 value goes to both the request and its callback, so the two must be kept in
        // step.
        sendRequestWithCallback(
            GetGatesStatusRequest,
            DeviceStatusRequest(
                GetGatesStatusRequest,
                mAppNetworkInterface,
                uberPollingManager,
                115,
                title
            )
        )
    }
}
