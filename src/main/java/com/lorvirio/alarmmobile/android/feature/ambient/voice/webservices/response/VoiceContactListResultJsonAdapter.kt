/*
 * Converts between JSON objects holding one "voiceContacts" array and VoiceContactListResult,
 * whose Kotlin property for that array is named contacts. Reading delegates the array to a Moshi
 * list adapter for VoiceContactResult and starts from the no-argument constructor, replacing its
 * list only when the key appears. Writing emits the voiceContacts key from the contacts property.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtil

@StabilityInferred(parameters = 0)
class VoiceContactListResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<VoiceContactListResult>() {
        /**
         * Only voiceContacts yields index 0 and every other key yields -1, so the JSON key and the
         * property name differ only at this mapping.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("voiceContacts")

        /**
         * Resolved once when the adapter is built, then reused for every list read and written.
         */
        private val voiceContactsAdapter: JsonAdapter<List<VoiceContactResult>> =
            moshi.adapter(
                Types.newParameterizedType(
                    List::class.java,
                    VoiceContactResult::class.java
                ),
                emptySet(),
                "voiceContacts"
            )

    override fun fromJson(reader: JsonReader): VoiceContactListResult {
        reader.beginObject()

        var contacts: List<VoiceContactResult>? = null

        while (reader.hasNext()) {
            // Unrecognised keys are skipped with their values. A second voiceContacts key replaces
            // the first list, and a JSON null for it throws.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> contacts =
                    voiceContactsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "voiceContacts",
                        "voiceContacts",
                        reader
                    )
            }
        }

        reader.endObject()

        // Keep the model's default list when the key is absent
        return VoiceContactListResult().apply {
            this.contacts = contacts ?: this.contacts
        }
    }

    /**
     * Writes exactly one key, voiceContacts, and throws on a null value instead of writing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: VoiceContactListResult?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("voiceContacts")
        voiceContactsAdapter.toJson(writer, value.contacts)
        writer.endObject()
    }

    /**
     * Capacity 44 matches the output exactly: 21 prefix characters, 22 for the type name and one
     * parenthesis.
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("VoiceContactListResult").append(')')
        }
}
