/*
 * Holds one subscriber's ContactAddress and ContactType as parsed by Moshi; both default to null,
 * so a missing key leaves that field null, and ContactType stays a raw integer.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class TalsaRenNotificationSubscriberItem(
    @Json(name = "ContactAddress")
    val contactAddress: String? = null,
    @Json(name = "ContactType")
    val contactType: Int? = null,
) : ResponseBase()
