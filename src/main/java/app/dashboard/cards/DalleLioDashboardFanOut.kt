package app.dashboard.cards

import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.DalleLioDashboardResponse
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.GetDalleLioCameraListResponse
import responses.processing.BaseResponseProcessorConfig
import responses.processing.ResponseDispatcher

/**
 * The image sensor dashboard data is re-sent as the camera list response built from it, which
 * keeps the counts and flags of the cached camera list, if any.
 */
class DalleLioDashboardFanOut : ResponseHandler<DalleLioDashboardResponse> {
    override fun apply(response: DalleLioDashboardResponse, config: BaseResponseProcessorConfig) {
        ResponseDispatcher(config).dispatch(
            GetDalleLioCameraListResponse(response, config.modelManager.getResponse(GetDalleLioCameraListResponse::class.java))
        )
    }
}
