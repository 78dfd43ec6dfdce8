package app.caregiver

import app.controller.ViewCallbacks
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.UpdateTalsaRenProfileNicknameResponse

/**
 * Renames a care receiver and returns the service's answer to the caller.
 */
interface NicknameContract : ViewCallbacks {
    suspend fun updateNickname(
        customerId: Int,
        gartaNiaId: Int,
        nickname: String,
        requestListener: MwsRequest<UpdateTalsaRenProfileNicknameResponse>? = null
    ): UpdateTalsaRenProfileNicknameResponse
}
