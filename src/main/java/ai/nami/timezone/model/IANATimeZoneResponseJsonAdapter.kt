/*
 * Converts IANATimeZoneResponse to and from a JSON object whose one known key, zones, holds a list
 * of zone records. Each list element is read and written through the Moshi adapter resolved for
 * IANATimeZoneData. Other keys are skipped, and an object without zones yields zones = null.
 */
package ai.nami.timezone.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class IANATimeZoneResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IANATimeZoneResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("zones")

    private val nullableListOfIANATimeZoneDataAdapter: JsonAdapter<List<IANATimeZoneData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IANATimeZoneData::class.java),
            emptySet(), "zones")

    override fun fromJson(reader: JsonReader): IANATimeZoneResponse {
        var zones: List<IANATimeZoneData>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is zones. -1 stands for any other key, and both its name and its value are
            // skipped.
            when (reader.selectName(options)) {
                0 -> zones = nullableListOfIANATimeZoneDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IANATimeZoneResponse(
                zones = zones,
                )
    }

    override fun toJson(writer: JsonWriter, value_: IANATimeZoneResponse?) {
        // A null response is rejected with NullPointerException rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zones")
        nullableListOfIANATimeZoneDataAdapter.toJson(writer, value_.zones)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(IANATimeZoneResponse)") }
}
