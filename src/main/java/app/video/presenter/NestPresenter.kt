/*
 * Requests the doorbell camera list and the full camera list for the current customer. Each
 * request carries a fresh bundle flagging it as from the Nest repository, and canHandle claims
 * only those two request classes.
 */
package app.video.presenter

import android.os.Bundle
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.webservice.request.GetCameraListRequest
import app.webservice.request.GetDoorbellCameraListRequest

/**
 * A presenter that sends camera list requests flagged as coming from the Nest repository.
 */
class NestPresenter(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher
) :
    BaseController(application, requestProcessor, listener),
    NestView {

    /**
     * Status is fetched with the doorbell camera list request, summary with the general camera
     * list request.
     */
    override fun requestNestStatus() {
        sendRequestWithBundle(GetDoorbellCameraListRequest(DeviceStatus.currentCustomerId()),
            requestBundle())
    }

    override fun requestNestSummary() {
        sendRequestWithBundle(GetCameraListRequest(DeviceStatus.currentCustomerId()),
            requestBundle())
    }

    /**
     * Builds a new Bundle on every call, holding only request_from_nest_repository set to true.
     */
    private fun requestBundle(): Bundle {
        return Bundle().apply {
            putBoolean("request_from_nest_repository", true) }
    }

    /**
     * Compares canonical names exactly; any other class name returns false.
     */
    override fun canHandle(requestClass: String): Boolean {
        return (GetCameraListRequest::class.java.canonicalName == requestClass) ||
                (GetDoorbellCameraListRequest::class.java.canonicalName == requestClass)
    }

    companion object
}
