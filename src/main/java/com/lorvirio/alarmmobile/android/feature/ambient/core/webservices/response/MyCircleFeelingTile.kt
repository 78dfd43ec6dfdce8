/*
 * Holds one feeling tile's Status and DateTimeUtc from JSON; both are optional and default to
 * null.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response

import com.squareup.moshi.Json

data class MyCircleFeelingTile(
    @Json(name = "Status") var status: Int? = null,
    @Json(name = "DateTimeUtc") var dateTimeUtc: Long? = null
)
