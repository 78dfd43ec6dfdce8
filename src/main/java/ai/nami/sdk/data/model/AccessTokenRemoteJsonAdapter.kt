/*
 * Converts AccessTokenRemote to and from JSON without reflection. fromJson reads the object one
 * key at a time, matches each name against a fixed option list, and builds the instance only after
 * the object closes. toJson writes both keys in a fixed order through the same string adapter.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ATTENTION!
 * This code is generated.
 */
internal class AccessTokenRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<AccessTokenRemote>() {
    /**
     * The position in this list is what selectName returns: 0 for access_token and 1 for
     * expires_at. The order must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires_at")


    private val nullableStringAdapter: JsonAdapter<String?> =    moshi.adapter(String::class.java, emptySet(), "accessToken")


    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AccessTokenRemote").append(')')
    }

    override fun fromJson(reader: JsonReader): AccessTokenRemote {
        // A key that never appears leaves its variable null, so {} yields both fields null.
        var accessToken: String? = null
        var expiresTime: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key gives -1, and its name and value are skipped, so extra fields never
            // fail parsing. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> accessToken = nullableStringAdapter.fromJson(reader)
                1 -> expiresTime = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AccessTokenRemote(
            accessToken = accessToken,
            expiresTime = expiresTime,
        )
    }

    override fun toJson(writer: JsonWriter, value: AccessTokenRemote?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value.accessToken)
        writer.name("expires_at")
        nullableStringAdapter.toJson(writer, value.expiresTime)
        writer.endObject()
    }
}
