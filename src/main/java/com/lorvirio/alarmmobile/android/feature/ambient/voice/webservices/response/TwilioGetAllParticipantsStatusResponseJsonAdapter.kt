/*
 * Converts between JSON objects holding one "participants" array and
 * TwilioGetAllParticipantsStatusResponse instances using Moshi. Reading matches keys against a
 * prebuilt name table and hands the array to a list adapter obtained from Moshi when this adapter
 * is constructed. The result starts from the model's no-argument constructor, and the parsed list
 * replaces its default only when the key was present. Writing emits the same single key through
 * the same list adapter.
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
class TwilioGetAllParticipantsStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TwilioGetAllParticipantsStatusResponse>() {
    /**
     * selectName returns 0 when the next key is participants and -1 for any other key, which the
     * when branches below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("participants")

    /**
     * Looked up once per adapter instance, so every read and write of the list reuses the element
     * adapter Moshi resolves for ParticipantStatusResult.
     */
    private val participantsAdapter: JsonAdapter<List<ParticipantStatusResult>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ParticipantStatusResult::class.java
            ),
            emptySet(),
            "participants"
        )

    override fun fromJson(reader: JsonReader): TwilioGetAllParticipantsStatusResponse {
        reader.beginObject()

        var participants: List<ParticipantStatusResult>? = null

        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values. A repeated participants key
            // overwrites the earlier list, and an explicit JSON null throws rather than clearing
            // it.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> participants =
                    participantsAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                        "participants",
                        "participants",
                        reader
                    )
            }
        }

        reader.endObject()

        // Keep the model's default list when the key is absent
        return TwilioGetAllParticipantsStatusResponse().apply {
            this.participants = participants ?: this.participants
        }
    }

    /**
     * Output always contains exactly the participants key, whatever other keys the source JSON
     * held when it was read.
     */
    override fun toJson(writer: JsonWriter, value: TwilioGetAllParticipantsStatusResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("participants")
        participantsAdapter.toJson(writer, value.participants)
        writer.endObject()
    }

    /**
     * The capacity of 60 is the exact output length: 21 prefix characters, 38 for the type name
     * and one for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(60) {
            append("GeneratedJsonAdapter(").append("TwilioGetAllParticipantsStatusResponse")
                .append(')')
        }
}
