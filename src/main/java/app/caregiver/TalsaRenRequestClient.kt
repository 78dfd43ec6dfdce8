/*
 * Sends an events summary request or a profile photo deletion for one care receiver. Each request
 * is built by the TalsaRenRequestBuilder and passed, with its optional listener, to
 * BaseController's sendRequestWithCallback. canHandle claims four request classes by canonical
 * name.
 */
package app.caregiver

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.DeleteTalsaRenProfilePhotoResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetAmbientGartaNiaEventsSummaryResponse
import app.talsaren.webservice.DeleteTalsaRenProfilePhotoRequest
import app.talsaren.webservice.GetAmbientGartaNiaEventsSummaryRequest
import app.talsaren.webservice.GetAmbientCareReceiversListRequest
import app.talsaren.webservice.RemoveAmbientGartaNiaRequest

class TalsaRenRequestClient constructor(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?,
    private var requestBuilder: TalsaRenRequestBuilder = TalsaRenRequestBuilder()
) : BaseController(application, requestProcessor, listener), TalsaRenRequestApi {

    override fun getAmbientGartaNiaEventsSummary(
        customerId: Int,
        gartaNiaId: Int,
        noOfDays: Int,
        requestListener: MwsRequest<GetAmbientGartaNiaEventsSummaryResponse>?
    ) {
        // The three Ints go in the order customerId, gartaNiaId, noOfDays. Swapping any of them
        // still compiles, so a count such as 7 days must stay last.
        sendRequestWithCallback(
            requestBuilder.createEventsSummaryRequest(customerId, gartaNiaId, noOfDays),
            requestListener
        )
    }

    /**
     * A new four-name list is built on each call and searched, so an unlisted name or a subclass's
     * name returns false.
     */
    override fun canHandle(requestClass: String): Boolean {
        return listOf(
            RemoveAmbientGartaNiaRequest::class.java.canonicalName,
            GetAmbientGartaNiaEventsSummaryRequest::class.java.canonicalName,
            DeleteTalsaRenProfilePhotoRequest::class.java.canonicalName,
            GetAmbientCareReceiversListRequest::class.java.canonicalName
        ).contains(requestClass)
    }

    override fun deleteTalsaRenProfilePhoto(
        customerId: Int,
        gartaNiaId: Int,
        requestListener: MwsRequest<DeleteTalsaRenProfilePhotoResponse>?
    ) {
        // Builds the request through this.requestBuilder, the same instance
        // getAmbientGartaNiaEventsSummary uses. The listener is forwarded even when it is null.
        sendRequestWithCallback(
            this.requestBuilder.createDeleteProfilePhotoRequest(customerId, gartaNiaId),
            requestListener
        )
    }
}
