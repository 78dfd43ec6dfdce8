/*
 * Reads and writes ActiveSessionRemote JSON by passing each of its two nested objects to the
 * adapter Moshi supplies for that type. fromJson collects the fields while the object stays open
 * and then builds the instance. toJson always writes authentication first and place second.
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
internal class ActiveSessionRemoteJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveSessionRemote>() {
    /**
     * selectName returns 0 for authentication and 1 for place. These indices drive the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authentication", "place")


    /**
     * Both nested adapters are looked up once in the constructor and reused for every call. A JSON
     * null or an absent key leaves the field null.
     */
    private val nullableAuthenticationRemoteAdapter: JsonAdapter<AuthenticationRemote?> =    moshi.adapter(AuthenticationRemote::class.java, emptySet(), "authentication")
    private val nullablePlaceRemoteAdapter: JsonAdapter<PlaceRemote?> =    moshi.adapter(PlaceRemote::class.java, emptySet(), "place")


    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ActiveSessionRemote").append(')')
    }

    override fun fromJson(reader: JsonReader): ActiveSessionRemote {
        var authentication: AuthenticationRemote? = null
        var place: PlaceRemote? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped along with their whole value, including nested
            // objects, so the reader stays aligned. Duplicate keys keep the last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> authentication = nullableAuthenticationRemoteAdapter.fromJson(reader)
                1 -> place = nullablePlaceRemoteAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ActiveSessionRemote(
            authentication = authentication,
            place = place,
        )
    }

    override fun toJson(writer: JsonWriter, value: ActiveSessionRemote?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("authentication")
        nullableAuthenticationRemoteAdapter.toJson(writer, value.authentication)
        writer.name("place")
        nullablePlaceRemoteAdapter.toJson(writer, value.place)
        writer.endObject()
    }
}
