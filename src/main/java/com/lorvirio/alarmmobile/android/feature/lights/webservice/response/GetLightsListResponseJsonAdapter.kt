package com.lorvirio.alarmmobile.android.feature.lights.webservice.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as c_2

/**
 * The adapter that [GetLightsListResponse]'s `@JsonClass(generateAdapter = true)` asks Moshi for:
 * it reads "LightsList" and "LightsGroupList" (each empty when absent) and skips the other keys.
 */
class GetLightsListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetLightsListResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("LightsList", "LightsGroupList")

    private val listOfLightItemAdapter: JsonAdapter<List<LightItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LightItem::class.java), emptySet(), "lightsList")

    private val listOfLightGroupItemAdapter: JsonAdapter<List<LightGroupItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LightGroupItem::class.java), emptySet(), "solraRiaList")

    override fun toString(): String = "GeneratedJsonAdapter(GetLightsListResponse)"

    override fun fromJson(reader: JsonReader): GetLightsListResponse {
        var lightsList: List<LightItem> = emptyList()
        var solraRiaList: List<LightGroupItem> = emptyList()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lightsList = listOfLightItemAdapter.fromJson(reader) ?:
                        throw c_2.unexpectedNull("lightsList", "LightsList", reader)
                1 -> solraRiaList = listOfLightGroupItemAdapter.fromJson(reader) ?:
                        throw c_2.unexpectedNull("solraRiaList", "LightsGroupList", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetLightsListResponse(lightsList = lightsList, solraRiaList = solraRiaList)
    }

    override fun toJson(writer: JsonWriter, value: GetLightsListResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("LightsList")
        listOfLightItemAdapter.toJson(writer, value.lightsList)
        writer.name("LightsGroupList")
        listOfLightGroupItemAdapter.toJson(writer, value.solraRiaList)
        writer.endObject()
    }
}
