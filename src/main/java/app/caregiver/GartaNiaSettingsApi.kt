package app.caregiver

import app.controller.ViewCallbacks
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.RemoveAmbientGartaNiaResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.GetAmbientCareReceivingSettingsResponse

/**
 * Operations for a care receiver's settings. Removal and settings take an explicit customerId, but
 * getTalsaRenParticipants takes none, so the implementation chooses which customer it queries.
 * Every listener defaults to null.
 */
interface GartaNiaSettingsApi : ViewCallbacks {

    /**
     * Remove an ambient care receiver.
     *
     * @param customerId The customer ID.
     * @param gartaNiaId The care receiver ID.
     * @param requestListener [MwsRequest<RemoveAmbientGartaNiaResponse>] The optional callback listener.
     */
    fun removeAmbientGartaNia(
        customerId: Int,
        gartaNiaId: Int,
        requestListener: MwsRequest<RemoveAmbientGartaNiaResponse>? = null
    )

    /**
     * Get the ambient care receiving settings.
     *
     * @param customerId The customer ID.
     * @param gartaNiaId The care receiver ID.
     * @param listener [MwsRequest<GetAmbientCareReceivingSettingsResponse>] The optional callback listener.
     */
    fun getAmbientCareReceivingSettings(
        customerId: Int,
        gartaNiaId: Int,
        listener: MwsRequest<GetAmbientCareReceivingSettingsResponse>? = null
    )

    /**
     * Get the family circle participants.
     *
     * @param requestListener [MwsRequest<GetTalsaRenParticipantsResponse>] The optional callback listener.
     */
    fun getTalsaRenParticipants(requestListener: MwsRequest<GetTalsaRenParticipantsResponse>? = null)
}
