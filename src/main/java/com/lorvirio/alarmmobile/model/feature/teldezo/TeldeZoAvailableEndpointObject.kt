/*
 * Holds the list of routing items and a token version read from JSON under the keys
 * "AvailableApis" and "TokenVersion", with empty defaults so that missing keys still build an
 * object.
 */
package com.lorvirio.alarmmobile.model.feature.teldezo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import listutils.toDebugString

@JsonClass(generateAdapter = true)
data class TeldeZoAvailableEndpointObject(
    @Json(name = "AvailableApis")
    var availableApis: List<TeldeZoRoutingItem> = emptyList(),
    @Json(name = "TokenVersion")
    var tokenVersion: String = "",
) {

    override fun toString(): String {
        return "TeldeZoAvailableEndpointObject{AvailableApis=" + availableApis.toDebugString() +
            "', tokenVersion='" + tokenVersion + "}"
    }

    companion object {
        /**
         * Builds an instance with no routing items and leaves tokenVersion at its constructor
         * default.
         */
        fun createEmpty(): TeldeZoAvailableEndpointObject {
            return TeldeZoAvailableEndpointObject(
                availableApis = emptyList(),
            )
        }
    }

}
