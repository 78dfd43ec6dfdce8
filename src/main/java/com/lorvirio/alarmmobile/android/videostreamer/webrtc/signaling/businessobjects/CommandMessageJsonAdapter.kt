/*
 * Reads and writes a CommandMessage as a flat JSON object with the string keys "to", "adc_cmd" and
 * "from", all handled by a single Moshi String adapter. fromJson loads each recognised key into a
 * nullable local and discards any other key. It then builds the message only once every field is
 * set, failing on a JSON null or a missing key. toJson writes the same three keys in a fixed
 * order.
 */
package com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommandMessageJsonAdapter(moshi: Moshi) : JsonAdapter<CommandMessage>() {

    /**
     * selectName returns the position within this list, so the numbers 0 to 2 in fromJson depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("to", "adc_cmd", "from")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "receiverName"
    )

    override fun toString(): String = ("GeneratedJsonAdapter(" + "CommandMessage" + ")")

    override fun fromJson(reader: JsonReader): CommandMessage {
        reader.beginObject()
        var receiverName: String? = null
        var command: String? = null
        var senderName: String? = null
        while (reader.hasNext()) {
            // A result of -1 means the key is not listed, for example
            // {"to":"r","adc_cmd":"c","from":"s","extra":true} skips "extra" without failing.
            when (reader.selectName(options)) {
                0 -> {
                    receiverName = stringAdapter.fromJson(reader)
                    if (receiverName == null) {
                        // Reached only for an explicit null such as "adc_cmd":null, while an
                        // absent key is reported after the loop as a missing property.
                        throw Util.unexpectedNull(
                            "receiverName", "to", reader
                        )
                    }
                }
                1 -> {
                    command = stringAdapter.fromJson(reader)
                    if (command == null) {
                        throw Util.unexpectedNull(
                            "command", "adc_cmd", reader
                        )
                    }
                }
                2 -> {
                    senderName = stringAdapter.fromJson(reader)
                    if (senderName == null) {
                        throw Util.unexpectedNull(
                            "senderName", "from", reader
                        )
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
        // Each elvis throw covers a key that never occurred, so an object such as
        // {"to":"r","from":"s"} fails on command.
        return CommandMessage(
            receiverName ?: throw Util.missingProperty(
                "receiverName", "to", reader
            ),
            command ?: throw Util.missingProperty(
                "command", "adc_cmd", reader
            ),
            senderName ?: throw Util.missingProperty(
                "senderName", "from", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommandMessage?) {
        // Throws instead of writing null, since this adapter does not allow a null value.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("to")
        stringAdapter.toJson(writer, value_.receiverName)
        writer.name("adc_cmd")
        stringAdapter.toJson(writer, value_.command)
        writer.name("from")
        stringAdapter.toJson(writer, value_.senderName)
        writer.endObject()
    }
}
