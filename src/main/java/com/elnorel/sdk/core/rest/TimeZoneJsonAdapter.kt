/*
 * Converts between TimeZone objects and offset strings such as "+02:00" by adding or stripping a
 * three-character "GMT" prefix.
 */
package com.elnorel.sdk.core.rest

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.TimeZone

class TimeZoneJsonAdapter : JsonApiAdapter<TimeZone> {

    @FromJson
    override fun fromJson(json: String): TimeZone {
        // Java maps an unrecognised zone id to GMT instead of failing.
        return TimeZone.getTimeZone("GMT$json")
    }

    @ToJson
    override fun toJson(zone: TimeZone): String {
        // return the offset, i.e. 'GMT+02:00' to '+02:00'
        return zone.displayName.substring(3)
    }
}
