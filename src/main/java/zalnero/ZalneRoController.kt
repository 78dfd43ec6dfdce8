/*
 * Sends water-list and valve open/close requests. The customer id comes from
 * DeviceStatus.getCustomerId(), not from the caller. canHandle matches only GetWaterListRequest by
 * canonical name.
 */
package zalnero

import android.os.Bundle
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract as AppContract
import app.irrigation.actions.OpenCloseWaterValvesTask
import app.torvavio.RequestClient
import app.water.requests.GetWaterListRequest
import app.webservice.request.OpenCloseWaterValvesRequest

class ZalneRoController(application: AppContract, requestProcessor: RequestClient, listener: ViewCallbacks.ViewDispatcher)
    : BaseController(application, requestProcessor, listener), ZalneRoActions {
    override fun canHandle(requestClass: String): Boolean {
        return  requestClass == GetWaterListRequest::class.java.canonicalName
    }

    override fun getWaterList(
            incrementalBundleTag: Bundle?,
            suppressServerErrorMessage: Boolean,
            forceServerError: Boolean,
            requestSource:
            Int)
    {
        // The Bundle may be null and is forwarded unchanged.
        sendRequestWithBundle(GetWaterListRequest(DeviceStatus.getCustomerId(), suppressServerErrorMessage, forceServerError, requestSource), incrementalBundleTag)
    }

    override fun setZalneRoState(waterMeterValveId: Int, desiredState: Int, addToPendingCommands: Boolean, comingFrom: String) {

        // The single valve id is wrapped in a list, so 7 becomes [7], and that same list goes to
        // both the request and the task.
        val id = arrayListOf(waterMeterValveId)
        val req = OpenCloseWaterValvesRequest(DeviceStatus.getCustomerId(), id, desiredState,  addToPendingCommands)
        val callback = OpenCloseWaterValvesTask(req, router, id, desiredState, comingFrom)

        // The task, built from the request and router, is passed as the callback for this request.
        sendRequestWithCallback(req, callback)
    }
}
