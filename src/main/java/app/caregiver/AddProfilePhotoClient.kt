package app.caregiver

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.AddTalsaRenProfilePhotoResponse
import app.talsaren.webservice.AddTalsaRenProfilePhotoRequest

class AddProfilePhotoClient constructor(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?,
    private val requestBuilder: TalsaRenRequestBuilder = TalsaRenRequestBuilder()
) : BaseController(application, requestProcessor, listener),
    AddProfilePhotoApi {

    /**
     * Exact equality with one canonical name, so only AddTalsaRenProfilePhotoRequest is
     * claimed.
     */
    override fun canHandle(requestClass: String): Boolean {
        return requestClass == AddTalsaRenProfilePhotoRequest::class.java.canonicalName
    }

    override fun addTalsaRenProfilePhoto(
        customerId: Int,
        gartaNiaId: Int,
        imageType: String,
        encodedImage: String,
        requestListener: MwsRequest<AddTalsaRenProfilePhotoResponse>?
    ) {
        // Argument order must stay customerId, gartaNiaId, imageType, encodedImage. The two
        // Ints and the two Strings would compile if swapped.
        sendRequestWithCallback(
            this.requestBuilder.createAddProfilePhotoRequest(
                customerId,
                gartaNiaId,
                imageType,
                encodedImage
            ), requestListener
        )
    }
}
