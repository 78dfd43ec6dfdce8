/*
 * Converts PlaceKeysRemote to and from a JSON object whose only recognized field is "keys",
 * handing the list itself to a Moshi adapter for List<PlaceKeyRemote>. Reading skips any other
 * field and fails if "keys" is missing or null, while writing emits just "keys".
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlaceKeysRemoteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlaceKeysRemote>() {
    /**
     * The index of "keys" here is what selectName returns, so it must stay 0 to match the branch
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("keys")

    private val listOfPlaceKeyRemoteAdapter: JsonAdapter<List<PlaceKeyRemote>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                PlaceKeyRemote::class.java,
            ),
            emptySet(),
            "keys",
        )

    override fun fromJson(reader: JsonReader): PlaceKeysRemote {
        var keys: List<PlaceKeyRemote>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(options)
            ) {
                -1 -> {
                    // An unknown field's name and value are both consumed so the reader lands on
                    // the next field.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    keys = listOfPlaceKeyRemoteAdapter.fromJson(reader)
                    if (keys == null) {
                        // A "keys" field that is present but holds JSON null is rejected here, not
                        // treated as missing.
                        throw Util.unexpectedNull("keys", "keys", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reached only when the object had no "keys" field at all, for example "{}".
        if (keys == null) {
            throw Util.missingProperty("keys", "keys", reader)
        }
        return PlaceKeysRemote(keys)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PlaceKeysRemote?,
    ) {
        if (value_ == null) {
            // The adapter never writes JSON null; callers must wrap it with nullSafe() to allow
            // it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keys")
        listOfPlaceKeyRemoteAdapter.toJson(writer, value_.keys)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(")
            append("PlaceKeysRemote")
            append(')')
        }
}
