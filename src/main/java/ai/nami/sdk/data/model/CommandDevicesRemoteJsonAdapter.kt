/*
 * Converts CommandDevicesRemote to and from JSON. Unlike the nullable models, results is
 * mandatory, so parsing fails in two distinct ways: when the key holds null and when the key is
 * missing. An empty array is accepted.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ATTENTION!
 * This code is generated.
 */
internal class CommandDevicesRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<CommandDevicesRemote>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * The parameterized List<Result> type makes Moshi build a collection adapter that parses each
     * element with Result's adapter.
     */
    private val listOfResultAdapter: JsonAdapter<List<Result>> = moshi.adapter(Types.newParameterizedType(List::class.java, Result::class.java), emptySet(), "results")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CommandDevicesRemote").append(')')
    }

    override fun fromJson(reader: JsonReader): CommandDevicesRemote {
        // This starts as null so that fromJson can tell afterward that the key was never seen.
        var results: List<Result>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here immediately. For example, {"results": null} throws
                // an unexpected-null error, while {"results": []} stores an empty list.
                0 -> results = listOfResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
            }
        }
        reader.endObject()
        return CommandDevicesRemote(
            results = results ?: throw Util.missingProperty("results", "results", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CommandDevicesRemote?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("results")
        listOfResultAdapter.toJson(writer, value.results)
        writer.endObject()
    }
}
