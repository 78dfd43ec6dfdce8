/*
 * Reads and writes RemoteCreateUpdateAutomationResponse as a JSON object, using a fixed option
 * table for its keys. fromJson starts each field at null, assigns the fields whose keys appear,
 * discards unknown keys and constructs the response after endObject. toJson writes all four keys
 * in a fixed order.
 */
package ai.nami.sdk.data.model.automation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteCreateUpdateAutomationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteCreateUpdateAutomationResponse>() {
    /**
     * selectName returns the position in this list, and the branches 0 to 3 follow that order; the
     * errorType property is stored under "error_code".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "automation",
        "error_code",
        "error",
        "collisions",
    )
    /**
     * One model adapter decodes both automation and collisions, and one String adapter serves both
     * errorType and error.
     */
    private val nullableRemoteAutomationModelAdapter: JsonAdapter<RemoteAutomationModel?> =
        moshi.adapter(RemoteAutomationModel::class.java, setOf(), "automation")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        setOf(), "errorType")
    override fun toString(): String =
        "GeneratedJsonAdapter(RemoteCreateUpdateAutomationResponse)"
    override fun fromJson(reader: JsonReader): RemoteCreateUpdateAutomationResponse {
        reader.beginObject()
        var automation: RemoteAutomationModel? = null
        var errorType: String? = null
        var error: String? = null
        var collisions: RemoteAutomationModel? = null
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> automation = nullableRemoteAutomationModelAdapter.fromJson(reader)
            1 -> errorType = nullableStringAdapter.fromJson(reader)
            2 -> error = nullableStringAdapter.fromJson(reader)
            3 -> collisions = nullableRemoteAutomationModelAdapter.fromJson(reader)
        }
        reader.endObject()
        return RemoteCreateUpdateAutomationResponse(
            automation,
            errorType,
            error,
            collisions)
    }
    override fun toJson(writer: JsonWriter, value_: RemoteCreateUpdateAutomationResponse?) {
        // A null response cannot be written here; callers that need null output must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("automation")
        nullableRemoteAutomationModelAdapter.toJson(writer, value_.automation)
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value_.errorType)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("collisions")
        nullableRemoteAutomationModelAdapter.toJson(writer, value_.collisions)
        writer.endObject()
    }
}
