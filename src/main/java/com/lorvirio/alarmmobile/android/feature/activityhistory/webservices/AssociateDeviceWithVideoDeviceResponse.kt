/*
 * Declares no members of its own, so its JSON content is only what BaseMwsResponse maps.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AssociateDeviceWithVideoDeviceResponse : BaseMwsResponse()
