/*
 * Handles the reply to an on/off switch request. The base listener's token-valid handling runs
 * only when the server sent an error message. Whenever the reply carries validated switch IDs,
 * polling starts for those IDs toward the requested status.
 */
package com.lorvirio.alarmmobile.android.feature.switches.webservices.listener

import com.lorvirio.alarmmobile.android.feature.switches.webservices.response.OnOffSwitchesResponse
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import teldezo.request.BaseSessionRequest

class OnOffSwitchesRequestListener(
    request: BaseSessionRequest<OnOffSwitchesResponse>,
    application: AlarmApplication,
    private val desiredStatus: Int
) : BaseModelRequestListener<OnOffSwitchesResponse>(request, application) {
    override fun notifyTokenValid(response: OnOffSwitchesResponse) {
        // A null or empty error message skips the base handling entirely.
        if (response.errorMessage?.isNotEmpty() == true) {
            super.notifyTokenValid(response)
        }

        val validatedSwitchIds = response.validatedSwitchIds

        if (null != validatedSwitchIds) {
            val uberPollingManager = mApplication.uberPollingManager
            // The IDs are copied into a new ArrayList and passed with the status given at
            // construction and the inherited customerId.
            uberPollingManager.startPollingSwitches(
                ArrayList<Int>(validatedSwitchIds),
                desiredStatus,
                customerId
            )
        }
    }

    /**
     * This override is empty, so finishing a request does no further work here.
     */
    override fun doRequestFinished() {

    }
}
