package com.lorvirio.alarmmobile.model.devicestatus.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse

/**
 * The response object from the GetLatestDeviceStatus command.
 */
class GetLatestDeviceStatusResponse(var refreshingDeviceIdList: List<Int> = ArrayList()) : BaseCommandResponse()
