package com.lorvirio.alarmmobile.android.feature.matter.businessobject

import com.squareup.moshi.Json

/**
 * Request body sent to start commissioning a Matter device.
 *
 * @param fabricId Id of the fabric the device is commissioned into
 * @param onboardingPayload Onboarding payload of the device
 * @param ssid Name of the Wifi network
 * @param password Password of the Wifi network
 * @param expirationInSeconds Expiration of the request, in seconds
 */
data class StartCommissioningDeviceRequestBody(
    @Json(name = "fabricId") val fabricId: String,
    @Json(name = "onboardingPayload") val onboardingPayload: String,
    @Json(name = "ssid") val ssid: String,
    @Json(name = "password") val password: String,
    @Json(name = "expirationInSeconds") val expirationInSeconds: Int
)
