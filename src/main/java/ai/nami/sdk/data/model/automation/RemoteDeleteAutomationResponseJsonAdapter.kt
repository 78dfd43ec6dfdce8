/*
 * Converts RemoteDeleteAutomationResponse to and from a JSON object with three keys. Reading
 * begins with every field null, fills the matched keys, skips unmatched ones and builds the
 * response after the closing brace. If a key is repeated in the input, the field keeps its last
 * value. Writing emits all three keys in their declared order.
 */
package ai.nami.sdk.data.model.automation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteDeleteAutomationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemoteDeleteAutomationResponse>() {
    /**
     * Unlike the create/update response, these keys match the property names directly, including
     * camelCase "responseCode".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "automation",
        "responseCode",
        "error",
    )
    private val nullableRemoteAutomationModelAdapter: JsonAdapter<RemoteAutomationModel?> =
        moshi.adapter(RemoteAutomationModel::class.java, setOf(), "automation")
    /**
     * Int::class.javaObjectType asks for the boxed Integer type, which matches the Int? type of
     * this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, setOf(),
        "responseCode")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        setOf(), "error")
    override fun toString(): String =
        "GeneratedJsonAdapter(RemoteDeleteAutomationResponse)"
    override fun fromJson(reader: JsonReader): RemoteDeleteAutomationResponse {
        reader.beginObject()
        var automation: RemoteAutomationModel? = null
        var responseCode: Int? = null
        var error: String? = null
        while (reader.hasNext()) when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> automation = nullableRemoteAutomationModelAdapter.fromJson(reader)
            1 -> responseCode = nullableIntAdapter.fromJson(reader)
            2 -> error = nullableStringAdapter.fromJson(reader)
        }
        reader.endObject()
        return RemoteDeleteAutomationResponse(
            automation,
            responseCode,
            error)
    }
    override fun toJson(writer: JsonWriter, value_: RemoteDeleteAutomationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("automation")
        nullableRemoteAutomationModelAdapter.toJson(writer, value_.automation)
        writer.name("responseCode")
        nullableIntAdapter.toJson(writer, value_.responseCode)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
