/*
 * Holds the ids of devices being refreshed, empty by default; @JvmOverloads adds a no-argument
 * constructor for Java callers.
 */
package com.lorvirio.alarmmobile.android.feature.devicestatus.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse

class GetLatestDeviceStatusResponse @JvmOverloads constructor(refreshingDeviceIdList: List<Int> = ArrayList()) :
    BaseCommandResponse() {

    var refreshingDeviceIds: List<Int> = refreshingDeviceIdList
}
