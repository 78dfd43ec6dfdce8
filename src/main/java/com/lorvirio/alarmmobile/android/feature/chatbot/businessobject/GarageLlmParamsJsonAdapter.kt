/*
 * Reads and writes GarageLlmParams as a three-key JSON object for Moshi. fromJson matches names
 * against a fixed option table and clears one mask bit for each key it reads. If all three keys
 * arrived, it calls the primary constructor; otherwise it calls Kotlin's default-argument
 * constructor, which fills in defaults for every bit still set. That constructor is looked up by
 * reflection once and cached in a volatile field. toJson writes all three keys in a fixed order
 * and rejects null.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class GarageLlmParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GarageLlmParams>() {
    /**
     * Key order here sets the indices selectName returns: 0, 1 and 2. These must match the when
     * branches and mask bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("modeParam",
        "garageDoorIdParam", "includeAllDevices")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "modeParam")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "includeAllDevices")

    /**
     * Cached after the first parse that needs defaults; volatile so other threads see it, and a
     * race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GarageLlmParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"GarageLlmParams"})"

    override fun fromJson(reader: JsonReader): GarageLlmParams = reader.run {
            var modeParam: String? = null
            var garageDoorIdParam: String? = null
            var includeAllDevices: Boolean? = false
            // All bits start set, meaning every parameter takes its default; each key read clears
            // its own bit, and a repeated key just overwrites the value.
            var mask0 = -1
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        modeParam = stringAdapter.fromJson(this)
                            ?: throw JsonUtil.unexpectedNull("modeParam", "modeParam", this)
                        // we're done with bit 0
                        mask0 = mask0 and 0xfffffffe.toInt()
                    }
                    1 -> {
                        garageDoorIdParam = stringAdapter.fromJson(this)
                            ?: throw JsonUtil.unexpectedNull("garageDoorIdParam", "garageDoorIdParam", this)
                        // we're done with bit 1
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                    2 -> {
                        includeAllDevices = booleanAdapter.fromJson(this)
                            ?: throw JsonUtil.unexpectedNull("includeAllDevices", "includeAllDevices", this)
                        // we're done with bit 2
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Reading every key clears bits 0 to 2 and leaves this value. For example, JSON with
            // only modeParam leaves mask 0xfffffffe, so it falls through to the defaults
            // constructor.
            if (mask0 == 0xfffffff8.toInt()) {
                @Suppress("UNCHECKED_CAST")
                return GarageLlmParams(
                    modeParam = modeParam as String,
                    garageDoorIdParam = garageDoorIdParam as String,
                    includeAllDevices = includeAllDevices as Boolean,
                )
            }
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?:
                    GarageLlmParams::class.java.getDeclaredConstructor(kotlin.String::class.java,
                    kotlin.String::class.java, kotlin.Boolean::class.javaPrimitiveType,
                    kotlin.Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it }
            // The trailing null fills the marker parameter; set bits in mask tell the constructor
            // which arguments to replace with defaults.
            return constructor.newInstance(modeParam, garageDoorIdParam, includeAllDevices, mask0, null)
        }

    override fun toJson(writer: JsonWriter, value: GarageLlmParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            name("modeParam")
            stringAdapter.toJson(this, value.modeParam)
            name("garageDoorIdParam")
            stringAdapter.toJson(this, value.garageDoorIdParam)
            name("includeAllDevices")
            booleanAdapter.toJson(this, value.includeAllDevices)
            endObject()
        }
    }
}
