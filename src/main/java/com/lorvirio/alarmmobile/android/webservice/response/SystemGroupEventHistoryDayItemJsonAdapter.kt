/*
 * Converts SystemGroupEventHistoryDayItem to and from JSON with Moshi, mapping the keys
 * TimeGroups, Date and ActivityBar onto the three properties. Reading walks the object once and
 * stores each known value in a local. It records in a bit mask which keys were seen and skips
 * unknown keys. When every key was present the plain constructor is called; otherwise a cached
 * synthetic constructor fills the missing properties with their declared defaults. Writing emits
 * all three keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class SystemGroupEventHistoryDayItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemGroupEventHistoryDayItem>() {

    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * reordering these strings must be matched in the when branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("TimeGroups",
                    "Date",
                    "ActivityBar")

    private val timeGroupsAdapter: JsonAdapter<List<SystemGroupTimeGroupItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SystemGroupTimeGroupItem::class.java), emptySet(), "timeGroups")

    private val dateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "date")

    /**
     * Uses the boxed Integer type so that a JSON null for ActivityBar can come back as a Kotlin
     * null.
     */
    private val activityBarAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "activityBar")

    /**
     * Caches the reflective default-arguments constructor after its first lookup; volatile so a
     * reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructor: Constructor<SystemGroupEventHistoryDayItem>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("SystemGroupEventHistoryDayItem")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SystemGroupEventHistoryDayItem {
        var timeGroups: List<SystemGroupTimeGroupItem>? = null
        var date: String? = null
        var activityBar: Int? = null
        // Starts with all bits set, and bits 0, 1 and 2 are cleared when TimeGroups, Date and
        // ActivityBar are read, so a bit still set marks a property to default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for TimeGroups is rejected because the property is
                    // non-null, whereas a missing key falls back to the empty-list default.
                    timeGroups =
                            timeGroupsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("timeGroups",
                                    "TimeGroups", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    date = dateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    activityBar = activityBarAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, so all keys were seen. Example: only Date
        // present gives -1 and not 2, which is -3; bits 0 and 2 stay set and ask for the defaults
        // of timeGroups and activityBar.
        return if (mask0 == -8) {
            SystemGroupEventHistoryDayItem(
                timeGroups!!,
                date,
                activityBar
            )
        } else {
            // Kotlin's synthetic constructor takes the normal arguments plus the mask and a
            // marker; it is looked up once and stored so later calls skip the reflection.
            val localConstructor: Constructor<SystemGroupEventHistoryDayItem> =
                    this.constructor ?: SystemGroupEventHistoryDayItem::class.java.getDeclaredConstructor(List::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructor = it
                    }
            localConstructor.newInstance(
                timeGroups,
                date,
                activityBar,
                mask0,
                null
            )
        }
    }

    /**
     * Null items are refused here; callers that must write null wrap the adapter with nullSafe, as
     * the message says.
     */
    override fun toJson(writer: JsonWriter, value: SystemGroupEventHistoryDayItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("TimeGroups")
        timeGroupsAdapter.toJson(writer, value.timeGroups)
        writer.name("Date")
        dateAdapter.toJson(writer, value.date)
        writer.name("ActivityBar")
        activityBarAdapter.toJson(writer, value.activityBar)
        writer.endObject()
    }
}
