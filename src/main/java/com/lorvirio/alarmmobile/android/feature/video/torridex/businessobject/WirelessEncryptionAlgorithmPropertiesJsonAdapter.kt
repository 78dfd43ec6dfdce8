/*
 * Converts WirelessEncryptionAlgorithmProperties to and from a JSON object keyed by PascalCase
 * names. fromJson matches each key to its index in options and reads the value with one of three
 * delegate adapters obtained from Moshi at construction. It gathers the values in nullable locals
 * and builds the data class after the object closes, failing if any of the five keys never
 * appeared. toJson writes all five keys in a fixed order. The order of names in options fixes the
 * indices in fromJson's when branches.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
class WirelessEncryptionAlgorithmPropertiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WirelessEncryptionAlgorithmProperties>() {
    /**
     * selectName returns a name's position in this list, so 0 is SiteSurveyIdentifier and 4 is
     * ManualSelectionAllowed; reordering these names requires renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "SiteSurveyIdentifier",
        "PayloadValue",
        "Algorithm",
        "DisplayName",
        "ManualSelectionAllowed"
    )

    /**
     * One String adapter serves all three string properties, so the property name passed here is
     * only the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "siteSurveyIdentifier"
    )

    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "algorithm"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "manualSelectionAllowed"
    )

    /**
     * An explicit JSON null for any key throws unexpectedNull at once rather than counting as
     * missing, and a repeated key overwrites the earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): WirelessEncryptionAlgorithmProperties {
        reader.beginObject()

        var siteSurveyIdentifier: String? = null
        var payloadValue: String? = null
        var algorithm: Int? = null
        var displayName: String? = null
        var manualSelectionAllowed: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> siteSurveyIdentifier = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "siteSurveyIdentifier",
                        "SiteSurveyIdentifier", reader
                    )

                1 -> payloadValue = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "payloadValue", "PayloadValue",
                        reader
                    )

                2 -> algorithm = integerAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("algorithm", "Algorithm", reader)

                3 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("displayName", "DisplayName", reader)

                4 -> manualSelectionAllowed = booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "manualSelectionAllowed",
                        "ManualSelectionAllowed", reader
                    )

                -1 -> {
                    // selectName gave -1 for a key not in options, so both its name and value are
                    // skipped and extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local still null here means its key never appeared; arguments are checked in order, so
        // {"SiteSurveyIdentifier":"a","PayloadValue":"b","Algorithm":2,"DisplayName":"c"} fails
        // with missingProperty for manualSelectionAllowed.
        return WirelessEncryptionAlgorithmProperties(
            siteSurveyIdentifier
                ?: throw JsonUtil.missingProperty(
                    "siteSurveyIdentifier",
                    "SiteSurveyIdentifier", reader
                ),
            payloadValue ?: throw JsonUtil.missingProperty(
                "payloadValue",
                "PayloadValue", reader
            ),
            algorithm ?: throw JsonUtil.missingProperty("algorithm", "Algorithm", reader),
            displayName ?: throw JsonUtil.missingProperty("displayName", "DisplayName", reader),
            manualSelectionAllowed
                ?: throw JsonUtil.missingProperty(
                    "manualSelectionAllowed",
                    "ManualSelectionAllowed", reader
                )
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; callers with nullable values must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: WirelessEncryptionAlgorithmProperties?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same fixed order as options, whatever order they had in the input.
        writer.beginObject()
        writer.name("SiteSurveyIdentifier")
        stringAdapter.toJson(writer, value.siteSurveyIdentifier)
        writer.name("PayloadValue")
        stringAdapter.toJson(writer, value.payloadValue)
        writer.name("Algorithm")
        integerAdapter.toJson(writer, value.algorithm)
        writer.name("DisplayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("ManualSelectionAllowed")
        booleanAdapter.toJson(writer, value.manualSelectionAllowed)
        writer.endObject()
    }

    /**
     * Yields "GeneratedJsonAdapter(WirelessEncryptionAlgorithmProperties)".
     */
    override fun toString(): String =
        buildString(59) {
            append("GeneratedJsonAdapter(")
            append("WirelessEncryptionAlgorithmProperties")
            append(')')
        }
}
