package app.dashboard.cards

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import responses.processing.BaseResponseProcessorConfig

class AmbientGartaNiaResponseHandler: ResponseHandler<AmbientGartaNiaDataResponse> {

    override fun apply(response: AmbientGartaNiaDataResponse, config: BaseResponseProcessorConfig) {
        // Does nothing if no participants response is cached or the care receiver id is not found
        // in it.
        config.modelManager
            .getResponse(GetTalsaRenParticipantsResponse::class.java)
            ?.findAmbientGartaNia(response.ambientGartaNiaData.gartaNiaId)
            ?.let { ambientGartaNiaItem ->
                ambientGartaNiaItem.find()?.apply {
                    // Permissions are copied only when find() returns an entry; inviteStatus is
                    // set either way.
                    myCirclePermissions = response.ambientGartaNiaData.myCirclePermissions
                }

                ambientGartaNiaItem.inviteStatus = response.ambientGartaNiaData.inviteStatus
            }
    }
}
