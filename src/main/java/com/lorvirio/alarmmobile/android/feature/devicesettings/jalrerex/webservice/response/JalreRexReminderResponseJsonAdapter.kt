/*
 * Converts the reminder response between JSON and JalreRexReminderResponse with Moshi, mapping the
 * JSON key "status" to success and "error" to message. fromJson reads the keys in any order into
 * locals and skips unknown ones. Only after the object closes does it copy them onto a newly
 * constructed response, so keys absent from the JSON keep the constructor's values. toJson writes
 * both keys back under the same JSON names.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
class JalreRexReminderResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JalreRexReminderResponse>() {
    /**
     * selectName returns 0 for "status" and 1 for "error", which are the numbers the when branches
     * in fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
        "error")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "error")

    override fun fromJson(reader: JsonReader): JalreRexReminderResponse {
        var status: Boolean? = null
        var error: String? = null
        var error_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for status throws instead of being stored, while error in branch 1
                // accepts null.
                0 -> status = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("status", "status", reader)

                1 -> {
                    error = stringAdapter.fromJson(reader)
                    error_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JalreRexReminderResponse().apply {
            // A missing status leaves the constructor's success in place; a present null never
            // gets here because branch 0 throws.
            this.success = status ?: this.success
            if (error_set) {
                // error_set lets {"error":null} clear message, while a body without "error" keeps
                // the constructed message.
                this.message = error
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: JalreRexReminderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under their JSON names, not the property names, so output from here
        // reads back through fromJson into the same properties.
        writer.beginObject()
        writer.name("status")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("error")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("JalreRexReminderResponse").append(')')
    }
}
