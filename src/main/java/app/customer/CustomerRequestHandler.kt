/*
 * Sends customer-info requests as a GetNoiseSensorsListRequest through BaseController, wrapping
 * each one in an MwsRequest with the router and an optional bundle tag. canHandle claims only that
 * request class.
 */
package app.customer

import android.os.Bundle
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.talsaro.request.GetNoiseSensorsListRequest
import app.torvavio.RequestClient
import app.teldezo.MwsRequest

internal class CustomerRequestHandler(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher
) : BaseController(application, requestProcessor, listener), CustomerRequestListener {

    /**
     * Compares against the canonical, fully qualified name, so a simple class name does not match.
     */
    override fun canHandle(requestClass: String): Boolean = requestClass.equals(
        GetNoiseSensorsListRequest::class.java.canonicalName
    )

    override fun requestCustomerInfo(
        selectedCustomerId: Int,
        suppressServerErrorMessage: Boolean,
        forceServerError: Boolean,
        incrementalBundleTag: Bundle?,
    ) {
        val request = GetNoiseSensorsListRequest(
            selectedCustomerId,
            suppressServerErrorMessage,
            forceServerError,
        )
        // The request is passed both on its own and inside the wrapper, and a null bundle tag is
        // forwarded unchanged.
        sendRequestWithCallback(
            request,
            MwsRequest(
                request,
                router,
                incrementalBundleTag
            )
        )
    }

}
