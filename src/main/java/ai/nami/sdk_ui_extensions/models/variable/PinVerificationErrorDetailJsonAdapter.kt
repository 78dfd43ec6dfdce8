/*
 * Converts PinVerificationErrorDetail to and from a JSON object holding one attribute key, using a
 * String adapter fetched from Moshi once at construction.
 */
package ai.nami.sdk_ui_extensions.models.variable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PinVerificationErrorDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PinVerificationErrorDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attribute")

    private val attributeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "attribute")

    /**
     * Capacity 48 fits the result exactly: 21 prefix characters, 26 for the class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PinVerificationErrorDetail").append(')')
    }

    override fun fromJson(reader: JsonReader): PinVerificationErrorDetail {
        var attribute: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // The attribute key returns 0; any other key returns -1 unconsumed, so its name and
            // value are both skipped. An absent key leaves attribute null.
            when (reader.selectName(options)) {
                0 -> attribute = attributeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PinVerificationErrorDetail(
            attribute = attribute
        )
    }

    override fun toJson(writer: JsonWriter, value: PinVerificationErrorDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written even for a null attribute, leaving the writer's serializeNulls
        // setting to decide whether it appears.
        writer.name("attribute")
        attributeAdapter.toJson(writer, value.attribute)
        writer.endObject()
    }
}
