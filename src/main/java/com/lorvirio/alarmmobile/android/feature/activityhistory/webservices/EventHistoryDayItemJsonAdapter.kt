/*
 * Reads an EventHistoryDayItem field by field and records in a bit mask which constructor
 * arguments appeared. If all three appeared, it calls the plain constructor; otherwise it calls
 * Kotlin's default-argument constructor so missing keys get their declared defaults. After
 * construction it assigns dateParsed only if that key was present, replacing the value computed
 * from date. Writing emits all four keys in a fixed order. The reflective constructor is looked up
 * once and then reused from a shared field.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.jvm.internal.DefaultConstructorMarker

// Moshi adapter for EventHistoryDayItem that also reads and writes the parsed date.
class EventHistoryDayItemJsonAdapter(moshi: Moshi) : JsonAdapter<EventHistoryDayItem>() {
    /**
     * The order here sets the indices that selectName returns, 0 to 3, which the when branches in
     * fromJson rely on, so reordering these names would read values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("TimeGroups", "Date", "ActivityBar", "dateParsed")
    private val listTimeGroupItemAdapter: JsonAdapter<List<TimeGroupItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TimeGroupItem::class.java,
            ),
            emptySet(),
            "timeGroups",
        )
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "date")
    /**
     * javaObjectType selects the boxed Integer type, so a JSON null can be read as a null
     * activityBar.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "activityBar")

    private val dateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "dateParsed")

    /**
     * Read and written without a lock; if two threads race here, the only effect is that the
     * reflective lookup runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<EventHistoryDayItem>? = null

    override fun fromJson(reader: JsonReader): EventHistoryDayItem {
        var timeGroups: List<TimeGroupItem>? = null
        var date: String? = null
        var activityBar: Int? = null
        var dateParsed: Date? = null
        return reader.run {
            beginObject()

            // Every bit starts set, and a set bit means "use the default". Bits 0, 1 and 2 stand
            // for timeGroups, date and activityBar and are cleared as each key is read.
            var mask = -1

            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }

                    0 -> {
                        // A TimeGroups key whose value is null throws here. Only a missing key
                        // falls back to the default empty list.
                        timeGroups = listTimeGroupItemAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("timeGroups", "TimeGroups", reader)
                        mask = mask and 0xfffffffe.toInt()
                    }

                    1 -> {
                        date = stringAdapter.fromJson(this)
                        mask = mask and 0xfffffffd.toInt()
                    }

                    2 -> {
                        activityBar = integerAdapter.fromJson(this)
                        mask = mask and 0xfffffffb.toInt()
                    }

                    3 -> {
                        // dateParsed is not a constructor parameter, so it has no mask bit and is
                        // applied after the object is built.
                        dateParsed = dateAdapter.fromJson(this)
                            ?: throw JsonUtil.unexpectedNull("dateParsed", "dateParsed", this)
                    }
                }
            }
            endObject()
            val instance: EventHistoryDayItem
            // -8 is binary ...11111000, meaning bits 0 to 2 are all cleared. For example, if only
            // Date was read, mask is -1 and ~2 = -3, so bits 0 and 2 stay set and the defaults
            // branch runs.
            if (mask == -8) {
                // All constructor properties were present, no defaults needed.
                instance = EventHistoryDayItem(
                    timeGroups = timeGroups as List<TimeGroupItem>,
                    date = date,
                    activityBar = activityBar
                )
            } else {
                // Finds the synthetic constructor Kotlin generates for default arguments. Its
                // parameters are the three properties, then an int bit mask, then a
                // DefaultConstructorMarker.
                val localConstructor: Constructor<EventHistoryDayItem> = this@EventHistoryDayItemJsonAdapter
                    .constructorRef
                    ?: EventHistoryDayItem::class.java.getDeclaredConstructor(
                        List::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.java,
                        DefaultConstructorMarker::class.java
                    ).also { this@EventHistoryDayItemJsonAdapter.constructorRef = it }
                // Each set mask bit tells the constructor to ignore the matching argument and use
                // the declared default. The marker argument is passed as null.
                instance = localConstructor.newInstance(
                    timeGroups,
                    date,
                    activityBar,
                    mask,
                    null
                )
            }

            // When dateParsed is absent, the value computed from date during construction is kept.
            dateParsed?.let {
                instance.dateParsed = it
            }
            instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: EventHistoryDayItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            // Writes the JSON names rather than the Kotlin property names, so the output can be
            // read back by fromJson.
            beginObject()
            name("TimeGroups")
            listTimeGroupItemAdapter.run {

                toJson(writer, value_.timeGroups)
            }
            name("Date")
            stringAdapter.run {

                toJson(writer, value_.date)
            }
            name("ActivityBar")
            integerAdapter.run {

                toJson(writer, value_.activityBar)
            }
            name("dateParsed")
            dateAdapter.run {

                toJson(writer, value_.dateParsed)
            }
            endObject()
        }
    }

    override fun toString(): String {
        var result = "EventHistoryDayItem"
        result = "GeneratedJsonAdapter($result)"
        return result
    }
}
