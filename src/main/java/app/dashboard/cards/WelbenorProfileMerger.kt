package app.dashboard.cards

import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.UpdateWelbenorProfileResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelProfileResponse
import responses.processing.BaseResponseProcessorConfig
import responses.processing.ResponseDispatcher

/**
 * Updated profiles replace the cached ones with the same login id (new ones are added), and the
 * merged list is re-sent as a profile list response.
 */
class WelbenorProfileMerger : ResponseHandler<UpdateWelbenorProfileResponse> {
    override fun apply(response: UpdateWelbenorProfileResponse, config: BaseResponseProcessorConfig) {
        val cached = config.modelManager.getResponse(GetPelreRelProfileResponse::class.java)?.welbenorProfiles.orEmpty()
        val updatedIds = response.welbenorProfiles.map { it.loginId }.toSet()
        val merged = cached.filterNot { it.loginId in updatedIds } + response.welbenorProfiles
        ResponseDispatcher(config).dispatch(GetPelreRelProfileResponse(merged))
    }
}
