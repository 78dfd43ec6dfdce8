/*
 * Converts the Results part of a clip event history response, a page of event sessions plus a flag
 * saying whether more exist, to and from JSON. The list is read through a List<EventSession>
 * adapter from Moshi, which relies on the EventSession adapter for each element. Only
 * hasMoreEvents is required, and eventSessions may be absent or null.
 */
package com.lorvirio.alarmmobile.android.feature.video.sdm

import com.lorvirio.alarmmobile.android.feature.video.sdm.ClipEventHistoryTraits.ClipEventHistoryResponse.EventSession
import com.lorvirio.alarmmobile.android.feature.video.sdm.ClipEventHistoryTraits.ClipEventHistoryResponse.Results
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ClipEventHistoryTraits_ClipEventHistoryResponse_ResultsJsonAdapter(moshi: Moshi) :
        JsonAdapter<Results>() {
    private val options: JsonReader.Options = JsonReader.Options.of("eventSessions",
            "hasMoreEvents")

    private val eventSessionsAdapter:
            JsonAdapter<List<ClipEventHistoryTraits.ClipEventHistoryResponse.EventSession>> =
            moshi.adapter<List<ClipEventHistoryTraits.ClipEventHistoryResponse.EventSession>>(
                    Types.newParameterizedType(List::class.java,
                    EventSession::class.java), emptySet(), "eventSessions")

    private val hasMoreEventsAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "hasMoreEvents")

    public override fun fromJson(reader: JsonReader):
            ClipEventHistoryTraits.ClipEventHistoryResponse.Results {
        reader.beginObject()
        var eventSessions: List<EventSession>? = null

        var hasMoreEvents: Boolean? = null

        while (reader.hasNext()) {
            when(reader.selectName(this.options)) {
                // There is no null check here, so a JSON null and a missing key both leave
                // eventSessions null, and Results is built with that null.
                0 -> {
                    eventSessions = this.eventSessionsAdapter.fromJson(reader)
                }

                // A JSON null is rejected rather than taken as false, and an absent key throws
                // missingProperty after the loop.
                1 -> {
                    hasMoreEvents = this.hasMoreEventsAdapter.fromJson(reader)
                    if (hasMoreEvents == null) {
                        throw Util.unexpectedNull("hasMoreEvents", "hasMoreEvents", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Results(
            eventSessions = eventSessions,
            hasMoreEvents = hasMoreEvents ?:
                    throw Util.missingProperty("hasMoreEvents", "hasMoreEvents", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value: ClipEventHistoryTraits.ClipEventHistoryResponse.Results?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("eventSessions")
        // eventSessions is passed as is, so a null list goes to the list adapter instead of being
        // replaced by an empty array.
        this.eventSessionsAdapter.toJson(writer, value.eventSessions)

        writer.name("hasMoreEvents")
        this.hasMoreEventsAdapter.toJson(writer, value.hasMoreEvents)

        writer.endObject()
    }

    public override fun toString(): String =
            buildString(77) {
                append("GeneratedJsonAdapter(")
                append("ClipEventHistoryTraits.ClipEventHistoryResponse.Results")
                append(')')
            }
}
