/*
 * Converts RemoteAutomationTrigger to and from a JSON object, matching keys against a fixed option
 * table. Reading starts every field at null, fills only the keys it recognises, skips the rest and
 * builds the object once the closing brace is consumed. Writing emits all four keys in a fixed
 * order and passes each field value, null included, to the nested adapters.
 */
package ai.nami.sdk.data.model.automation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RemoteAutomationTriggerJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteAutomationTrigger>() {
    /**
     * Order matters here: selectName returns the position of the matched key in this list, so the
     * branches 0 to 3 in fromJson must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "days_of_week",
        "hour",
        "minute",
        "type",
    )
    /**
     * Decodes the weekday array as List<String>; the single Int adapter below serves both hour and
     * minute.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), setOf(),
        "daysOfTheWeek",
    )
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(),
        "hour")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        setOf(), "type")
    override fun toString(): String = "GeneratedJsonAdapter(RemoteAutomationTrigger)"
    override fun fromJson(reader: JsonReader): RemoteAutomationTrigger {
        reader.beginObject()
        var daysOfTheWeek: List<String>? = null
        var hour: Int? = null
        var minute: Int? = null
        var type: String? = null
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> daysOfTheWeek = nullableListOfStringAdapter.fromJson(reader)
            1 -> hour = nullableIntAdapter.fromJson(reader)
            2 -> minute = nullableIntAdapter.fromJson(reader)
            3 -> type = nullableStringAdapter.fromJson(reader)
        }
        reader.endObject()
        return RemoteAutomationTrigger(
            daysOfTheWeek,
            hour,
            minute,
            type)
    }
    override fun toJson(writer: JsonWriter, value_: RemoteAutomationTrigger?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("days_of_week")
        nullableListOfStringAdapter.toJson(writer, value_.daysOfTheWeek)
        writer.name("hour")
        nullableIntAdapter.toJson(writer, value_.hour)
        writer.name("minute")
        nullableIntAdapter.toJson(writer, value_.minute)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
