package com.lorvirio.alarmmobile.android.feature.places.webservice

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * An address looked up for a fence: its coordinates as "latitude;longitude", empty when the address
 * was not found.
 */
class GetGeoCodeResponse : BaseMwsResponse() {
    var geoCode: String = ""
}
