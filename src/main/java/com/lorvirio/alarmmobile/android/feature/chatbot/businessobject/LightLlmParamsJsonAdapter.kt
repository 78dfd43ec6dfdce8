/*
 * Converts LightLlmParams to and from a five-key JSON object for Moshi. fromJson reads keys in any
 * order, skips unknown ones, and clears one bit of mask0 for each known key. Only when all five
 * keys arrived does it call the primary constructor. Otherwise it calls Kotlin's default-argument
 * constructor through reflection, cached once in a volatile field, so absent keys get their
 * declared defaults. toJson always writes all five keys and throws on a null value.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class LightLlmParamsJsonAdapter(moshi: Moshi) : JsonAdapter<LightLlmParams>() {
    /**
     * Position in this list is the index selectName returns, so it must match the when branches
     * and bit numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("modeParam",
        "brightnessModeParam", "brightnessParam", "lightIdParam", "includeAllDevices")

    /**
     * One adapter serves all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "modeParam")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "includeAllDevices")

    @Volatile
    private var constructorRef: Constructor<LightLlmParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"LightLlmParams"})"

    override fun fromJson(reader: JsonReader): LightLlmParams = reader.run {
            var modeParam: String? = null
            var brightnessModeParam: String? = null
            var brightnessParam: String? = null
            var lightIdParam: String? = null
            var includeAllDevices: Boolean? = false
            // Starts with every bit set; bit n is cleared when the key at option index n is read,
            // and a bit still set later means use the default.
            var mask0 = -1
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // A JSON null for any known key throws instead of falling back to the
                        // default.
                        modeParam = stringAdapter.fromJson(this)
                            ?: throw JsonUtil.unexpectedNull("modeParam", "modeParam", this)
                        // we're done with bit 0
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    1 -> {
                        brightnessModeParam = stringAdapter.fromJson(this)
                            ?: throw JsonUtil.unexpectedNull("brightnessModeParam", "brightnessModeParam", this)
                        // we're done with bit 1
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                    2 -> {
                        brightnessParam = stringAdapter.fromJson(this)
                            ?: throw JsonUtil.unexpectedNull("brightnessParam", "brightnessParam", this)
                        // we're done with bit 2
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }
                    3 -> {
                        lightIdParam = stringAdapter.fromJson(this)
                            ?: throw JsonUtil.unexpectedNull("lightIdParam", "lightIdParam", this)
                        // we're done with bit 3
                        mask0 = mask0 and 0xfffffff7.toInt()
                    }
                    4 -> {
                        includeAllDevices = booleanAdapter.fromJson(this)
                            ?: throw JsonUtil.unexpectedNull("includeAllDevices", "includeAllDevices", this)
                        // we're done with bit 4
                        mask0 = mask0 and 0xffffffef.toInt()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // Unknown keys are consumed whole, so reading resumes at the next name.
                        skipValue()
                    }
                }
            }
            endObject()
            // Five low bits clear means all keys were read. Example: JSON with only lightIdParam
            // and includeAllDevices clears bits 3 and 4, giving 0xffffffe7, so the first three
            // fields default via the reflective path.
            if (mask0 == 0xffffffe0.toInt()) {
                @Suppress("UNCHECKED_CAST")
                return LightLlmParams(
                    modeParam = modeParam as String,
                    brightnessModeParam = brightnessModeParam as String,
                    brightnessParam = brightnessParam as String,
                    lightIdParam = lightIdParam as String,
                    includeAllDevices = includeAllDevices as Boolean,
                )
            }
            // Parameter types are the five fields, then the Int mask and the marker type, which is
            // the shape of Kotlin's default-argument constructor.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?:
                    LightLlmParams::class.java.getDeclaredConstructor(kotlin.String::class.java,
                    kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java,
                    kotlin.Boolean::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it }
            // The null goes in the marker slot; mask0 passes which arguments the constructor
            // replaces with defaults.
            return constructor.newInstance(modeParam, brightnessModeParam, brightnessParam,
                    lightIdParam, includeAllDevices, mask0, null)
        }

    override fun toJson(writer: JsonWriter, value: LightLlmParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            name("modeParam")
            stringAdapter.toJson(this, value.modeParam)
            name("brightnessModeParam")
            stringAdapter.toJson(this, value.brightnessModeParam)
            name("brightnessParam")
            stringAdapter.toJson(this, value.brightnessParam)
            name("lightIdParam")
            stringAdapter.toJson(this, value.lightIdParam)
            name("includeAllDevices")
            booleanAdapter.toJson(this, value.includeAllDevices)
            endObject()
        }
    }
}
