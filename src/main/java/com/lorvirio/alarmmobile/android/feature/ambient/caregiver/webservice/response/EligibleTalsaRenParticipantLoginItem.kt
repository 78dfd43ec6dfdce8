/*
 * Holds one login entry parsed by Moshi from the keys LoginId, LoginName and Email, with Email
 * landing in loginEmail; every field defaults to null, so a missing key leaves that field null.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class EligibleTalsaRenParticipantLoginItem(
        @Json(name = "LoginId")
        val loginId: String? = null,

        @Json(name = "LoginName")
        val loginName: String? = null,

        @Json(name = "Email")
        val loginEmail: String? = null

) : ResponseBase()
