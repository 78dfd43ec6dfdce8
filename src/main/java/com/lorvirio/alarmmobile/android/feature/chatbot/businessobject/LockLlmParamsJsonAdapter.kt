/*
 * Serializes LockLlmParams to and from a three-key JSON object for Moshi. fromJson clears a bit of
 * mask0 for each known key and builds the object directly when all three are present. Otherwise it
 * looks up Kotlin's default-argument constructor by reflection once, caches it in a volatile
 * field, and lets the mask choose which fields default. toJson writes every key in declaration
 * order and rejects a null value.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.businessobject

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class LockLlmParamsJsonAdapter(moshi: Moshi) : JsonAdapter<LockLlmParams>() {
    /**
     * Option order fixes selectName's indices 0 to 2, which the when branches and mask bits in
     * fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("modeParam",
        "lockIdParam", "includeAllDevices")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "modeParam")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "includeAllDevices")

    @Volatile
    private var constructorRef: Constructor<LockLlmParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"LockLlmParams"})"

    override fun fromJson(reader: JsonReader): LockLlmParams = reader.run {
            var modeParam: String? = null
            var lockIdParam: String? = null
            // Starts non-null but matters only once bit 2 is cleared; while that bit is set, the
            // constructor ignores it and uses the default.
            var includeAllDevices: Boolean? = false
            // -1 sets every bit, meaning each parameter defaults until its key is read.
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
                        lockIdParam = stringAdapter.fromJson(this)
                            ?: throw JsonUtil.unexpectedNull("lockIdParam", "lockIdParam", this)
                        // we're done with bit 1
                        mask0 = mask0 and 0xfffffffd.toInt()
                    }
                    2 -> {
                        // A JSON null for includeAllDevices throws rather than defaulting to
                        // false.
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
            // This is -1 with bits 0 to 2 cleared, meaning all three keys were seen. JSON holding
            // only lockIdParam leaves 0xfffffffd and takes the reflective path below.
            if (mask0 == 0xfffffff8.toInt()) {
                @Suppress("UNCHECKED_CAST")
                return LockLlmParams(
                    modeParam = modeParam as String,
                    lockIdParam = lockIdParam as String,
                    includeAllDevices = includeAllDevices as Boolean,
                )
            }
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?:
                    LockLlmParams::class.java.getDeclaredConstructor(kotlin.String::class.java,
                    kotlin.String::class.java, kotlin.Boolean::class.javaPrimitiveType,
                    kotlin.Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it }
            // The trailing null fills the marker slot of the default-argument constructor.
            return constructor.newInstance(modeParam, lockIdParam, includeAllDevices, mask0, null)
        }

    override fun toJson(writer: JsonWriter, value: LockLlmParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            name("modeParam")
            stringAdapter.toJson(this, value.modeParam)
            name("lockIdParam")
            stringAdapter.toJson(this, value.lockIdParam)
            name("includeAllDevices")
            booleanAdapter.toJson(this, value.includeAllDevices)
            endObject()
        }
    }
}
