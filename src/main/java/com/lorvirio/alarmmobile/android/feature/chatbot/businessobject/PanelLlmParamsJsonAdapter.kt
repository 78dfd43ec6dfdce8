/*
 * Converts PanelLlmParams to and from a JSON object with four keys. fromJson reads the keys in any
 * order, skips unknown ones, throws on JSON null and records in a bitmask which keys appeared.
 * With all four present it calls the primary constructor. Otherwise it calls the Kotlin
 * default-arguments constructor through reflection, kept in constructorCache, so missing
 * properties take their defaults. toJson always writes all four keys.
 */
package com.lorvirio.alarmmobile.android.feature.chatbot.businessobject

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
internal class PanelLlmParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PanelLlmParams>() {
    /**
     * The index order here is what selectName returns, so it must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("requestTypeParam", "panelModeParam", "panelIdParam", "includeAllDevices")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestTypeParam")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "includeAllDevices")

    /**
     * Looked up on the first fromJson call that misses a key; concurrent first calls may repeat
     * the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<PanelLlmParams>? = null

    override fun fromJson(reader: JsonReader): PanelLlmParams? {
        var requestTypeParam: String? = null
        var panelModeParam: String? = null
        var panelIdParam: String? = null
        // Starts as false, not null, because the reflective path passes it to a primitive boolean
        // parameter, which cannot take null.
        var includeAllDevices: Boolean? = false
        // Each property read clears its bit; bits still set mark properties that take their default
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    requestTypeParam = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("requestTypeParam", "requestTypeParam", reader)
                    // A repeated key overwrites the earlier value.
                    mask = mask and 1.inv()
                }
                1 -> {
                    panelModeParam = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("panelModeParam", "panelModeParam", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    panelIdParam = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("panelIdParam", "panelIdParam", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    includeAllDevices = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("includeAllDevices", "includeAllDevices", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Reading all four keys clears bits 0 to 3, leaving 0xfffffff0. If includeAllDevices is
        // missing, bit 3 stays set, the mask is 0xfffffff8 and the reflective branch runs.
        if (mask == 0xfffffff0.toInt()) {
            return PanelLlmParams(
                requestTypeParam = requestTypeParam!!,
                panelModeParam = panelModeParam!!,
                panelIdParam = panelIdParam!!,
                includeAllDevices = includeAllDevices!!,
            )
        } else {
            val localConstructor: Constructor<PanelLlmParams> = constructorCache
                ?: PanelLlmParams::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorCache = it }
            // Absent strings go in as null, set mask bits make the constructor replace them with
            // defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                requestTypeParam,
                panelModeParam,
                panelIdParam,
                includeAllDevices,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PanelLlmParams?) {
        if (value == null) {
            // Null is rejected instead of written as JSON null.
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("requestTypeParam")
        stringAdapter.toJson(writer, value.requestTypeParam)
        writer.name("panelModeParam")
        stringAdapter.toJson(writer, value.panelModeParam)
        writer.name("panelIdParam")
        stringAdapter.toJson(writer, value.panelIdParam)
        writer.name("includeAllDevices")
        booleanAdapter.toJson(writer, value.includeAllDevices)
        writer.endObject()
    }

    /**
     * Fixed label naming the target type; 36 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PanelLlmParams").append(')')
    }
}
