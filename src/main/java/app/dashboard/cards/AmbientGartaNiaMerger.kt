package app.dashboard.cards

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import responses.processing.BaseResponseProcessorConfig

/**
 * The reverse of [AmbientGartaNiaResponseHandler]: a new participants response takes the care
 * receiver's permissions and invite status from the cached care receiver data before it is
 * published.
 */
class AmbientGartaNiaMerger : ResponseHandler<GetTalsaRenParticipantsResponse> {
    override fun prepare(response: GetTalsaRenParticipantsResponse, config: BaseResponseProcessorConfig) {
        val data = config.modelManager.getResponse(AmbientGartaNiaDataResponse::class.java)?.ambientGartaNiaData
            ?: return
        response.findAmbientGartaNia(data.ambientGartaNiaId)?.let { ambientGartaNiaItem ->
            ambientGartaNiaItem.devices.firstOrNull()?.apply {
                myCirclePermissions = data.ambientGartaNiaPermissions
            }
            ambientGartaNiaItem.inviteStatus = data.deviceRegistrationStatus
        }
    }
}
