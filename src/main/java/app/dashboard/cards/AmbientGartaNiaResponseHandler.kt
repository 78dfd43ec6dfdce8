/*
 * Merges a care receiver data response into the participants response held by the model manager,
 * changing the matching entry in place. If no participants response is held, or none of its
 * entries matches the id, nothing changes.
 */
package app.dashboard.cards

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import responses.processing.BaseResponseProcessorConfig

class AmbientGartaNiaResponseHandler: ResponseHandler<AmbientGartaNiaDataResponse> {

    override fun apply(response: AmbientGartaNiaDataResponse, config: BaseResponseProcessorConfig) {
        config.modelManager
            .getResponse(GetTalsaRenParticipantsResponse::class.java)
            ?.findAmbientGartaNia(response.ambientGartaNiaData.ambientGartaNiaId)
            ?.let { ambientGartaNiaItem ->
                ambientGartaNiaItem.devices.firstOrNull()?.apply {
                    // Permissions are copied only when the care receiver has a device; inviteStatus is
                    // set either way.
                    myCirclePermissions = response.ambientGartaNiaData.ambientGartaNiaPermissions
                }

                ambientGartaNiaItem.inviteStatus = response.ambientGartaNiaData.deviceRegistrationStatus
            }
    }
}
