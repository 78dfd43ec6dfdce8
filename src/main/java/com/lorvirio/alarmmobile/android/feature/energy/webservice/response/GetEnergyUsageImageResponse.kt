/*
 * Energy usage response that also holds raw image bytes; @Transient keeps them out of JSON, and
 * reading them before assignment throws.
 */
package com.lorvirio.alarmmobile.android.feature.energy.webservice.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetEnergyUsageImageResponse : GetEnergyUsageResponse() {
    @Transient
    lateinit var rawBytes: ByteArray
}
