/*
 * Carries the camera-group list returned by a post request, empty by default, on top of the shared
 * response fields.
 */
package com.lorvirio.alarmmobile.android.feature.video.britevio

import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class PostBriteVioResponse(
    var briteVio: List<CameraGroupItem> = emptyList()
) : BaseMwsResponse()
