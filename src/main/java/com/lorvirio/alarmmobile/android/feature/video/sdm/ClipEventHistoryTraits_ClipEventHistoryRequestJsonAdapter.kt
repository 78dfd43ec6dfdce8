/*
 * Serializes the clip event history request to and from a JSON object with "params" and "command".
 * Because command has a Kotlin default, reading records in a bit mask whether the key appeared: if
 * it did, the ordinary constructor is called; if not, a reflective constructor taking the mask is
 * looked up once, cached, and left to apply the default. Writing always emits both keys.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.sdm.ClipEventHistoryTraits.ClipEventHistoryRequest
import com.lorvirio.alarmmobile.android.feature.video.sdm.ClipEventHistoryTraits.ClipEventHistoryRequest.RequestParams
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class ClipEventHistoryTraits_ClipEventHistoryRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClipEventHistoryRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("params", "command")

    private val paramsAdapter: JsonAdapter<RequestParams> =
        moshi.adapter(RequestParams::class.java, emptySet(), "params")

    private val commandAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "command")

    /**
     * The cached reflective constructor is volatile so a value stored by one thread is seen by
     * others; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ClipEventHistoryRequest>? = null

    override fun toString(): String =
        buildString(68) {
            append("GeneratedJsonAdapter(").append("ClipEventHistoryTraits.ClipEventHistoryRequest")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): ClipEventHistoryRequest {
        var params: RequestParams? = null
        var command: String? = null
        // All bits start set, meaning every defaulted parameter still wants its default; bit 1
        // belongs to command, the second constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    params =
                        paramsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("params", "params", reader)
                }

                1 -> {
                    command =
                        commandAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("command", "command", reader)
                    // clear the bit for "command" so its default value is not applied
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffffd is -1 with bit 1 cleared, reached only when command was read, so the cast
        // holds. Example: {"params":{...},"command":"x"} takes this branch, while {"params":{...}}
        // leaves mask0 at -1 and goes to the else branch.
        if (mask0 == 0xfffffffd.toInt()) {
            return ClipEventHistoryRequest(
                params = params ?: throw JsonUtil.missingProperty("params", "params", reader),
                command = command as String,
            )
        } else {
            // The looked-up signature is Kotlin's default-argument constructor: the declared
            // parameters, then an Int mask and a marker, which is passed as null below.
            val constructorRef =
                this.constructorRef ?: ClipEventHistoryRequest::class.java.getDeclaredConstructor(
                    RequestParams::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }

            // With mask bit 1 set, the null command is replaced by the declared default, so the
            // result carries "sdm.devices.commands.ClipEventHistory.List".
            return constructorRef.newInstance(
                params ?: throw JsonUtil.missingProperty("params", "params", reader),
                command,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ClipEventHistoryRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // There is no default check on output: command is written even when it equals the default.
        writer.beginObject()
        writer.name("params")
        paramsAdapter.toJson(writer, value_.params)
        writer.name("command")
        commandAdapter.toJson(writer, value_.command)
        writer.endObject()
    }
}
