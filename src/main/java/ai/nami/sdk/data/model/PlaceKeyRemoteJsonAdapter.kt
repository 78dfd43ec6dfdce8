/*
 * Converts PlaceKeyRemote to and from a JSON object with the required string keys id and key.
 * fromJson skips unknown keys and throws on a null value; once the object ends, it throws if
 * either key was absent. toJson writes both keys in order.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class PlaceKeyRemoteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaceKeyRemote>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PlaceKeyRemote").append(')') }

    override fun fromJson(reader: JsonReader): PlaceKeyRemote {
        var id: String? = null
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails here, which differs from an absent key, caught only after
                // endObject.
                0 -> id = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id", "id", reader)
                1 -> key = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("key", "key", reader)
            }
        }
        reader.endObject()
        // The id check runs first, so an object missing both keys reports id.
        return PlaceKeyRemote(id = id ?: throw JsonUtil.missingProperty("id", "id", reader),
                key = key ?: throw JsonUtil.missingProperty("key", "key", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PlaceKeyRemote?) {
        // A null value must be handled by a nullSafe wrapper.
        if (value_ == null) throw NullPointerException("value_ was null! " +
                "Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
