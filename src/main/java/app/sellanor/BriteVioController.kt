/*
 * Turns view actions into session requests. Fetch, reorder and delete each build a request for the
 * current customer id and hand it to sendRequest. canHandle tells the base controller which
 * responses belong here: those of the three request classes this controller sends.
 */
package app.sellanor

import androidx.compose.runtime.internal.StabilityInferred
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.webservice.request.GetCameraListRequest

@StabilityInferred(parameters = 0)
class BriteVioController(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher
) : BaseController(application, requestProcessor, listener),
    BriteVioActions {

    override fun fetchBriteVio() {

        sendRequest(GetCameraListRequest(DeviceStatus.getCustomerId()))
    }

    override fun reorderBriteVio(ids: Iterable<Long>) {

        // The ids are sent in the order given, so the caller must pass them in the new display
        // order.
        sendRequest(ReorderBriteVioRequest(DeviceStatus.getCustomerId(), ids))
    }

    override fun deleteBriteVio(ids: Iterable<Long>) {

        sendRequest(DeleteBriteVioRequest(DeviceStatus.getCustomerId(), ids))
    }

    override fun canHandle(requestClass: String): Boolean {
        // Matching uses canonical class names; a request class renamed or moved without updating
        // this check would no longer be handled here.
        return if (requestClass == GetCameraListRequest::class.java.canonicalName) {
            true
        } else if (requestClass == DeleteBriteVioRequest::class.java.canonicalName) {
            true
        } else if (requestClass == ReorderBriteVioRequest::class.java.canonicalName) {
            true
        } else {
            false
        }
    }
}
