/*
 * Converts SceneLlmParams to and from a JSON object with the keys modeParam, sceneIdParam and
 * sentenceNameParam. fromJson reads the keys in any order, skips unknown ones and throws on JSON
 * null, clearing bit 0, 1 or 2 of a mask for each key read. If all three appear it calls the
 * primary constructor. Otherwise it looks up the Kotlin default-arguments constructor once, keeps
 * it in constructorCache and calls it with the mask, so absent properties become empty strings.
 * toJson writes all three keys in a fixed order.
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
internal class SceneLlmParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SceneLlmParams>() {
    /**
     * The when branches in fromJson rely on this order of names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("modeParam", "sceneIdParam", "sentenceNameParam")

    /**
     * Shared by all three properties, which are all strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "modeParam")

    @Volatile
    private var constructorCache: Constructor<SceneLlmParams>? = null

    override fun fromJson(reader: JsonReader): SceneLlmParams? {
        var modeParam: String? = null
        var sceneIdParam: String? = null
        var sentenceNameParam: String? = null
        // Each property read clears its bit; bits still set mark properties that take their default
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    modeParam = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("modeParam", "modeParam", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    sceneIdParam = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("sceneIdParam", "sceneIdParam", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    sentenceNameParam = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("sentenceNameParam", "sentenceNameParam", reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Reading all three keys leaves 0xfffffff8. If only modeParam appears, the mask is
        // 0xfffffffe, and bits 1 and 2 tell the constructor to set sceneIdParam and
        // sentenceNameParam to "".
        if (mask == 0xfffffff8.toInt()) {
            return SceneLlmParams(
                modeParam = modeParam!!,
                sceneIdParam = sceneIdParam!!,
                sentenceNameParam = sentenceNameParam!!,
            )
        } else {
            // The parameter types must match that constructor exactly: three strings, the int
            // mask, then the marker type.
            val localConstructor: Constructor<SceneLlmParams> = constructorCache
                ?: SceneLlmParams::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorCache = it }
            return localConstructor.newInstance(
                modeParam,
                sceneIdParam,
                sentenceNameParam,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SceneLlmParams?) {
        if (value == null) {
            // Null is rejected rather than written as JSON null.
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("modeParam")
        stringAdapter.toJson(writer, value.modeParam)
        writer.name("sceneIdParam")
        stringAdapter.toJson(writer, value.sceneIdParam)
        writer.name("sentenceNameParam")
        stringAdapter.toJson(writer, value.sentenceNameParam)
        writer.endObject()
    }

    /**
     * 36 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SceneLlmParams").append(')')
    }
}
