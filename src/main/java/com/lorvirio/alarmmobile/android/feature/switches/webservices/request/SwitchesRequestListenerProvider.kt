/*
 * Supplies the listeners for the two switch web requests through default interface methods, so an
 * implementing class gets them unless it overrides one. The list request gets the generic base
 * listener. The on/off request gets the switch listener, which carries the requested status.
 */
package com.lorvirio.alarmmobile.android.feature.switches.webservices.request

import com.lorvirio.alarmmobile.android.feature.switches.webservices.listener.OnOffSwitchesRequestListener
import com.lorvirio.alarmmobile.android.feature.switches.webservices.response.GetSwitchesListResponse
import com.lorvirio.alarmmobile.android.feature.switches.webservices.response.OnOffSwitchesResponse
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.listener.BaseModelRequestListener
import teldezo.request.BaseSessionRequest

interface SwitchesRequestListenerProvider {
    fun getGetSwitchesListRequestListener(
        request: BaseSessionRequest<GetSwitchesListResponse>,
        application: AlarmApplication
    ): BaseModelRequestListener<GetSwitchesListResponse> {
        return BaseModelRequestListener(request, application)
    }

    fun getOnOffSwitchesListRequestListener(
        request: BaseSessionRequest<OnOffSwitchesResponse>,
        application: AlarmApplication,
        desiredStatus: Int
    ): OnOffSwitchesRequestListener {
        // The listener keeps desiredStatus and later hands it to switch polling along with the
        // validated IDs.
        return OnOffSwitchesRequestListener(request, application, desiredStatus)
    }
}
