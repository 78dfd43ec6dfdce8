package com.elnorel.sdk.core.rest

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads and writes the resources' dates (a call's logged time, a call state's creation time) as
 * JSON strings in ISO 8601 with their offset ("2024-05-01T12:30:00+02:00"), the form whose offset
 * [TimeZoneJsonAdapter] reads on its own; written in UTC.
 */
class DateJsonAdapter : JsonApiAdapter<Date> {

    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    @FromJson
    override fun fromJson(json: String): Date = format().parse(json)!!

    @ToJson
    override fun toJson(value: Date): String = format().format(value)
}
