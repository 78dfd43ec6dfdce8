/*
 * Maps JSON objects with a boolean status and a string statusMessage to UpdatedParticipantResult
 * and back. While reading, bit 0 of a mask is cleared once status is seen. The mask picks between
 * the primary constructor and a cached reflective constructor that supplies the default for
 * status. A missing statusMessage throws whichever constructor is used, and writing always emits
 * both keys in a fixed order.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class UpdatedParticipantResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdatedParticipantResult>() {
    /**
     * Name indexes 0 and 1 correspond to status and statusMessage and must stay aligned with the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "statusMessage")

    private val statusAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "status")

    private val statusMessageAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "statusMessage")

    /**
     * The reflective constructor is looked up only when a read lacks status, then kept for later
     * reads. Concurrent first reads may each look it up, since nothing locks around the
     * assignment.
     */
    @Volatile
    private var constructorRef: Constructor<UpdatedParticipantResult>? = null

    override fun fromJson(reader: JsonReader): UpdatedParticipantResult {
        var status: Boolean
        var statusMessage: String? = null

        // Bit cleared for each defaulted parameter that was read from JSON
        var mask0 = -1

        reader.beginObject()
        status = false
        while (reader.hasNext()) {
            // Any other key and its value are skipped. Duplicates keep the last value, and a JSON
            // null for either known key throws unexpectedNull.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status =
                        statusAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "status",
                            "status",
                            reader
                        )

                    // After this step mask0 equals 0xfffffffe (-2), the exact value tested once
                    // the object has been read.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> statusMessage =
                    statusMessageAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "statusMessage",
                        "statusMessage",
                        reader
                    )
            }
        }

        reader.endObject()
        // Reading {"status":false,"statusMessage":"done"} gives -2 and the direct constructor.
        // Reading {"statusMessage":"done"} keeps -1, so the branch below lets the constructor use
        // the default status.
        if (mask0 == 0xfffffffe.toInt()) {

            return UpdatedParticipantResult(
                status = status,
                statusMessage = statusMessage ?: throw JsonUtil.missingProperty(
                    "statusMessage",
                    "statusMessage",
                    reader
                )
            )
        } else {
            // Synthetic constructor that applies the default values for unset parameters
            val localConstructor: Constructor<UpdatedParticipantResult> =
                this.constructorRef ?: 
                UpdatedParticipantResult::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the looked-up signature: status, statusMessage, the int mask
            // selecting defaults, and null for the marker type.
            return localConstructor.newInstance(
                status,
                statusMessage ?: throw JsonUtil.missingProperty("statusMessage", "statusMessage", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Both keys are written every time. A null value throws a NullPointerException, so nullable
     * output needs a nullSafe() wrapper around this adapter.
     */
    override fun toJson(writer: JsonWriter, value: UpdatedParticipantResult?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("statusMessage")
        statusMessageAdapter.toJson(writer, value.statusMessage)
        writer.endObject()
    }

    /**
     * 46 is the exact result length: 21 prefix characters, 24 for the type name and the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("UpdatedParticipantResult").append(')')
        }
}
