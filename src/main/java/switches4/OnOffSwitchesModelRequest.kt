/*
 * Handles an OnOffSwitchesResponse. The base handler gets the response only when it carries a URL
 * token. The validated switch ids then get desiredStatus through ShadeRepositoryFacade.
 */
package switches4

import app.teldezo.MwsRequest
import app.mibelia.TellaDorCallbacks
import app.shades.ShadeRepositoryFacade
import com.lorvirio.alarmmobile.android.feature.switches.webservices.response.OnOffSwitchesResponse
import teldezo.request.BaseSessionRequest

class OnOffSwitchesModelRequest(request: BaseSessionRequest<OnOffSwitchesResponse>, modelRequestListenerDelegate: TellaDorCallbacks, private val desiredStatus:Int) : MwsRequest<OnOffSwitchesResponse>(request, modelRequestListenerDelegate) {

    override fun onResponse(response: OnOffSwitchesResponse) {
        if(!response.urlToken.isNullOrEmpty()){
            super.onResponse(response)
        }

        val idLists = response.validatedSwitchIds
        // Runs with or without a token; a null id list skips the update.
        idLists?.run { ShadeRepositoryFacade().applyShadesState(ArrayList(this), desiredStatus, customerId) }
    }

    /**
     * The empty override does nothing and does not call the base onFinished.
     */
    override fun onFinished() {
    }
}
