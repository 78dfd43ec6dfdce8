/*
 * Converts RemoteDeviceCommands to and from a JSON object with the keys "seq_time" and "commands",
 * and both keys are required. When reading, each key is matched against options by index and its
 * value is passed to the matching delegate adapter. When writing, the same two keys are emitted in
 * a fixed order through those same adapters.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RemoteDeviceCommandsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteDeviceCommands>() {
    /**
     * The index order here must match the when branches in fromJson, where 0 is seq_time and 1 is
     * commands.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seq_time", "commands")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "seqTime")

    private val listOfRemoteDeviceCommandAdapter: JsonAdapter<List<RemoteDeviceCommand>> =
        moshi.adapter<List<RemoteDeviceCommand>>(
            Types.newParameterizedType(List::class.java, RemoteDeviceCommand::class.java),
            emptySet(),
            "commands"
        )

    override fun fromJson(reader: JsonReader): RemoteDeviceCommands {
        var seqTime: Long? = null
        var commands: List<RemoteDeviceCommand>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit JSON null is
                // rejected rather than stored.
                0 -> seqTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seqTime", "seq_time", reader)
                1 -> commands = listOfRemoteDeviceCommandAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commands", "commands", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither property has a default, so a key missing from the object throws instead of
        // producing a partial value.
        return RemoteDeviceCommands(
            seqTime = seqTime ?: throw Util.missingProperty("seqTime", "seq_time", reader),
            commands = (commands ?: throw Util.missingProperty("commands", "commands", reader))
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: RemoteDeviceCommands?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq_time")
        longAdapter.toJson(writer, value_.seqTime)
        writer.name("commands")
        listOfRemoteDeviceCommandAdapter.toJson(writer, value_.commands)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("RemoteDeviceCommands").append(')') }
}
