package com.lorvirio.alarmmobile.model.activityhistory.webservices

import com.lorvirio.alarmmobile.model.activityhistory.businessobject.ActivityFilterCategoryItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as c_2

/**
 * The adapter that [GetCategorizedActivityFiltersResponse]'s `@JsonClass(generateAdapter = true)` asks
 * Moshi for: it reads "canViewOnlyShowOpenEyeEvents" and the filter "catalog", and skips the other keys.
 */
class GetCategorizedActivityFiltersResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCategorizedActivityFiltersResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("canViewOnlyShowOpenEyeEvents", "catalog")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "canViewOnlyShowOpenEyeEvents")

    private val listOfActivityFilterCategoryItemAdapter: JsonAdapter<List<ActivityFilterCategoryItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ActivityFilterCategoryItem::class.java),
            emptySet(), "catalog")

    override fun toString(): String = "GeneratedJsonAdapter(GetCategorizedActivityFiltersResponse)"

    override fun fromJson(reader: JsonReader): GetCategorizedActivityFiltersResponse {
        val result = GetCategorizedActivityFiltersResponse()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result.canViewOnlyShowOpenEyeEvents = booleanAdapter.fromJson(reader) ?:
                        throw c_2.unexpectedNull("canViewOnlyShowOpenEyeEvents", "canViewOnlyShowOpenEyeEvents", reader)
                1 -> result.catalog = listOfActivityFilterCategoryItemAdapter.fromJson(reader) ?:
                        throw c_2.unexpectedNull("catalog", "catalog", reader)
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

    override fun toJson(writer: JsonWriter, value: GetCategorizedActivityFiltersResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canViewOnlyShowOpenEyeEvents")
        booleanAdapter.toJson(writer, value.canViewOnlyShowOpenEyeEvents)
        writer.name("catalog")
        listOfActivityFilterCategoryItemAdapter.toJson(writer, value.catalog)
        writer.endObject()
    }
}
