/*
 * Converts between BraleRioFilterOptionGroup values and JSON objects keyed GroupId,
 * GroupDescription, IsCheckbox and FilterOptions. fromJson accepts the names in any order, skips
 * unknown ones, rejects explicit nulls and records in a bitmask which properties appeared. When
 * all four appeared it calls the primary constructor. Otherwise it calls Kotlin's
 * default-arguments constructor, looked up once by reflection and cached, so missing properties
 * take their declared defaults. toJson writes all four names in a fixed order through adapters
 * fetched from the Moshi instance at construction.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class BraleRioFilterOptionGroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BraleRioFilterOptionGroup>() {
    /**
     * The order of these names fixes the indexes selectName returns, which the when branches 0 to
     * 3 depend on; reordering one without the other assigns values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("GroupId", "GroupDescription", "IsCheckbox", "FilterOptions")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "groupId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "groupDescription")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isCheckbox")

    /**
     * The parameterized List type makes Moshi supply a list adapter that decodes each element as a
     * BraleRioFilterOption.
     */
    private val listAdapter: JsonAdapter<List<BraleRioFilterOption>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BraleRioFilterOption::class.java),
            emptySet(), "braleRioFilterOptions"
        )

    @Volatile
    private var constructorCache: Constructor<BraleRioFilterOptionGroup>? = null

    override fun fromJson(reader: JsonReader): BraleRioFilterOptionGroup {
        // Primitive slots start non-null because the reflective call cannot unbox null into an int
        // or boolean parameter; when the property is absent the constructor ignores this
        // placeholder and uses the default.
        var groupId: Int? = 0
        var groupDescription: String? = null
        var isCheckbox: Boolean? = false
        var braleRioFilterOptions: List<BraleRioFilterOption>? = null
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
                    // An explicit JSON null for this non-null property fails with a
                    // JsonDataException naming both the Kotlin and the JSON name.
                    val _value = intAdapter.fromJson(reader) ?: throw unexpectedNull("groupId", "GroupId", reader)
                    groupId = _value
                    // Clears only bit 0; for example, input with just GroupId and FilterOptions
                    // leaves bits 1 and 2 set, so the description becomes "" and the checkbox flag
                    // false.
                    constructorMask = (constructorMask and 0b0001.inv())
                }
                1 -> {
                    val _value = stringAdapter.fromJson(reader) ?: throw unexpectedNull("groupDescription", "GroupDescription",
                        reader)
                    groupDescription = _value
                    constructorMask = (constructorMask and 0b0010.inv())
                }
                2 -> {
                    val _value = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isCheckbox", "IsCheckbox", reader)
                    isCheckbox = _value
                    constructorMask = (constructorMask and 0b0100.inv())
                }
                3 -> {
                    val _value = listAdapter.fromJson(reader) ?: throw unexpectedNull("braleRioFilterOptions",
                        "FilterOptions", reader)
                    braleRioFilterOptions = _value
                    constructorMask = (constructorMask and 0b1000.inv())
                }
            }
        }
        reader.endObject()
        // 0b1111.inv() is -1 with the low four bits cleared, which means every property was read;
        // any bit still set sends construction through the defaults path.
        if (
            constructorMask
            ==
            0b1111.inv()
        ) {
            // These casts cannot fail because reaching this branch means each local was assigned a
            // non-null value.
            @Suppress("UNCHECKED_CAST")
            return BraleRioFilterOptionGroup(
                groupId = (groupId as Int),
                groupDescription = (groupDescription as String),
                isCheckbox = (isCheckbox as Boolean),
                braleRioFilterOptions = (braleRioFilterOptions as List<BraleRioFilterOption>),
            )
        } else {
            // The parameter list is the four properties followed by the int mask and a
            // DefaultConstructorMarker, matching the constructor Kotlin provides for classes with
            // default arguments.
            val localConstructor: Constructor<BraleRioFilterOptionGroup> = this.constructorCache
                ?: BraleRioFilterOptionGroup::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // The trailing null fills the marker parameter; set bits in the mask tell the
            // constructor which arguments to replace with defaults.
            return localConstructor.newInstance(
                groupId, groupDescription, isCheckbox, braleRioFilterOptions, constructorMask,
                null
            )
        }
    }

    /**
     * A null value is rejected rather than written as JSON null; callers that need null output
     * wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BraleRioFilterOptionGroup?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, defaults included, so output always has all four names.
        writer.beginObject()
        writer.name("GroupId")
        intAdapter.toJson(writer, value_.groupId)
        writer.name("GroupDescription")
        stringAdapter.toJson(writer, value_.groupDescription)
        writer.name("IsCheckbox")
        booleanAdapter.toJson(writer, value_.isCheckbox)
        writer.name("FilterOptions")
        listAdapter.toJson(writer, value_.braleRioFilterOptions)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("BraleRioFilterOptionGroup").append(')')
    }
}
