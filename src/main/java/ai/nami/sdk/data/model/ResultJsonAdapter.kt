/*
 * Converts between JSON and Result, a wrapper whose single required devices object is read and
 * written by the CommandDevicesResult adapter obtained from Moshi.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ResultJsonAdapter(moshi: Moshi) : JsonAdapter<Result>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "devices"
        )

    private val commandDevicesResultAdapter: JsonAdapter<CommandDevicesResult> =
        moshi.adapter(
            CommandDevicesResult::class.java,
            emptySet(),
            "devices"
        )

    /**
     * Capacity 28 is the exact length of GeneratedJsonAdapter(Result).
     */
    override fun toString(): String =
        buildString(28) { append("GeneratedJsonAdapter(").append("Result").append(')') }

    /**
     * Unknown keys are skipped and a repeated devices key keeps the last value. A devices key
     * holding null throws unexpectedNull at once, while an object without the key throws
     * missingProperty after its closing brace is consumed.
     */
    override fun fromJson(reader: JsonReader): Result {
        reader.beginObject()
        var devices: CommandDevicesResult? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> devices = commandDevicesResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "devices",
                    "devices",
                    reader
                )
            }
        }
        reader.endObject()
        return Result(
            devices = devices ?: throw Util.missingProperty("devices", "devices", reader)
        )
    }

    /**
     * Null input throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Result?) {
        if (value == null) { throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("devices")
        commandDevicesResultAdapter.toJson(writer, value.devices)
        writer.endObject()
    }
}
