/*
 * Parses and writes DeviceNameValidationRegExInfo JSON, using a bit mask to record which keys
 * appeared so that omitted fields fall back to the data class defaults. When both keys are present
 * it calls the plain constructor. Otherwise it reflectively calls the Kotlin defaults constructor
 * with that mask and caches the constructor for later calls. An explicit JSON null for either key
 * throws.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class DeviceNameValidationRegExInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceNameValidationRegExInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("RegularExpression", "RegExMatchErrorMessage")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "regEx")

    @Volatile
    private var constructorRef: Constructor<DeviceNameValidationRegExInfo>? = null

    override fun fromJson(reader: JsonReader): DeviceNameValidationRegExInfo {
        var regEx: String? = null
        var errorMessage: String? = null

        reader.beginObject()

        // Starts with every bit set; reading RegularExpression clears bit 0 and reading
        // RegExMatchErrorMessage clears bit 1, and the bits still set tell the defaults
        // constructor which parameters to fill in.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    regEx = stringAdapter.fromJson(reader)
                    if (regEx == null) {
                        throw unexpectedNull("regEx", "RegularExpression", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    errorMessage = stringAdapter.fromJson(reader)
                    if (errorMessage == null) {
                        throw unexpectedNull("errorMessage", "RegExMatchErrorMessage", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xfffffffc is -1 with its two low bits cleared, meaning both keys were read. If only
        // RegularExpression is present the mask is 0xfffffffe, so the reflective path runs and
        // errorMessage gets its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return DeviceNameValidationRegExInfo(
                regEx = regEx as String,
                errorMessage = errorMessage as String,
            )
        }

        // The constructor takes both strings, the mask and a marker parameter; it is looked up
        // once and kept in the @Volatile field, and two threads that race may both perform the
        // lookup, with one result stored.
        val constructor: Constructor<DeviceNameValidationRegExInfo> =
            constructorRef
                ?: DeviceNameValidationRegExInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        // Absent keys pass their null locals, which are replaced by defaults for the set bits, and
        // the trailing null fills the marker parameter.
        return constructor.newInstance(regEx, errorMessage, mask0, null)
    }

    /**
     * Writes both keys in a fixed order and rejects a null value, so nullable use needs the
     * nullSafe wrapper.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: DeviceNameValidationRegExInfo?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("RegularExpression")
        stringAdapter.toJson(writer, value_.regEx)
        writer.name("RegExMatchErrorMessage")
        stringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"DeviceNameValidationRegExInfo"})"
}
