/*
 * Reads and writes NamiSavedThreadNetworkInfo as a JSON object with the keys name, panId and
 * credentialsDataset. Each value goes through an adapter for its type, taken from the Moshi
 * instance passed to the constructor. fromJson accepts the keys in any order and collects them
 * into nullable locals before it builds the object. toJson always writes the three keys in a fixed
 * order.
 */
package ai.nami.sdk.model

import com.squareup.moshi.Moshi

internal class NamiSavedThreadNetworkInfoJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<NamiSavedThreadNetworkInfo>() {
    /**
     * The order of these keys sets the indices 0, 1 and 2 that selectName returns in fromJson.
     */
    val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("name", "panId", "credentialsDataset")
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "panId")
    /**
     * The JSON form of the ByteArray depends on the adapter that the given Moshi instance supplies
     * for that type.
     */
    private val byteArrayAdapter: com.squareup.moshi.JsonAdapter<ByteArray> = moshi.adapter(ByteArray::class.java, emptySet(), "credentialsDataset")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): NamiSavedThreadNetworkInfo {
        var name: String? = null
        var panId: Int? = null
        var credentialsDataset: ByteArray? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, so that key and its value are
            // skipped.
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the three keys throws instead of being stored.
                0 -> name = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "name", "name", reader
                )
                1 -> panId = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "panId", "panId", reader
                )
                2 -> credentialsDataset = byteArrayAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "credentialsDataset", "credentialsDataset", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, which throws missingProperty. If a key
        // repeats, it keeps its last value.
        return NamiSavedThreadNetworkInfo(
            name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader),
            panId = panId ?: throw com.squareup.moshi.internal.Util.missingProperty("panId", "panId", reader),
            credentialsDataset = credentialsDataset ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "credentialsDataset", "credentialsDataset", reader
            )
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: NamiSavedThreadNetworkInfo?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("panId")
        intAdapter.toJson(writer, value_.panId)
        writer.name("credentialsDataset")
        byteArrayAdapter.toJson(writer, value_.credentialsDataset)
        writer.endObject()
    }

    override fun toString() = buildString(48) { append("GeneratedJsonAdapter(NamiSavedThreadNetworkInfo)") }
}
