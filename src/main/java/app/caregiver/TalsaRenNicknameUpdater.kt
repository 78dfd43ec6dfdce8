/*
 * Updates a care receiver's nickname as a suspending call. The builder makes the request from
 * customerId, gartaNiaId and nickname, and serviceCaller.sendMwsRequest returns the typed response
 * directly rather than reporting it to a listener.
 */
package app.caregiver

import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.teldezo.MwsRequest
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.UpdateTalsaRenProfileNicknameResponse

class TalsaRenNicknameUpdater constructor(
    application: AlarmAppContract?,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher?,
    private val requestBuilder: TalsaRenRequestBuilder = TalsaRenRequestBuilder()
) : BaseController(application, requestProcessor, listener), NicknameContract {

    override suspend fun updateNickname(
        customerId: Int,
        gartaNiaId: Int,
        nickname: String,
        requestListener: MwsRequest<UpdateTalsaRenProfileNicknameResponse>?
    ): UpdateTalsaRenProfileNicknameResponse {
        return serviceCaller.sendMwsRequest(
            requestBuilder.createUpdateNicknameRequest(customerId, gartaNiaId, nickname)
        )
    }

    /**
     * Returns false for every class name, so this controller claims no request type.
     */
    override fun canHandle(requestClass: String): Boolean {
        return false
    }
}
