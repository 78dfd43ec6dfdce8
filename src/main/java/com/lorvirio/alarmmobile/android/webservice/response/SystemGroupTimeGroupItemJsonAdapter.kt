/*
 * Converts SystemGroupTimeGroupItem to and from JSON with Moshi under seven capitalised keys.
 * fromJson reads each known key into a nullable local, clears one mask bit per key seen and skips
 * unknown keys. It then builds the item through the plain constructor when all seven keys came.
 * Otherwise it uses a cached synthetic constructor that applies the data class defaults for the
 * rest. One string adapter serves both time fields and one int adapter serves both ids, while
 * toJson writes every key in declaration order.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.ActivityFlags
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class SystemGroupTimeGroupItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemGroupTimeGroupItem>() {

    /**
     * Index order must match the when branches in fromJson, from 0 for StartTime through 6 for
     * ActivityFlags.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("StartTime",
            "EndTime",
            "Events",
            "TimeZone",
            "UnitId",
            "CustomerId",
            "ActivityFlags")

    /**
     * Nullable string adapter shared by StartTime and EndTime, both of which accept null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "startTime")

    private val eventsAdapter: JsonAdapter<List<EventHistoryItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            EventHistoryItem::class.java), emptySet(), "events")

    /**
     * Kept apart from stringAdapter because TimeZone is non-null: a null read through it is turned
     * into an unexpectedNull error in fromJson.
     */
    private val timezoneAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "timezone")

    /**
     * Primitive int adapter shared by UnitId and CustomerId; both branches reject a null result.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "unitId")

    private val activityFlagsAdapter: JsonAdapter<ActivityFlags?> =
            moshi.adapter(ActivityFlags::class.java, emptySet(), "activityFlags")

    @Volatile
    private var constructor: Constructor<SystemGroupTimeGroupItem>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("SystemGroupTimeGroupItem")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SystemGroupTimeGroupItem {
        var startTime: String? = null
        var endTime: String? = null
        var events: List<EventHistoryItem>? = null
        var timezone: String? = null
        var unitId: Int? = null
        var customerId: Int? = null
        var activityFlags: ActivityFlags? = null
        // Seven bits start set, one per key in options order, from 0x1 for StartTime to 0x40 for
        // ActivityFlags; each read clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    startTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    endTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // Events may be absent, which gives the empty-list default, but may not be an
                    // explicit null.
                    events = eventsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("events", "Events",
                            reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    timezone = timezoneAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("timezone",
                            "TimeZone", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    unitId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("unitId", "UnitId",
                            reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    customerId = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("customerId",
                            "CustomerId", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    activityFlags = activityFlagsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, so every key was read. The !! casts then
        // hold, because each non-null field threw when it came as null.
        return if (mask0 == -128) {
            SystemGroupTimeGroupItem(
                startTime,
                endTime,
                events!!,
                timezone!!,
                unitId!!,
                customerId!!,
                activityFlags
            )
        } else {
            // Looked up once and kept in the volatile field. The trailing int parameter receives
            // mask0 and the last one receives Moshi's constructor marker.
            val localConstructor: Constructor<SystemGroupTimeGroupItem> =
                    this.constructor ?: SystemGroupTimeGroupItem::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, ActivityFlags::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructor = it
                    }
            // Primitive parameters cannot take null, so 0 is passed for a missing id and the set
            // mask bit makes the constructor use the declared default. Example: without UnitId and
            // CustomerId the mask is -1 and not 0x4F, which is -80, leaving bits 0x10 and 0x20
            // set, so both ids default to 0.
            localConstructor.newInstance(
                startTime,
                endTime,
                events,
                timezone,
                unitId ?: 0,
                customerId ?: 0,
                activityFlags,
                mask0,
                null
            )
        }
    }

    /**
     * Refuses a null item; nullable properties such as the times and flags are passed to their
     * adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value: SystemGroupTimeGroupItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("StartTime")
        stringAdapter.toJson(writer, value.startTime)
        writer.name("EndTime")
        stringAdapter.toJson(writer, value.endTime)
        writer.name("Events")
        eventsAdapter.toJson(writer, value.events)
        writer.name("TimeZone")
        timezoneAdapter.toJson(writer, value.timezone)
        writer.name("UnitId")
        intAdapter.toJson(writer, value.unitId)
        writer.name("CustomerId")
        intAdapter.toJson(writer, value.customerId)
        writer.name("ActivityFlags")
        activityFlagsAdapter.toJson(writer, value.activityFlags)
        writer.endObject()
    }
}
