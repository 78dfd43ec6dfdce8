/*
 * Converts between BraleRioFilterOption values and JSON objects keyed FilterOptionId,
 * FilterOptionSubId, FilterDescription and FilterIsDefault. fromJson reads names in any order,
 * skips unknown ones and records in a bitmask which properties appeared. Three properties reject
 * explicit null, while FilterOptionSubId accepts it. A fully present object goes to the primary
 * constructor; otherwise a cached, reflectively found default-arguments constructor fills the
 * missing properties with defaults. toJson writes all four names in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class BraleRioFilterOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BraleRioFilterOption>() {
    /**
     * These names map by position to the when branches 0 to 3 in fromJson, so both lists must keep
     * the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "FilterOptionId", "FilterOptionSubId", "FilterDescription", "FilterIsDefault")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType, emptySet(), "filterOptionId")

    /**
     * The boxed Integer type yields an adapter that accepts JSON null, which the nullable
     * filterOptionSubId needs.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "filterOptionSubId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "filterDescription")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isDefaultFilter")

    @Volatile
    private var constructorCache: Constructor<BraleRioFilterOption>? = null

    override fun fromJson(reader: JsonReader): BraleRioFilterOption {
        // The Long and Boolean placeholders stay non-null because a reflective call cannot unbox
        // null into a primitive parameter; filterOptionSubId can start null since its parameter is
        // a boxed Integer.
        var filterOptionId: Long? = 0L
        var filterOptionSubId: Int? = null
        var filterDescription: String? = null
        var isDefaultFilter: Boolean? = false
        // Each bit still set marks a property that was absent and takes its default
        var constructorMask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Explicit null here throws a JsonDataException naming both the Kotlin and the
                    // JSON name.
                    val _value = longAdapter.fromJson(reader)
                        ?: throw unexpectedNull("filterOptionId", "FilterOptionId", reader)
                    filterOptionId = _value
                    constructorMask = (constructorMask and 0b0001.inv())
                }
                1 -> {
                    // Explicit null is stored and still clears the bit, so {"FilterOptionSubId":
                    // null} gives null, while omitting the name gives the default 0.
                    filterOptionSubId = intAdapter.fromJson(reader)
                    constructorMask = (constructorMask and 0b0010.inv())
                }
                2 -> {
                    val _value = stringAdapter.fromJson(reader) ?: throw unexpectedNull("filterDescription", "FilterDescription",
                        reader)
                    filterDescription = _value
                    constructorMask = (constructorMask and 0b0100.inv())
                }
                3 -> {
                    val _value = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isDefaultFilter", "FilterIsDefault",
                        reader)
                    isDefaultFilter = _value
                    constructorMask = (constructorMask and 0b1000.inv())
                }
            }
        }
        reader.endObject()
        // Equality with -16 means all four bits were cleared, so every property came from the
        // input.
        if (
            constructorMask
            ==
            0b1111.inv()
        ) {
            @Suppress("UNCHECKED_CAST")
            return BraleRioFilterOption(
                filterOptionId = (filterOptionId as Long),
                filterOptionSubId = filterOptionSubId,
                filterDescription = (filterDescription as String),
                isDefaultFilter = (isDefaultFilter as Boolean),
            )
        } else {
            // The second parameter is the boxed Integer type to match the nullable property,
            // followed by the mask int and the DefaultConstructorMarker of Kotlin's
            // default-arguments constructor.
            val localConstructor: Constructor<BraleRioFilterOption> =
                this.constructorCache ?: BraleRioFilterOption::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType, Int::class.javaObjectType,
                        String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    .also { this.constructorCache = it }


            // The trailing null fills the marker parameter; set bits in the mask select which
            // arguments the constructor replaces with defaults.
            return localConstructor.newInstance(
                filterOptionId, filterOptionSubId, filterDescription, isDefaultFilter,
                constructorMask, null)
        }
    }

    /**
     * Null input throws instead of producing JSON null; wrapping the adapter with nullSafe()
     * allows null.
     */
    override fun toJson(writer: JsonWriter, value_: BraleRioFilterOption?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FilterOptionId")
        longAdapter.toJson(writer, value_.filterOptionId)
        writer.name("FilterOptionSubId")
        // A null sub-id is written as JSON null by the boxed Integer adapter.
        intAdapter.toJson(writer, value_.filterOptionSubId)
        writer.name("FilterDescription")
        stringAdapter.toJson(writer, value_.filterDescription)
        writer.name("FilterIsDefault")
        booleanAdapter.toJson(writer, value_.isDefaultFilter)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BraleRioFilterOption").append(')')
    }
}
