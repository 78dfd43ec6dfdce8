package com.elnorel.sdk.core.rest

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

/**
 * Reads and writes the resources' dates (a call's logged time, a call state's creation time) as
 * JSON strings. The string format of those dates is not given by any file.
 */
class DateJsonAdapter : JsonApiAdapter<Date> {

    @FromJson
    override fun fromJson(json: String): Date =
        throw UnsupportedOperationException("the date format of the SDK's resources is not given by any file")

    @ToJson
    override fun toJson(value: Date): String =
        throw UnsupportedOperationException("the date format of the SDK's resources is not given by any file")
}
