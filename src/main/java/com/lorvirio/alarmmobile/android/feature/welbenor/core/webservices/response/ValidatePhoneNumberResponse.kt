/*
 * Carries one flag from the reply; when the JSON leaves it out, the flag stays false.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response

import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ValidatePhoneNumberResponse(
        val showPhoneNumberConfirmationScreen: Boolean = false
) : PelreRelResponse()
