/*
 * Converts WirelessEncryptionProperties to and from a JSON object using Moshi's streaming reader
 * and writer. Three delegate adapters for String, Boolean and Int do the per-value work; they are
 * obtained from the Moshi instance when the adapter is constructed. fromJson matches each key
 * against options, stores the value in a nullable local, and builds the object only if all nine
 * keys were present. An explicit null or a missing key makes it throw. toJson writes all nine keys
 * in declaration order and rejects a null value.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

/**
 * Moshi JSON adapter for [WirelessEncryptionProperties].
 */
class WirelessEncryptionPropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<WirelessEncryptionProperties>() {
    /**
     * JSON names selected while reading.
     */
    private val options = JsonReader.Options.of(
        "SiteSurveyIdentifier",
        "PayloadValue",
        "Encryption",
        "DefaultAlgorithm",
        "DisplayName",
        "RequireAuth",
        "ManualSelectionAllowed",
        "MinimumPasswordCharacterCount",
        "MaximumPasswordCharacterCount"
    )

    /**
     * Each delegate is shared by every property of its type; the name given here is one of those
     * properties, not the only one the delegate serves.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "siteSurveyIdentifier")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "requireAuth")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "encryption")

    /**
     * @see JsonAdapter
     */
    override fun toString(): String = buildString(capacity = 50) {
        // The capacity of 50 is the exact length of the result: 21 characters for the prefix, 28
        // for the class name and 1 for the closing parenthesis.
        append("GeneratedJsonAdapter(")
        append("WirelessEncryptionProperties")
        append(')')
    }

    /**
     * @see JsonAdapter
     */
    override fun fromJson(reader: JsonReader): WirelessEncryptionProperties {
        // Every local starts as null, so a null left after the loop means that key never appeared;
        // if a key appears twice, the last value wins.
        var siteSurveyIdentifier: String? = null
        var payloadValue: String? = null
        var encryption: Int? = null
        var defaultAlgorithm: Int? = null
        var displayName: String? = null
        var requireAuth: Boolean? = null
        var manualSelectionAllowed: Boolean? = null
        var minimumPasswordCharacterCount: Int? = null
        var maximumPasswordCharacterCount: Int? = null
        // Consumes the opening brace; the input must start with an object here.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the key within options, or -1 for any other key, so
            // each branch number must equal that key's position in options.
            when (reader.selectName(options)) {
                // A JSON null for a present key fails immediately through unexpectedNull, instead
                // of being treated as an absent key.
                0 -> siteSurveyIdentifier =
                    stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("siteSurveyIdentifier", "SiteSurveyIdentifier", reader)
                1 -> payloadValue =
                    stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("payloadValue", "PayloadValue", reader)
                2 -> encryption =
                    intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("encryption", "Encryption", reader)
                3 -> defaultAlgorithm =
                    intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("defaultAlgorithm", "DefaultAlgorithm", reader)
                4 -> displayName =
                    stringAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("displayName", "DisplayName", reader)
                5 -> requireAuth =
                    booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("requireAuth", "RequireAuth", reader)
                6 -> manualSelectionAllowed =
                    booleanAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("manualSelectionAllowed", "ManualSelectionAllowed", reader)
                7 -> minimumPasswordCharacterCount =
                    intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("minimumPasswordCharacterCount", "MinimumPasswordCharacterCount", reader)
                8 -> maximumPasswordCharacterCount =
                    intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull("maximumPasswordCharacterCount", "MaximumPasswordCharacterCount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are consumed and dropped, so extra keys do not
                    // cause a failure.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before validation, so the check for missing keys runs only
        // after the whole object has been read.
        reader.endObject()
        // Any local that is still null belongs to a key absent from the input. For example, an
        // object without "DisplayName" reads every other key, then throws missingProperty with
        // both the property name and the JSON key.
        return WirelessEncryptionProperties(
            siteSurveyIdentifier = siteSurveyIdentifier ?: throw JsonUtil.missingProperty(
                "siteSurveyIdentifier",
                "SiteSurveyIdentifier",
                reader
            ),
            payloadValue = payloadValue ?: throw JsonUtil.missingProperty("payloadValue", "PayloadValue", reader),
            encryption = encryption ?: throw JsonUtil.missingProperty("encryption", "Encryption", reader),
            defaultAlgorithm = defaultAlgorithm ?: throw JsonUtil.missingProperty("defaultAlgorithm", "DefaultAlgorithm", reader),
            displayName = displayName ?: throw JsonUtil.missingProperty("displayName", "DisplayName", reader),
            requireAuth = requireAuth ?: throw JsonUtil.missingProperty("requireAuth", "RequireAuth", reader),
            manualSelectionAllowed = manualSelectionAllowed ?: throw JsonUtil.missingProperty("manualSelectionAllowed", "ManualSelectionAllowed", reader),
            minimumPasswordCharacterCount = minimumPasswordCharacterCount ?: throw JsonUtil.missingProperty("minimumPasswordCharacterCount", "MinimumPasswordCharacterCount", reader),
            maximumPasswordCharacterCount = maximumPasswordCharacterCount ?: throw JsonUtil.missingProperty("maximumPasswordCharacterCount", "MaximumPasswordCharacterCount", reader)
        )
    }

    /**
     * @see JsonAdapter
     */
    override fun toJson(writer: JsonWriter, value_: WirelessEncryptionProperties?) {
        // A null value throws before anything is written, so the writer is left untouched.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and every key is always written, so
        // output from toJson never triggers missingProperty when it is read back by fromJson.
        writer.beginObject()
        writer.name("SiteSurveyIdentifier")
        stringAdapter.toJson(writer, value_.siteSurveyIdentifier)
        writer.name("PayloadValue")
        stringAdapter.toJson(writer, value_.payloadValue)
        writer.name("Encryption")
        intAdapter.toJson(writer, value_.encryption)
        writer.name("DefaultAlgorithm")
        intAdapter.toJson(writer, value_.defaultAlgorithm)
        writer.name("DisplayName")
        stringAdapter.toJson(writer, value_.displayName)
        // Booleans are written as JSON true or false, not as the 1 and 0 used in the parcel.
        writer.name("RequireAuth")
        booleanAdapter.toJson(writer, value_.requireAuth)
        writer.name("ManualSelectionAllowed")
        booleanAdapter.toJson(writer, value_.manualSelectionAllowed)
        writer.name("MinimumPasswordCharacterCount")
        intAdapter.toJson(writer, value_.minimumPasswordCharacterCount)
        writer.name("MaximumPasswordCharacterCount")
        intAdapter.toJson(writer, value_.maximumPasswordCharacterCount)
        writer.endObject()
    }
}
