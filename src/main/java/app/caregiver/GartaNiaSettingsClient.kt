package app.caregiver

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.RemoveAmbientGartaNiaResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.GetAmbientCareReceivingSettingsResponse
import app.talsaren.webservice.GetAmbientCareReceiversListRequest
import app.talsaren.webservice.RemoveAmbientGartaNiaRequest
import ambient.requests.GetGartaNiaSettingsRequest

/**
 * application and listener are nullable here and are passed straight to BaseController.
 */
class GartaNiaSettingsClient constructor(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?,
    private var requestBuilder: TalsaRenRequestBuilder = TalsaRenRequestBuilder()
) : BaseController(application, requestProcessor, listener),
    GartaNiaSettingsApi {

    /**
     * Remove an ambient care receiver.
     *
     * @param customerId The customer ID.
     * @param gartaNiaId The care receiver ID.
     * @param requestListener [MwsRequest<RemoveAmbientGartaNiaResponse>] The optional callback listener.
     */
    override fun removeAmbientGartaNia(
        customerId: Int,
        gartaNiaId: Int,
        requestListener: MwsRequest<RemoveAmbientGartaNiaResponse>?
    ) {
        // customerId must come before gartaNiaId. Both are Int, so swapping them compiles
        // without error.
        sendRequestWithCallback(
            requestBuilder.createRemoveGartaNiaRequest(customerId, gartaNiaId),
            requestListener
        )
    }

    /**
     * Get the ambient care receiving settings.
     *
     * @param customerId The customer ID.
     * @param gartaNiaId The care receiver ID.
     * @param listener [MwsRequest<GetAmbientCareReceivingSettingsResponse>] The optional callback listener.
     */
    override fun getAmbientCareReceivingSettings(
        customerId: Int,
        gartaNiaId: Int,
        listener: MwsRequest<GetAmbientCareReceivingSettingsResponse>?
    ) {
        // listener may be null and is forwarded as is.
        sendRequestWithCallback(
            requestBuilder.createGartaNiaSettingsRequest(
                customerId,
                gartaNiaId
            ), listener
        )
    }

    /**
     * Get the family circle participants.
     *
     * @param requestListener [MwsRequest<GetTalsaRenParticipantsResponse>] The optional callback listener.
     */
    override fun getTalsaRenParticipants(requestListener: MwsRequest<GetTalsaRenParticipantsResponse>?) {
        // The customer id is read from DeviceStatus when this is called, not taken from any id
        // passed to the other two methods, so results follow the current customer at that moment.
        sendRequestWithCallback(
            requestBuilder.createCareReceiversListRequest(DeviceStatus.currentCustomerId()), requestListener
        )
    }

    /**
     * These are exactly the three request classes built by this client's methods: removal,
     * settings and the care receivers list. They are compared by canonical name.
     */
    override fun canHandle(requestClass: String): Boolean {
        return requestClass == GetAmbientCareReceiversListRequest::class.java.canonicalName ||
                requestClass == GetGartaNiaSettingsRequest::class.java.canonicalName ||
                requestClass == RemoveAmbientGartaNiaRequest::class.java.canonicalName
    }
}
