/*
 * Converts LorviRelInfo to and from a JSON object with Moshi, using child adapters obtained once
 * per adapter instance; one string adapter serves both date fields. fromJson reads the six keys in
 * any order, skips unknown ones, rejects JSON nulls and tracks which keys arrived in a bitmask.
 * When all six are present it calls the primary constructor. Otherwise it calls the reflectively
 * found defaults constructor, which is cached, so absent fields get the data class defaults.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.webservices

import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Generated adapter used to convert [LorviRelInfo] objects to/from Json using Moshi
 */
class LorviRelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LorviRelInfo>() {

    /**
     * The indices 0 to 5 that selectName returns follow this list, and they must stay in step with
     * the branches in fromJson and the mask bits those branches clear.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("AlarmId",
                    "AlarmStartDateUtc",
                    "AlarmEndDateUtc",
                    "DidCompletePaa",
                    "LorviRelSummaryItems",
                    "LorviRelEventHistoryItems")

    private val alarmIdAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "alarmId")
    /**
     * Shared by AlarmStartDateUtc and AlarmEndDateUtc; the field name given here is only the first
     * of the two.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "alarmStartDateUtc")

    private val didCompletePaaAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "didCompletePaa")

    private val summaryItemsAdapter: JsonAdapter<List<LorviRelSummaryItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    LorviRelSummaryItem::class.java),
                    emptySet(),
                    "summaryItems")

    private val eventHistoryItemsAdapter: JsonAdapter<List<EventHistoryItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    EventHistoryItem::class.java),
                    emptySet(),
                    "eventHistoryItems")

    /**
     * Looked up on the first call that lacks a field and reused on later calls.
     */
    @Volatile
    private var constructor: Constructor<LorviRelInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(LorviRelInfo)"
    }

    override fun fromJson(reader: JsonReader): LorviRelInfo {
        // alarmId and didCompletePaa start at 0 and false rather than null because they are passed
        // to primitive parameters of the reflective constructor, where a null argument would make
        // newInstance throw. When either key is absent, its set mask bit makes the constructor use
        // -1 or false instead.
        var alarmId: Int? = 0
        var alarmStartDateUtc: String? = null
        var alarmEndDateUtc: String? = null
        var didCompletePaa: Boolean? = false
        var summaryItems: List<LorviRelSummaryItem>? = null
        var eventHistoryItems: List<EventHistoryItem>? = null
        // All bits start set, which means "use the default". A successful read clears bit 0 for
        // AlarmId through bit 5 for LorviRelEventHistoryItems.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws rather than leaving the default, and the same is
                    // true for every other key.
                    alarmId = alarmIdAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("alarmId", "AlarmId", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    alarmStartDateUtc = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("alarmStartDateUtc",
                                    "AlarmStartDateUtc",
                                    reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    alarmEndDateUtc = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("alarmEndDateUtc",
                                    "AlarmEndDateUtc",
                                    reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    didCompletePaa = didCompletePaaAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("didCompletePaa",
                                    "DidCompletePaa",
                                    reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    summaryItems = summaryItemsAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("summaryItems",
                                    "LorviRelSummaryItems",
                                    reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    eventHistoryItems = eventHistoryItemsAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull("eventHistoryItems",
                                    "LorviRelEventHistoryItems",
                                    reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both the name and its value leaves the reader on the next key, so
                    // extra keys do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Six cleared bits give 0xffffffc0 (-64). Each bit is cleared only after a non-null value
        // is assigned, so the !! and the casts below hold.
        if (mask == 0xffffffc0.toInt()) {
            // All parameters present, use the constructor directly.
            return LorviRelInfo(
                    alarmId = alarmId!!,
                    alarmStartDateUtc = alarmStartDateUtc as String,
                    alarmEndDateUtc = alarmEndDateUtc as String,
                    didCompletePaa = didCompletePaa!!,
                    summaryItems = summaryItems as List<LorviRelSummaryItem>,
                    eventHistoryItems = eventHistoryItems as List<EventHistoryItem>
            )
        } else {
            // Some parameters missing: use the constructor that indicates which ones. This
            // constructor has default values for all parameters, thus uses reflection.
            val localConstructor: Constructor<LorviRelInfo> = this.constructor
                    ?: LorviRelInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaPrimitiveType,
                            List::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stored only when freshly looked up; concurrent first calls may each
                        // perform the lookup.
                        this.constructor = it
                    }
            // Example: JSON with only AlarmId and DidCompletePaa gives the mask 0xfffffff6,
            // leaving bits 1, 2, 4 and 5 set. The two dates then become empty strings and both
            // lists become empty, while the read id and flag are kept. The trailing null fills the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance(alarmId,
                    alarmStartDateUtc,
                    alarmEndDateUtc,
                    didCompletePaa,
                    summaryItems,
                    eventHistoryItems,
                    mask,
                    null)
        }
    }

    /**
     * A null value throws before anything is written; wrapping the adapter with nullSafe() is how
     * callers allow JSON null.
     */
    override fun toJson(writer: JsonWriter, value: LorviRelInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Every field is emitted in this fixed order, including defaults, so an alarmId of -1 is
        // written as -1 rather than left out.
        writer.name("AlarmId")
        alarmIdAdapter.toJson(writer, value.alarmId)
        writer.name("AlarmStartDateUtc")
        stringAdapter.toJson(writer, value.alarmStartDateUtc)
        writer.name("AlarmEndDateUtc")
        stringAdapter.toJson(writer, value.alarmEndDateUtc)
        writer.name("DidCompletePaa")
        didCompletePaaAdapter.toJson(writer, value.didCompletePaa)
        writer.name("LorviRelSummaryItems")
        summaryItemsAdapter.toJson(writer, value.summaryItems)
        writer.name("LorviRelEventHistoryItems")
        eventHistoryItemsAdapter.toJson(writer, value.eventHistoryItems)
        writer.endObject()
    }
}
