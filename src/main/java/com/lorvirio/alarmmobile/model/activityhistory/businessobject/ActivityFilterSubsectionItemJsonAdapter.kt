/*
 * Converts ActivityFilterSubsectionItem to and from JSON objects keyed SubsectionType, Name and
 * FilterOptions, passing each value to an adapter obtained from the Moshi instance. Reading
 * records in a bitmask which keys appeared. When all three appear, the public constructor is
 * called directly; otherwise a reflective constructor that takes the mask fills the missing fields
 * with their Kotlin defaults. Writing emits all three keys in a fixed order and rejects a null
 * item.
 */
package com.lorvirio.alarmmobile.model.activityhistory.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class ActivityFilterSubsectionItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivityFilterSubsectionItem>() {
    /**
     * Each name's position here is the index selectName returns, so this order must match the 0, 1
     * and 2 branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SubsectionType",
        "Name", "FilterOptions")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "subsectionType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val filterOptionsAdapter: JsonAdapter<List<ActivityFilterOptionItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ActivityFilterOptionItem::class.java),
        emptySet(), "filterOptions")

    /**
     * Set by the first read that lacks a key; if threads race, each finds an equivalent
     * constructor, and volatile makes the stored one visible.
     */
    @Volatile
    private var constructorCache: Constructor<ActivityFilterSubsectionItem>? = null

    override fun fromJson(reader: JsonReader): ActivityFilterSubsectionItem {
        // The 0 is only a placeholder; if SubsectionType is absent, its mask bit stays set and the
        // constructor substitutes -1.
        var subsectionType: Int? = 0
        var name: String? = null
        var filterOptions: List<ActivityFilterOptionItem>? = null
        // All bits start set, and reading SubsectionType, Name or FilterOptions clears bit 0, 1 or
        // 2, so a set bit marks a field still needing its default. A repeated key overwrites the
        // earlier value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    subsectionType = intAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("subsectionType", "SubsectionType", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("name",
                        "Name", reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    filterOptions = filterOptionsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "filterOptions",
                        "FilterOptions", reader)
                    mask = mask and (4.inv())
                }
            }
        }
        reader.endObject()
        // Equals 0xfffffff8 only when the three low bits are cleared, meaning every key was
        // present, so the non-null assertions below cannot fail.
        if (mask == 0xfffffff8.toInt()) {
            return ActivityFilterSubsectionItem(
                subsectionType!!,
                name!!,
                filterOptions!!,
            )
        } else {
            val localConstructor: Constructor<ActivityFilterSubsectionItem> = constructorCache ?:
                ActivityFilterSubsectionItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java, Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorCache = it }
            // With only Name present, the mask is 0xfffffffd, so bits 0 and 2 make the constructor
            // use -1 and an empty list. The trailing null fills the marker parameter.
            return localConstructor.newInstance(subsectionType, name, filterOptions,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ActivityFilterSubsectionItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("SubsectionType")
        intAdapter.toJson(writer, value.subsectionType)
        writer.name("Name")
        stringAdapter.toJson(writer, value.name)
        writer.name("FilterOptions")
        filterOptionsAdapter.toJson(writer, value.filterOptions)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target class; 50 only presizes the builder.
     */
    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("ActivityFilterSubsectionItem").append(')')
        }
    }
}
