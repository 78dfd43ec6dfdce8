/*
 * Converts CreateUpdateAutomationResponse to and from JSON objects. Reading walks the object once,
 * sends each known key to a delegate adapter, skips any other key, and builds the response from
 * what it found. Writing emits all four keys in a fixed order. Both automation fields share one
 * adapter, and both string fields share another.
 */
package ai.nami.sdk.model.automation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CreateUpdateAutomationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateUpdateAutomationResponse>() {

    /**
     * The when branches in fromJson depend on this order: automation is index 0 and collisions is
     * index 3, so reordering the names changes which field each key fills.
     */
    val options = JsonReader.Options.of("automation", "errorType", "error", "collisions")

    val automationAdapter = moshi.adapter<AutomationModel>(AutomationModel::class.java, emptySet(), "automation")

    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "errorType")

    override fun fromJson(reader: JsonReader): CreateUpdateAutomationResponse? {
        reader.beginObject()
        var automation: AutomationModel? = null
        var errorType: String? = null
        var error: String? = null
        var collisions: AutomationModel? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options; that name and its value are then
            // skipped, so unknown keys are tolerated.
            when (reader.selectName(options)) {
                0 -> automation = automationAdapter.fromJson(reader)
                1 -> errorType = stringAdapter.fromJson(reader)
                2 -> error = stringAdapter.fromJson(reader)
                3 -> collisions = automationAdapter.fromJson(reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        // Keys missing from the input stay null, because no field is required, so a non-null
        // instance is returned even for an empty object.
        return CreateUpdateAutomationResponse(automation, errorType, error, collisions)
    }

    override fun toJson(writer: JsonWriter, value: CreateUpdateAutomationResponse?) {
        // Null input is rejected outright; a caller that needs nullable output must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("automation")
        automationAdapter.toJson(writer, value.automation)
        writer.name("errorType")
        stringAdapter.toJson(writer, value.errorType)
        writer.name("error")
        stringAdapter.toJson(writer, value.error)
        writer.name("collisions")
        automationAdapter.toJson(writer, value.collisions)
        writer.endObject()
    }

    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(").append("CreateUpdateAutomationResponse").append(')') }
}
