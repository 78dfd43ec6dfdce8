/*
 * Reads and writes ActionVerificationErrorDetail as a JSON object with one message key, handing
 * the string value to an adapter taken from Moshi at construction.
 */
package ai.nami.sdk_ui_extensions.models.variable

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionVerificationErrorDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionVerificationErrorDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "message")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ActionVerificationErrorDetail").append(')')
    }

    override fun fromJson(reader: JsonReader): ActionVerificationErrorDetail {
        // Stays null when the key is absent; if the key repeats, the last value wins.
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for message and -1 for any other key without consuming it,
            // which is why the -1 branch has to skip both the name and its value.
            when (reader.selectName(options)) {
                0 -> message = messageAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActionVerificationErrorDetail(
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: ActionVerificationErrorDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written; whether a null message appears in the output depends on the
        // writer's serializeNulls setting.
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
