/*
 * Reads and writes CommandDevicesResult as JSON that carries no recognized properties. fromJson
 * consumes one object, discards every member and builds the result from the no-argument
 * constructor. toJson always emits an empty object and throws when given null.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommandDevicesResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommandDevicesResult>() {
    /**
     * No names are registered, so selectName returns -1 for every key and the loop below only ever
     * skips the name and its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("CommandDevicesResult").append(')') }

    override fun fromJson(reader: JsonReader): CommandDevicesResult {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CommandDevicesResult()
    }

    override fun toJson(
        writer: JsonWriter,
        value: CommandDevicesResult?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
