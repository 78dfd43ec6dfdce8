package com.lorvirio.alarmmobile.android.feature.automaticcallerid.business

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Entity representing a phone number to caller id mapping.
 */
@JsonClass(generateAdapter = true)
data class CallerIDPhoneMapping(
    @Json(name = "PhoneNumber")
    var phoneNumber: String = "",

    @Json(name = "CallerId")
    var callerID: String = "",
    @Json(name = "CustomerId")
    var customerID: String = ""
)
