package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Home location.
 * @param latitude Latitude.
 * @param longitude Longitude.
 * @param radius Radius.
 * @param nearbyRadius Nearby radius.
 */
@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
public data class HomeLocation(
    @Json(name = "Latitude")
    public val latitude: Double = 0.0,
    @Json(name = "Longitude")
    public val longitude: Double = 0.0,
    @Json(name = "Radius")
    public val radius: Double = 0.0,
    @Json(name = "NearbyRadius")
    public val nearbyRadius: Double = 0.0,
    )
