/*
 * Converts TimeZoneLocation to and from a JSON object with the keys countryCode and countryName.
 * One nullable string adapter serves both fields for reading and writing. Unrecognised keys are
 * skipped and missing ones leave their field null. Output always lists countryCode before
 * countryName.
 */
package ai.nami.timezone.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TimeZoneLocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TimeZoneLocation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("countryCode", "countryName")

    /**
     * Both properties share this adapter because they have the same type, even though the field
     * name passed is countryCode.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "countryCode")

    override fun fromJson(reader: JsonReader): TimeZoneLocation {
        var countryCode: String? = null
        var countryName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // 0 and 1 follow the order in options. For example, {"countryName":"Fiji","extra":1}
            // sets only countryName, and extra is skipped.
            when (reader.selectName(options)) {
                0 -> countryCode = nullableStringAdapter.fromJson(reader)
                1 -> countryName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimeZoneLocation(
                countryCode = countryCode,
                countryName = countryName,
                )
    }

    override fun toJson(writer: JsonWriter, value_: TimeZoneLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("countryName")
        nullableStringAdapter.toJson(writer, value_.countryName)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(TimeZoneLocation)") }
}
