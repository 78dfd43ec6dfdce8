/*
 * Reads and writes WirelessJalleNixPayloadVariable as a JSON object with the single key
 * "FlagToEnumMappingList", handing the list itself to a Moshi adapter for
 * List<WirelessInstallEnumToFlagMapping>. When the key is present, fromJson calls the primary
 * constructor directly. When it is absent, fromJson looks up Kotlin's default-argument constructor
 * by reflection so the property's empty-list default applies, and caches that constructor in
 * constructorRef for later calls.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
class WirelessJalleNixPayloadVariableJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WirelessJalleNixPayloadVariable>() {
    @Volatile
    private var constructorRef: Constructor<WirelessJalleNixPayloadVariable>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "FlagToEnumMappingList"
    )

    /**
     * Types.newParameterizedType builds List<WirelessInstallEnumToFlagMapping>, so Moshi returns
     * an adapter that decodes each element as that type instead of an untyped list.
     */
    private val flagToEnumMappingListAdapter: JsonAdapter<List<WirelessInstallEnumToFlagMapping>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WirelessInstallEnumToFlagMapping::class.java
            ),
            emptySet(),
            "flagToEnumMappingList"
        )

    override fun fromJson(reader: JsonReader): WirelessJalleNixPayloadVariable {
        reader.beginObject()


        var flagToEnumMappingList: List<WirelessInstallEnumToFlagMapping>? = null
        // -2 once the list was read, so the defaulting constructor is not needed
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here rather than falling back to the empty-list
                    // default.
                    flagToEnumMappingList = flagToEnumMappingListAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "flagToEnumMappingList",
                            "FlagToEnumMappingList", reader
                        )
                    mask = -2
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask is -2 only after the list was assigned a non-null value, so the cast cannot meet
        // null.
        if (mask == -2) {
            return WirelessJalleNixPayloadVariable(
                flagToEnumMappingList = flagToEnumMappingList as List<WirelessInstallEnumToFlagMapping>
            )
        }
        // The requested signature is the list, an Int bitmask and the default-constructor marker,
        // which is the shape Kotlin uses to apply default argument values.
        val localConstructor = this.constructorRef
            ?: WirelessJalleNixPayloadVariable::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.java,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // In the mask, bit 0 set means parameter 0 takes its default: -1 has every bit set, so the
        // null list passed here is ignored and emptyList() is used, while -2 clears bit 0.
        return localConstructor.newInstance(flagToEnumMappingList, mask, null)

    }

    /**
     * A null value is rejected in the same way as in the other adapter, so callers with nullable
     * values must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: WirelessJalleNixPayloadVariable?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FlagToEnumMappingList")
        flagToEnumMappingListAdapter.toJson(writer, value.flagToEnumMappingList)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(58) {
            append("GeneratedJsonAdapter(")
            append("WirelessJalleNixPayloadVariable")
            append(')')
        }
}
