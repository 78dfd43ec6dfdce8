/*
 * Response carrying the intercom contact entries on top of BaseTeldeZoResponse.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse

data class GetIntercomContactListResponse(val contactList: List<IntercomContactListItem>): BaseTeldeZoResponse()
