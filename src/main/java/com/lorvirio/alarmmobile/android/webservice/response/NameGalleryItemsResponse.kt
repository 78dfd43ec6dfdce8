/*
 * Holds a reply with no fields beyond BaseMwsResponse; Moshi generates its adapter.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NameGalleryItemsResponse : BaseMwsResponse()
