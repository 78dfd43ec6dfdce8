/*
 * Converts CategoryFilterItem to and from JSON objects with the keys CategoryId, EventTypes and
 * DeviceIds. userIds is never read or written, so it always comes back empty from JSON. Each key
 * read clears one bit of a mask. With all three keys present the public constructor is used;
 * otherwise a cached reflective constructor receives the mask and applies the Kotlin defaults for
 * the rest. Unknown keys are skipped, and explicit JSON nulls throw.
 */
package com.lorvirio.alarmmobile.model.activityhistory.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class CategoryFilterItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryFilterItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("CategoryId", "EventTypes",
        "DeviceIds")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "categoryId")

    /**
     * One list adapter serves both EventTypes and DeviceIds, since both are lists of strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "eventTypes")

    @Volatile
    private var constructorCache: Constructor<CategoryFilterItem>? = null

    override fun fromJson(reader: JsonReader): CategoryFilterItem {
        var categoryId: String? = null
        var eventTypes: List<String>? = null
        var deviceIds: List<String>? = null
        // Bit 3, for userIds, is never cleared, so that property always takes its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    categoryId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("categoryId",
                        "CategoryId", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    eventTypes = listOfStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("eventTypes",
                        "EventTypes", reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    deviceIds = listOfStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("deviceIds",
                        "DeviceIds", reader)
                    mask = mask and (4.inv())
                }
            }
        }
        reader.endObject()
        // Passes when bits 0 to 2 are cleared; the direct call leaves userIds at its default.
        if (mask == 0xfffffff8.toInt()) {
            return CategoryFilterItem(
                categoryId!!,
                eventTypes!!,
                deviceIds!!,
            )
        } else {
            val localConstructor: Constructor<CategoryFilterItem> = constructorCache ?:
            CategoryFilterItem::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorCache = it }
            // The null for userIds is ignored because its mask bit is set. For example, JSON
            // holding only CategoryId gives mask 0xfffffffe, so both lists and userIds become
            // empty. The last null fills the marker parameter.
            return localConstructor.newInstance(categoryId, eventTypes, deviceIds, null,
                mask, null)
        }
    }

    /**
     * Throws on a null item instead of writing JSON null, then writes the three keys in a fixed
     * order.
     */
    override fun toJson(writer: JsonWriter, value: CategoryFilterItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("CategoryId")
        stringAdapter.toJson(writer, value.categoryId)
        writer.name("EventTypes")
        listOfStringAdapter.toJson(writer, value.eventTypes)
        writer.name("DeviceIds")
        listOfStringAdapter.toJson(writer, value.deviceIds)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("CategoryFilterItem").append(')')
        }
    }
}
