/*
 * Converts DeleteAutomationResponse to and from JSON objects. Reading matches three keys by their
 * index in options, skips any other key, and leaves a missing key's field null. Writing emits
 * every key in a fixed order even when a property is null.
 */
package ai.nami.sdk.model.automation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeleteAutomationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeleteAutomationResponse>() {

    val options = JsonReader.Options.of("automation", "responseCode", "error")

    val automationAdapter = moshi.adapter<AutomationModel>(AutomationModel::class.java, emptySet(), "automation")

    /**
     * The boxed Integer type is requested instead of primitive int, which matches the nullable
     * Int? property.
     */
    val responseCodeAdapter = moshi.adapter<Int>(
        Int::class.javaObjectType,
        emptySet(),
        "responseCode"
    )

    val errorAdapter = moshi.adapter<String>(String::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): DeleteAutomationResponse? {
        reader.beginObject()
        var automation: AutomationModel? = null
        var responseCode: Int? = null
        var error: String? = null
        while (reader.hasNext()) {
            // Index 1 is responseCode and index 2 is error, which follows the order in options;
            // any name outside that list falls to -1.
            when (reader.selectName(options)) {
                0 -> automation = automationAdapter.fromJson(reader)
                1 -> responseCode = responseCodeAdapter.fromJson(reader)
                2 -> error = errorAdapter.fromJson(reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        // The result is always non-null, even for an empty object, because all three fields
        // default to null.
        return DeleteAutomationResponse(automation, responseCode, error)
    }

    override fun toJson(writer: JsonWriter, value: DeleteAutomationResponse?) {
        // A null value throws instead of writing JSON null, unless this adapter is wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("automation")
        automationAdapter.toJson(writer, value.automation)
        writer.name("responseCode")
        responseCodeAdapter.toJson(writer, value.responseCode)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(").append("DeleteAutomationResponse").append(')') }
}
