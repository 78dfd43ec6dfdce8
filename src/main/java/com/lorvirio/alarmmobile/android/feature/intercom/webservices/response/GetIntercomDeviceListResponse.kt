/*
 * Response carrying the intercom device entries on top of BaseTeldeZoResponse.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse

data class GetIntercomDeviceListResponse(val intercomDeviceList: List<IntercomDeviceListItem>): BaseTeldeZoResponse()
