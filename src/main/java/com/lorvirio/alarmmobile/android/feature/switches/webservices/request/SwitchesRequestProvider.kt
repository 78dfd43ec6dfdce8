package com.lorvirio.alarmmobile.android.feature.switches.webservices.request

interface SwitchesRequestProvider {
    fun getGetSwitchesListRequest(systemID: Int): GetSwitchesListRequest {
        return GetSwitchesListRequest(systemID)
    }

    /**
     * deviceIDs and status are passed unchanged to the request.
     */
    fun getOnOffSwitchesRequest(systemID: Int, deviceIDs: List<Int>, status: Int): OnOffSwitchesRequest {
        return OnOffSwitchesRequest(systemID, deviceIDs, status)
    }

}
