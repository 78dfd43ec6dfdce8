/*
 * Builds the switch list and switch on/off requests through default interface methods that
 * implementers may override.
 */
package com.lorvirio.alarmmobile.android.feature.switches.webservices.request

import switches5.SwitchesListRequest as GetSwitchesListRequest
import switches5.SwitchOnOffRequest as OnOffSwitchesRequest

interface SwitchesRequestProvider {
    fun getGetSwitchesListRequest(systemID: Int): GetSwitchesListRequest {
        // Both boolean flags are always passed as false here.
        return GetSwitchesListRequest(systemID, false, false)
    }

    fun getOnOffSwitchesRequest(systemID: Int, deviceIDs: List<Int>, status: Int): OnOffSwitchesRequest {
        return OnOffSwitchesRequest(systemID, deviceIDs, status)
    }

}
