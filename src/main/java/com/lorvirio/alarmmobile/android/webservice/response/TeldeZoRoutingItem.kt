/*
 * Holds one routing entry: a base endpoint, a TeldeZoEnum, an encoded JWT token and an expiry
 * Date. Each has a default, so any of them may be missing from the JSON. equals and hashCode cover
 * all four fields, and toString prints the enum's value rather than the enum itself.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.android.feature.thermostat.businessobject.TeldeZoEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class TeldeZoRoutingItem (
    @Json(name = "BaseApiEndpoint")
    var baseApiEndpoint: String = "",
    @Json(name = "TeldeZoEnum")
    var teldeZoEnum: TeldeZoEnum = TeldeZoEnum.NotSet,
    @Json(name = "EncodedJwtToken")
    var encodedJwtToken: String = "",
    @Json(name = "JwtExpirationTimeUtc")
    var jwtExpirationTimeUtc: Date = Date()
) {

    override fun toString(): String {
        return "TeldeZoRoutingItem{" +
                "BaseApiEndpoint=" + this.baseApiEndpoint +
                "', TeldeZoEnum='" + this.teldeZoEnum.value +
                ", EncodedJwtToken='" + this.encodedJwtToken +
                "', JwtExpirationTimeUtc='" + this.jwtExpirationTimeUtc + "}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeldeZoRoutingItem) return false

        if (baseApiEndpoint != other.baseApiEndpoint) return false
        // The enum is compared by reference, so two different instances with the same value count
        // as unequal.
        if (teldeZoEnum !== other.teldeZoEnum) return false
        if (encodedJwtToken != other.encodedJwtToken) return false
        if (jwtExpirationTimeUtc != other.jwtExpirationTimeUtc) return false

        return true
    }

    override fun hashCode(): Int {
        var result = baseApiEndpoint.hashCode()
        // The field order matches equals, so items that are equal also get the same hash.
        result = 31 * result + teldeZoEnum.hashCode()
        result = 31 * result + encodedJwtToken.hashCode()
        result = 31 * result + jwtExpirationTimeUtc.hashCode()
        return result
    }

    /**
     * An empty companion object, which lets extensions be attached as
     * TeldeZoRoutingItem.Companion.
     */
    companion object
}
