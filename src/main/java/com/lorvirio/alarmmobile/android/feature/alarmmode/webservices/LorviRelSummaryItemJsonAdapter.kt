/*
 * Moshi adapter that reads and writes LorviRelSummaryItem by its six JSON keys. fromJson decodes
 * each known key with a shared Int or String adapter and clears that property's bit in a mask. If
 * every key was seen, it calls the primary constructor. Otherwise it uses the cached Kotlin
 * defaults constructor, so missing properties get their declared defaults.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class LorviRelSummaryItemJsonAdapter(
        moshi: Moshi
    ) : JsonAdapter<LorviRelSummaryItem>(
    ) {
    /**
     * This order fixes the index that selectName returns, 0 to 5. The when branches and mask bits
     * below depend on it, so reordering keys alone would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ItemType",
        "EventTypeId",
        "Timestamp",
        "AuthorName",
        "AuthorInitials",
        "Description"
    )

    /**
     * One Int adapter serves both integer fields, and one String adapter serves all four text
     * fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(),
        "itemType"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(),
        "timestamp"
    )

    /**
     * Caches the reflective defaults constructor. Volatile makes the cached value visible across
     * threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LorviRelSummaryItem>? = null

    override fun fromJson(reader: JsonReader): LorviRelSummaryItem {
        // These starting values are placeholders. A property whose bit stays set gets its declared
        // default from the constructor instead.
        var itemType: Int? = 0
        var eventTypeId: Int? = 0
        var timestamp: String? = null
        var authorName: String? = null
        var authorInitials: String? = null
        var description: String? = null
        // Starts at -1, with all bits set. Bit n belongs to options index n and is cleared once
        // that key has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws unexpectedNull. Only a missing key falls back
                    // to the default.
                    itemType = intAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("itemType", "ItemType", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    eventTypeId = intAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("eventTypeId", "EventTypeId", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    timestamp = stringAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("timestamp", "Timestamp", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    authorName = stringAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("authorName", "AuthorName", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    authorInitials = stringAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("authorInitials", "AuthorInitials", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    description = stringAdapter.fromJson(reader) ?:
                            throw JsonUtil.unexpectedNull("description", "Description", reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // Each property read clears its bit; -64 means all six were present, so no defaults are needed
        if (mask0 == -64) {
            return LorviRelSummaryItem(
                itemType as Int,
                eventTypeId as Int,
                timestamp as String,
                authorName as String,
                authorInitials as String,
                description as String
            )
        }
        // Example: if only Description is missing, bits 0 to 4 are cleared and mask0 is -32. That
        // is not -64, so this path runs and the description gets its empty default.
        val localConstructor: Constructor<LorviRelSummaryItem> = this.constructorRef
            ?: LorviRelSummaryItem::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the constructor which placeholders to replace with defaults, and null
        // fills the marker parameter.
        return localConstructor.newInstance(
            itemType, eventTypeId, timestamp, authorName, authorInitials,
            description,
            mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: LorviRelSummaryItem?) {
        // Null values are rejected here, so callers needing null output must wrap this adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six properties are written, defaults included, so keys missing on input come back as
        // explicit values on output.
        writer.beginObject()
        writer.name("ItemType")
        intAdapter.toJson(writer, value_.itemType)
        writer.name("EventTypeId")
        intAdapter.toJson(writer, value_.eventTypeId)
        writer.name("Timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.name("AuthorName")
        stringAdapter.toJson(writer, value_.authorName)
        writer.name("AuthorInitials")
        stringAdapter.toJson(writer, value_.authorInitials)
        writer.name("Description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(43).append("GeneratedJsonAdapter(").append("LorviRelSummaryItem").append(')').toString()
    }
}
