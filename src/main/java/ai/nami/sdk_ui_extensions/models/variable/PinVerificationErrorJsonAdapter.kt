/*
 * Serializes PinVerificationError as a JSON object with code and details keys. The string code and
 * the nested detail are both handled by adapters Moshi supplies when this adapter is built.
 */
package ai.nami.sdk_ui_extensions.models.variable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PinVerificationErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PinVerificationError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "details")

    private val codeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    private val detailsAdapter: JsonAdapter<PinVerificationErrorDetail?> =
        moshi.adapter(PinVerificationErrorDetail::class.java, emptySet(), "details")

    /**
     * Capacity 42 equals 21 prefix characters, 20 for the class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PinVerificationError").append(')')
    }

    override fun fromJson(reader: JsonReader): PinVerificationError {
        var code: String? = null
        var details: PinVerificationErrorDetail? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Fields are picked by option index, 0 for code and 1 for details, in whatever order
            // the keys arrive. Unknown keys are skipped whole, and absent ones leave null.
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
        return PinVerificationError(
            code = code,
            details = details
        )
    }

    override fun toJson(writer: JsonWriter, value: PinVerificationError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are always written, code first and then details; null values are kept or
        // dropped by the writer's serializeNulls setting.
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("details")
        detailsAdapter.toJson(writer, value.details)
        writer.endObject()
    }
}
