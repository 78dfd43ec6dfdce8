/*
 * Converts IANATimeZoneData to and from a JSON object with the keys id, aliases and location. Each
 * value is handed to a Moshi adapter that is resolved once, at construction. Reading walks the
 * object key by key and fills locals that start as null, so any key that is absent stays null.
 * Writing emits all three keys in a fixed order.
 */
package ai.nami.timezone.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class IANATimeZoneDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IANATimeZoneData>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is id, 1 is aliases and 2 is
     * location.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "aliases", "location")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "aliases")

    private val nullableTimeZoneLocationAdapter: JsonAdapter<TimeZoneLocation?> =
        moshi.adapter(TimeZoneLocation::class.java, emptySet(), "location")

    override fun fromJson(reader: JsonReader): IANATimeZoneData {
        var id: String? = null
        var aliases: List<String>? = null
        var location: TimeZoneLocation? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options. If a key appears twice, its
            // last value wins.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> aliases = nullableListOfStringAdapter.fromJson(reader)
                2 -> location = nullableTimeZoneLocationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed; otherwise the reader is left
                    // sitting on the value when the loop checks for the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IANATimeZoneData(
                id = id,
                aliases = aliases,
                location = location,
                )
    }

    override fun toJson(writer: JsonWriter, value_: IANATimeZoneData?) {
        // Only a non-null object can be written; a null value throws before anything reaches the
        // writer.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("aliases")
        nullableListOfStringAdapter.toJson(writer, value_.aliases)
        writer.name("location")
        nullableTimeZoneLocationAdapter.toJson(writer, value_.location)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(IANATimeZoneData)") }
}
