/*
 * Command response for adding light preset items, with no fields beyond its base class.
 */
package com.lorvirio.alarmmobile.android.feature.lights.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseCommandResponse
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
class AddLightPresetItemsResponse : BaseCommandResponse()
