/*
 * Reads and writes ActionVerificationError as a JSON object with code and details keys. Each value
 * goes to an adapter Moshi supplies at construction, so the nested detail object is parsed by the
 * adapter resolved for its own class.
 */
package ai.nami.sdk_ui_extensions.models.variable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionVerificationErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionVerificationError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "details")

    /**
     * javaObjectType asks for the boxed Integer adapter, which matches the nullable Int? field
     * rather than primitive int.
     */
    private val codeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "code")

    private val detailsAdapter: JsonAdapter<ActionVerificationErrorDetail?> =
        moshi.adapter(ActionVerificationErrorDetail::class.java, emptySet(), "details")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ActionVerificationError").append(')')
    }

    override fun fromJson(reader: JsonReader): ActionVerificationError {
        var code: Int? = null
        var details: ActionVerificationErrorDetail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The position in options picks the field: 0 is code, 1 is details, and -1 is an
            // unknown key whose name and value are skipped. Keys may arrive in any order, and
            // missing ones stay null.
            when (reader.selectName(options)) {
                0 -> code = codeAdapter.fromJson(reader)
                1 -> details = detailsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActionVerificationError(
            code = code,
            details = details
        )
    }

    override fun toJson(writer: JsonWriter, value: ActionVerificationError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Both keys are always written; null fields appear or are dropped according to the
        // writer's serializeNulls setting.
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("details")
        detailsAdapter.toJson(writer, value.details)
        writer.endObject()
    }
}
