package com.lorvirio.alarmmobile.android.feature.video.zalnoza.webservice.response

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaHistoryItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as c_2

/**
 * The adapter that [GetZalnoZaHistoryResponse]'s `@JsonClass(generateAdapter = true)` asks Moshi
 * for: it reads the saved clips' "ZalnoZaHistoryItems" and skips the other keys.
 */
class GetZalnoZaHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetZalnoZaHistoryResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ZalnoZaHistoryItems")

    private val listOfZalnoZaHistoryItemAdapter: JsonAdapter<List<ZalnoZaHistoryItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ZalnoZaHistoryItem::class.java),
            emptySet(), "zalnoZaHistoryItems")

    override fun toString(): String = "GeneratedJsonAdapter(GetZalnoZaHistoryResponse)"

    override fun fromJson(reader: JsonReader): GetZalnoZaHistoryResponse {
        var zalnoZaHistoryItems: List<ZalnoZaHistoryItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    zalnoZaHistoryItems = listOfZalnoZaHistoryItemAdapter.fromJson(reader) ?:
                            throw c_2.unexpectedNull("zalnoZaHistoryItems", "ZalnoZaHistoryItems", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetZalnoZaHistoryResponse(
                zalnoZaHistoryItems = zalnoZaHistoryItems ?:
                        throw c_2.missingProperty("zalnoZaHistoryItems", "ZalnoZaHistoryItems", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetZalnoZaHistoryResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ZalnoZaHistoryItems")
        listOfZalnoZaHistoryItemAdapter.toJson(writer, value.zalnoZaHistoryItems)
        writer.endObject()
    }
}
