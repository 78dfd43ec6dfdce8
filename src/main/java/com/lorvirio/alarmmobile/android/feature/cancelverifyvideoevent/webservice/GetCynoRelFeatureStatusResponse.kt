package com.lorvirio.alarmmobile.android.feature.cancelverifyvideoevent.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse
import com.squareup.moshi.JsonClass

/**
 * There is no default, so the adapter throws when cynoRelV2 is absent.
 */
@JsonClass(generateAdapter = true)
class GetCynoRelFeatureStatusResponse(
    val cynoRelV2: Boolean
) : BaseTeldeZoResponse()
