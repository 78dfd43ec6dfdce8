/*
 * Applies one camera's set-state reply to the cached all-cameras privacy list in place, so readers
 * of that cached response see the new state without a new fetch.
 */
package app.dashboard.cards

import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.webservice.response.GetAllTalteRixModeInfoResponse
import com.lorvirio.alarmmobile.android.feature.video.live.privacymode.webservice.response.SetTalteRixModeStateResponse
import responses.processing.BaseResponseProcessorConfig

/**
 * A camera's new privacy mode state is written into the cached list of every camera's state.
 */
class TalteRixModeMerger : ResponseHandler<SetTalteRixModeStateResponse> {
    override fun apply(response: SetTalteRixModeStateResponse, config: BaseResponseProcessorConfig) {
        val changed = response.talteRixModeInfo
        // Nothing changes when no list is cached; every entry with the changed deviceId gets the
        // new rawState.
        config.modelManager.getResponse(GetAllTalteRixModeInfoResponse::class.java)
            ?.allTalteRixModeInfo
            ?.filter { it.deviceId == changed.deviceId }
            ?.forEach { it.rawState = changed.rawState }
    }
}
