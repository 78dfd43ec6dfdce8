/*
 * Converts a ChangeStreamMessage to and from a JSON object keyed "to", "stream" and "from",
 * handing the nested stream value to Moshi's adapter for StreamIdAndResolution. Reading walks the
 * object once, matching each key to an index in the options table, so key order does not matter.
 * Unknown keys are skipped, explicit nulls and absent keys are rejected, and a repeated key keeps
 * its last value. Writing always emits the three keys in the same order and refuses a null
 * message.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeStreamMessageJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeStreamMessage>() {

    /**
     * The positions here (0 "to", 1 "stream", 2 "from") must stay in step with the branches of the
     * when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("to", "stream", "from")

    /**
     * One string adapter serves both receiverName and senderName, even though it is requested
     * under the receiverName label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "receiverName"
    )
    private val streamIdAndResolutionAdapter: JsonAdapter<StreamIdAndResolution> = moshi.adapter(
        StreamIdAndResolution::class.java, emptySet(), "stream"
    )

    override fun toString(): String = ("GeneratedJsonAdapter(" + "ChangeStreamMessage" + ")")

    override fun fromJson(reader: JsonReader): ChangeStreamMessage {
        reader.beginObject()
        var receiverName: String? = null
        var stream: StreamIdAndResolution? = null
        var senderName: String? = null
        // Example: {"from":"a","x":1,"to":"b","stream":{...}} sets senderName, skips x and its
        // value, then sets receiverName and stream.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    receiverName = stringAdapter.fromJson(reader)
                    if (receiverName == null) {
                        // This check fires only for a key that is present with a JSON null value.
                        // A key that never appears is caught after the loop instead.
                        throw Util.unexpectedNull("receiverName", "to", reader)
                    }
                }
                1 -> {
                    stream = streamIdAndResolutionAdapter.fromJson(reader)
                    if (stream == null) {
                        throw Util.unexpectedNull("stream", "stream", reader)
                    }
                }
                2 -> {
                    senderName = stringAdapter.fromJson(reader)
                    if (senderName == null) {
                        throw Util.unexpectedNull("senderName", "from", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that is still null here means its key never appeared. The error names both the
        // Kotlin property and its JSON key.
        return ChangeStreamMessage(
            receiverName ?: throw Util.missingProperty(
                "receiverName", "to", reader
            ),
            stream ?: throw Util.missingProperty(
                "stream", "stream", reader
            ),
            senderName ?: throw Util.missingProperty(
                "senderName", "from", reader
            )
        )
    }

    /**
     * A null message is never written as JSON null. Callers wanting that must use the adapter's
     * nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ChangeStreamMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("to")
        stringAdapter.toJson(writer, value_.receiverName)
        writer.name("stream")
        streamIdAndResolutionAdapter.toJson(writer, value_.stream)
        writer.name("from")
        stringAdapter.toJson(writer, value_.senderName)
        writer.endObject()
    }
}
