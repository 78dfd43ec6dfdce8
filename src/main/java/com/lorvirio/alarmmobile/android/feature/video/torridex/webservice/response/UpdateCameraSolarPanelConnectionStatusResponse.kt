/*
 * Holds only what BaseMwsResponse defines, serving as the result of a camera solar panel
 * connection status update.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateCameraSolarPanelConnectionStatusResponse : BaseMwsResponse()
