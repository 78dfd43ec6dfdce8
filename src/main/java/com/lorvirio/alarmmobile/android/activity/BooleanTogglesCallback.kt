/*
 * Handles the response to a system-group boolean toggles request. When the typed response arrives,
 * the base request handling runs first, and then the response's toggle list goes to the system
 * switcher looked up from the held activity.
 */
package com.lorvirio.alarmmobile.android.activity

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.enterprise.webservice.response.GetSystemGroupBooleanTogglesResponse
import app.mibelia.TellaDorCallbacks as AppContract
import enterprise.systemgroup.SystemGroupBooleanTogglesRequest
import app.teldezo.MwsRequest

/**
 * Passes the boolean toggles from the response on to the main activity's system switcher
 */
class BooleanTogglesCallback(
    request: SystemGroupBooleanTogglesRequest,
    userData: Bundle,
    private val activity: MainActivity,
    contract: AppContract,
) : MwsRequest<GetSystemGroupBooleanTogglesResponse>(request, contract, userData) {
    override fun onResponse(response: GetSystemGroupBooleanTogglesResponse) {
        super.onResponse(response)

        // The switcher is fetched through the companion on every response rather than cached, so
        // whatever switcher the activity holds at that moment receives the toggles.
        MainActivity.Companion.getSystemSwitcher(activity).updateBooleanToggles(response.booleanToggles)
    }
}
