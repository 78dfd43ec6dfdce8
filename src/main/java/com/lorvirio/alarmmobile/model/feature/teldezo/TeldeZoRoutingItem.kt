/*
 * Describes one routing entry: a base endpoint, an integer taken from the TeldeZo enum values, an
 * encoded JWT and its expiry. Each field maps to a Moshi JSON key and falls back to a default when
 * missing, and the expiry defaults to the moment of construction.
 */
package com.lorvirio.alarmmobile.model.feature.teldezo

import app.welvalor.TeldeZo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class TeldeZoRoutingItem(
    @Json(name = "BaseApiEndpoint")
    var baseApiEndpoint: String = "",
    @Json(name = "TeldeZoEnum")
    var teldeZoEnum: Int = TeldeZo.NotSet.value,
    @Json(name = "EncodedJwtToken")
    var encodedJwtToken: String = "",
    @Json(name = "JwtExpirationTimeUtc")
    var jwtExpirationTimeUtc: Date = Date(),
) {
    override fun toString(): String {
        return "TeldeZoRoutingItem{BaseApiEndpoint=" + baseApiEndpoint + "', TeldeZoEnum='" + teldeZoEnum +
            ", EncodedJwtToken='" + encodedJwtToken + "', JwtExpirationTimeUtc='" + jwtExpirationTimeUtc + "}"
    }

    companion object
}
