package com.lorvirio.alarmmobile.android.feature.activityhistory.webservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as c_2

/**
 * The adapter that [GetEventHistoryV2AdditionalResponse]'s `@JsonClass(generateAdapter = true)` asks
 * Moshi for: it reads the page's "HistoryDays" and the reply's "DidSeamlesslyLogin", and skips the other keys.
 */
class GetEventHistoryV2AdditionalResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetEventHistoryV2AdditionalResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("HistoryDays", "DidSeamlesslyLogin")

    private val listOfEventHistoryDayItemAdapter: JsonAdapter<List<EventHistoryDayItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, EventHistoryDayItem::class.java),
            emptySet(), "historyDays")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "didSeamlesslyLogin")

    override fun toString(): String = "GeneratedJsonAdapter(GetEventHistoryV2AdditionalResponse)"

    override fun fromJson(reader: JsonReader): GetEventHistoryV2AdditionalResponse {
        val result = GetEventHistoryV2AdditionalResponse()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result.historyDays = listOfEventHistoryDayItemAdapter.fromJson(reader) ?:
                        throw c_2.unexpectedNull("historyDays", "HistoryDays", reader)
                1 -> result.didSeamlesslyLogin = booleanAdapter.fromJson(reader) ?:
                        throw c_2.unexpectedNull("didSeamlesslyLogin", "DidSeamlesslyLogin", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

    override fun toJson(writer: JsonWriter, value: GetEventHistoryV2AdditionalResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("HistoryDays")
        listOfEventHistoryDayItemAdapter.toJson(writer, value.historyDays)
        writer.name("DidSeamlesslyLogin")
        booleanAdapter.toJson(writer, value.didSeamlesslyLogin)
        writer.endObject()
    }
}
